/*
 * Chooses character-length limits from the screen density. An exact match on a common density
 * value selects a limit, and any other density keeps the default.
 */
package com.renmevel.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class TextSizeValidator {

    public static int getShortLength(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int shortLength = 9;
        // The float comparison is exact, so a density such as 2.625 matches no branch and returns
        // the default of 9.
        if (scale == 0.75f) {
            shortLength = 4;
        } else if (scale == 1.0f) {
            shortLength = 5;
        } else if (scale == 1.5f) {
            shortLength = 7;
        } else if (scale == 2.0f) {  // xhdpi
            shortLength = 9;
        } else if (scale == 3.0f) {
            shortLength = 9;
        } else if (scale == 4.0f) {
            shortLength = 10;
        }
        return shortLength;
    }

    public static int getMediumLength(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The default of 14 covers unmatched densities. For example, 0.75 gives 7 and 1.5 gives
        // 11.
        int mediumLength = 14;
        if (scale == 0.75f) {
            mediumLength = 7;
        } else if (scale == 1.0f) {
            mediumLength = 9;
        } else if (scale == 1.5f) {
            mediumLength = 11;
        } else if (scale == 2.0f) { // xhdpi
            mediumLength = 14;
        } else if (scale == 3.0f) {
            mediumLength = 14;
        } else if (scale == 4.0f) {
            mediumLength = 14;
        }
        return mediumLength;
    }
}
