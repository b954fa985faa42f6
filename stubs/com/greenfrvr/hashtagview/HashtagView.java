/*
 * Stand-in for HashtagView (the library is not served here): a plain view group for the tags.
 */
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HashtagView extends LinearLayout {

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
