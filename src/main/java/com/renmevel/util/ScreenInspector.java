/*
 * Reads pixel heights for layout math: the screen's from the default display's metrics, the status
 * and navigation bars' from the platform's own dimension resources, and the app bar's from the
 * theme's action bar size attribute. Each bar getter yields 0 when no value is found, so callers
 * can subtract the results without checks.
 */
package com.renmevel.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Heights of the screen and of the system and app bars, in pixels.
 */
public class ScreenInspector {

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getNavigationBarHeightPx(Activity activity) {
        return dimension(activity.getResources(), "navigation_bar_height");
    }

    public static int getStatusBarHeightPx(Activity activity) {
        return dimension(activity.getResources(), "status_bar_height");
    }

    public static int getAppBarHeightPx(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // The attribute holds a complex dimension, so it is converted with the display
            // metrics; 56dp on a density 3.0 screen comes out as 168 px.
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    private static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no dimension of that name, so a missing
        // resource gives height 0 instead of an exception.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
