/*
 * Fixes requested-orientation values once, when the class loads: plain sensor, landscape and
 * portrait below SDK level 8, and their sensor-driven forms otherwise.
 */
package com.renmevel.common;

import android.content.pm.ActivityInfo;
import android.os.Build;

public class Orientation {

    public static int normal = Build.VERSION.SDK_INT < 8 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
    public static int landscape = Build.VERSION.SDK_INT < 8 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int portrait = Build.VERSION.SDK_INT < 8 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
}
