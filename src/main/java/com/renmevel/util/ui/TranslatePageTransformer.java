/*
 * Fades ViewPager pages by position: pages more than one page away are transparent, nearer pages
 * are opaque, and a page to the left has its translation reset. Pages lacking any of the three
 * onboarding views are left untouched.
 */
package com.renmevel.util.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renmevel.R;

public class TranslatePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {

        view.getWidth();

        View image = view.findViewById(R.id.image_onboarding);
        View firstText = view.findViewById(R.id.text_title_content_onboarding);
        View secondText = view.findViewById(R.id.text_content_onboarding);

        if(image == null || firstText == null || secondText == null){
            return;
        }

        // E.g. position -0.5 gives alpha 1 and no offset, while 1.5 gives alpha 0.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1);
            view.setTranslationX(0);

        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
