package com.renmevel.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevel.R;

/**
 * Stands where the server asked for a widget the app does not have: it says so.
 */
public class UnsupportedWidget extends Widget {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.widget_unsupported);
        return text;
    }
}
