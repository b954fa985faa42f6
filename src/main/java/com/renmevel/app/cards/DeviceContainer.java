/*
 * Shows one device to pick from. setContainerData puts the device's name in the text view and
 * loads the picture with Picasso, but only when the device has a photo URL.
 */
package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.renmevel.R;
import com.renmevel.model.MyChannel;
import com.squareup.picasso.Picasso;

/**
 * A device to pick: its picture, its name and whether it is chosen.
 */
public class DeviceContainer extends FrameLayout implements Container<MyChannel> {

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

    @Override
    public void setContainerData(MyChannel data) {
        text.setText(data.getContent());
        String photo = data.getPhotoUrl();
        // A null or empty URL hides the image with GONE, so it takes no space, and skips the load.
        // Any other URL shows the image and Picasso fills it.
        image.setVisibility(photo == null || photo.isEmpty() ? GONE : VISIBLE);
        if (photo != null && !photo.isEmpty()) {
            Picasso.with(getContext()).load(photo).into(image);
        }
    }
}
