/*
 * Shows one store's offer. setItem writes the label and the price-range text, and loads the
 * picture with Picasso only when an image URL is given.
 */
package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.renmevel.R;
import com.squareup.picasso.Picasso;

/**
 * A store's offer: its picture, its name and its price range.
 */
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

    public void setItem(String imageUrl, String label, String priceRange) {
        this.label.setText(label);
        this.priceRange.setText(priceRange);
        // A null or empty URL sets the image to GONE and skips the load, so the row shrinks to its
        // two texts. Any other URL is loaded into the visible image.
        image.setVisibility(imageUrl == null || imageUrl.isEmpty() ? GONE : VISIBLE);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.with(getContext()).load(imageUrl).into(image);
        }
    }
}
