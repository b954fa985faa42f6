/*
 * Shows a notifications screen that holds only an empty-state message. A background layout is
 * inflated, the blank-state layout is added to its container, and the views are bound.
 * setupBlankState then sets the image, the texts and a hidden button, and pushes the image up with
 * a top margin computed from screen measurements.
 */
package com.renmevel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renmevel.R;
import com.renmevel.util.ScreenInspector;
import com.renmevel.util.Utils;
import com.renmevel.util.dagger.DaggerableFragment;

public class NotificationsFragment extends DaggerableFragment {

    @InjectView(R.id.layout_root) View rootView;
    @InjectView(R.id.image_bank_state) ImageView imageBlankState;
    @InjectView(R.id.text_title_blank_state) TextView textTitleBlankState;
    @InjectView(R.id.text_subtitle_blank_state) TextView textSubtitleBlankState;
    @InjectView(R.id.button_blank_state) Button buttonBlankState;

    public static NotificationsFragment newInstance(){
        return new NotificationsFragment();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,final Bundle savedInstanceState){

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.activity_background, container, false);
        // The blank-state views are inflated into this container, so binding runs on the outer
        // view to reach ids from both layouts.
        ViewGroup layoutContainer = ButterKnife.findById(view, R.id.container);
        inflater.inflate(R.layout.layout_blank_states, layoutContainer);
        ButterKnife.inject(this, view);

        setupBlankState();

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    private void setupBlankState(){
        //Set the blank state image resource
        imageBlankState.setImageResource(R.drawable.icon_blank_state_notifications);

        //Place the blank state image a fixed offset above the center of the visible area
        imageBlankState.measure(imageBlankState.getMeasuredWidth(), imageBlankState.getMeasuredHeight());

        // Before layout the measured sizes are 0, and a spec of 0 is UNSPECIFIED, so the measure
        // call above yields the image's natural height.
        int height = imageBlankState.getMeasuredHeight();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int screenHeight = ScreenInspector.getScreenHeight(getActivity());
        int navigationBarHeight = ScreenInspector.getNavigationBarHeightPx(getActivity());
        int statusBarHeight = ScreenInspector.getStatusBarHeightPx(getActivity());
        int appBarHeight = ScreenInspector.getAppBarHeightPx(getActivity());
        // Half of the height left after subtracting the bars, in pixels. Integer division drops an
        // odd pixel.
        int center = (screenHeight - statusBarHeight - appBarHeight - navigationBarHeight) / 2;
        int offset = (int)Utils.dpToPx(getActivity(),125);
        // Example: a 1920 screen with status bar 75, app bar 168 and navigation bar 126 leaves
        // 1551, so center is 775. With image height 300 and an offset of 375 px, marginTop is 775
        // - 150 - 375 = 250. On short screens the result can go negative, which moves the image
        // up.
        int marginTop = center - (height / 2) - offset;

        params.setMargins(0, marginTop, 0, 0);
        imageBlankState.setLayoutParams(params);

        textTitleBlankState.setText("Nothing...");
        textSubtitleBlankState.setText("You have no notifications at the moment.");

        // INVISIBLE hides the button but keeps its space in the layout.
        buttonBlankState.setVisibility(View.INVISIBLE);
        buttonBlankState.setText("Refresh");
    }
}
