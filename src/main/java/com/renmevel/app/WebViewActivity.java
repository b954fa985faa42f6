package com.renmevel.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;

public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "extra-url";

    WebView mWebView;
    ProgressBar mLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_web_view);
        new WebViewActivity_ViewBinding(this);
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
