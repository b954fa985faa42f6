package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.renmevel.R;

public class FieldAdsItemContainer extends FrameLayout {

    ImageView image;
    TextView label;
    TextView priceRange;

    public FieldAdsItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new FieldAdsItemContainer_ViewBinding(this);
    }
}
