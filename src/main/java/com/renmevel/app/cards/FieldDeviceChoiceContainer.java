/*
 * Shows a card's chosen devices as tags and reports them through a Listener. getDevices asks the
 * listener to fetch devices for this field. setContainerData redraws the tags and passes the same
 * list to onDevicesChosen. A listener must be set before either is used, since both call it
 * directly.
 */
package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.greenfrvr.hashtagview.HashtagView;
import com.renmevel.R;
import com.renmevel.model.MyChannel;
import java.util.List;

/**
 * A card's question for some of the user's devices: the chosen ones show as tags.
 */
public class FieldDeviceChoiceContainer extends FrameLayout implements Container<List<MyChannel>> {

    public interface Listener {
        void onGetDevices(FieldDeviceChoiceContainer field);

        void onDevicesChosen(List<MyChannel> devices);
    }

    HashtagView tags;
    Listener listener;

    public FieldDeviceChoiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new FieldDeviceChoiceContainer_ViewBinding(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void getDevices(View view) {
        listener.onGetDevices(this);
    }

    @Override
    public void setContainerData(List<MyChannel> data) {
        // The old tags are removed first, so each call shows exactly the given list. An empty list
        // leaves no tags but is still reported to the listener.
        tags.removeAllViews();
        for (MyChannel device : data) {
            TextView tag = new TextView(getContext());
            tag.setText(device.getContent());
            tags.addView(tag);
        }
        listener.onDevicesChosen(data);
    }
}
