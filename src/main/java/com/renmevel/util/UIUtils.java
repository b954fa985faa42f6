/*
 * Shows a one-time onboarding dialog for each animation folder. Whether it was shown is recorded
 * in the "on_boarding_prefs" shared preferences under the key "onboarding/<folder>_pref". The
 * check helper reads the same key, so both methods must build it the same way.
 */
package com.renmevel.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.renmevel.R;
import com.renmevel.util.ui.OnBoardingView;

public class UIUtils {

    @Nullable
    public static OnBoardingView startOnBoarding(Context context, @StringRes int animationFolder){
        return startOnBoarding(context, animationFolder, null);
    }

    @Nullable
    public static OnBoardingView startOnBoarding(Context context, @StringRes int animationFolder, DialogInterface.OnDismissListener onDismissListener){
        String animationFolderName = "onboarding/" + context.getString(animationFolder);
        SharedPreferences sp = context.getSharedPreferences("on_boarding_prefs", 0);
        // For example, a folder string "intro" gives the key "onboarding/intro_pref". A key that
        // is absent reads as false.
        boolean hasDisplayedOnBoarding = sp.getBoolean(String.format("%s_pref", animationFolderName), false);
        if (!hasDisplayedOnBoarding) {
            OnBoardingView onBoardingView = new OnBoardingView(context, animationFolderName);
            // setCancelable(false) means back presses and outside taps cannot dismiss the dialog,
            // so the view has to close it.
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.OnBoardingAlert)
                    .setView(onBoardingView)
                    .setCancelable(false)
                    .setOnDismissListener(onDismissListener)
                    .create();
            dialog.show();
            // The dialog is passed to the view only after show(), so the view can dismiss it
            // later. The animation starts last.
            onBoardingView.setParentDialog(dialog);
            onBoardingView.startAnimation();
            return onBoardingView;
        } else {
            return null;
        }
    }

    public static boolean onBoardAlreadyDisplayed(Context context, @StringRes int animationFolder){
        String animationFolderName = "onboarding/" + context.getString(animationFolder);
        SharedPreferences sp = context.getSharedPreferences("on_boarding_prefs", 0);
        return sp.getBoolean(String.format("%s_pref", animationFolderName), false);
    }
}
