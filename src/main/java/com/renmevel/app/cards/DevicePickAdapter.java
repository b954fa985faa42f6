package com.renmevel.app.cards;

import android.app.Activity;

/**
 * Keeps the Activity it is given reachable for as long as this adapter lives.
 */
public class DevicePickAdapter {

    private Activity context;

    public DevicePickAdapter(Activity context) {
        this.context = context;
    }
}
