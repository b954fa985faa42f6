package com.renmevel.app.cards.productdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class ProductDetailsActivity extends AppCompatActivity {

    @Inject
    ChannelService channelService;
    @Inject
    UserService userService;
    @Inject
    PreferencesRepository preferencesRepository;
    ViewFlipper mViewFlipper;
    ImageView productImageView;
    RecyclerView recycler;
    Button mBtnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_product_details);
        new ProductDetailsActivity_ViewBinding(this);
    }
}
