package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.renmevel.R;

public class DeviceContainer extends FrameLayout {

    ImageView image;
    TextView text;
    CheckBox checkBox;

    public DeviceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new DeviceContainer_ViewBinding(this);
    }
}
