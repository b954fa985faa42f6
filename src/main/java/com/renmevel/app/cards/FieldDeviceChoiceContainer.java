package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.greenfrvr.hashtagview.HashtagView;
import com.renmevel.R;

public class FieldDeviceChoiceContainer extends FrameLayout {

    HashtagView tags;

    public FieldDeviceChoiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new FieldDeviceChoiceContainer_ViewBinding(this);
    }

    void getDevices(View view) {
    }
}
