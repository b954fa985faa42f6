/*
 * Plays an onboarding sequence of frame animations from app assets in a full-screen view with a
 * button at the bottom. The animation folder holds one subfolder per screen: startAnimation lists
 * them and plays the first, a background thread decodes each frame and posts it to the image, and
 * when a screen ends the button fades in. Tapping it hides the button and plays the next screen.
 * After the last screen a completion flag is saved and the parent dialog, if set, is dismissed.
 */
package com.renmevel.util.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renmevel.R;
import com.renmevel.util.Utils;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class OnBoardingView extends RelativeLayout {

    private Button mBtnNext;
    private ImageView mAnimatedImage;
    private String mAnimationFolder;
    private String[] mAnimationScreens;
    /**
     * Index of the next screen to play; nextAnimation reads it and then increments it, so once a
     * screen ends it equals the number of screens played.
     */
    private int mCurrentScreen;
    /**
     * Milliseconds per frame: about 20 frames per second.
     */
    private static final int FRAME_INTERVAL_MS = 50;
    /**
     * Created on the thread that constructs the view, so runnables posted through it run on that
     * thread's looper, normally the UI thread.
     */
    private Handler handler = new Handler();

    private AlertDialog mParentDialog;

    public OnBoardingView(Context context) {
        this(context, null);
    }

    public OnBoardingView(Context context, String animationFolder) {
        super(context);

        this.mAnimationFolder = animationFolder;

        init();
    }

    private void init() {

        // The clickable root and image consume touches, so taps don't reach views underneath.
        setClickable(true);

        mAnimatedImage = new ImageView(getContext());
        mAnimatedImage.setClickable(true);
        mAnimatedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mAnimatedImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utils.dpToPx(getContext(), 40));

        int sideMargin = (int) Utils.dpToPx(getContext(), 30);
        int bottomMargin = sideMargin;
        lp.setMargins(sideMargin, 0, sideMargin, bottomMargin);

        mBtnNext = new Button(getContext());
        mBtnNext.setBackgroundResource(R.drawable.button_on_boarding);
        mBtnNext.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_text_primary));
        mBtnNext.setText(R.string.got_it);
        // The button starts invisible and inert, and is enabled only after a screen that is not
        // the last one has finished.
        mBtnNext.setAlpha(0);
        mBtnNext.setOnClickListener(mNextOnClickListener);
        mBtnNext.setClickable(false);

        LinearLayout buttonContainer = new LinearLayout(getContext());
        buttonContainer.addView(mBtnNext, lp);
        LayoutParams containerLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerLP.addRule(ALIGN_PARENT_BOTTOM);

        addView(buttonContainer, containerLP);

    }

    private OnClickListener mNextOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Disabling the button before the next screen starts means a second tap can't launch a
            // parallel animation thread.
            mBtnNext.setClickable(false);
            mBtnNext.setAlpha(0);
            nextAnimation();
        }
    };

    public void setParentDialog(AlertDialog parentDialog) {
        this.mParentDialog = parentDialog;
    }

    public void startAnimation() {

        mCurrentScreen = 0;

        AssetManager assets = getContext().getAssets();
        try {
            mAnimationScreens = assets.list(mAnimationFolder);
        } catch (IOException e) {
            Timber.e(e, "Error getting onboarding images");
        }

        nextAnimation();
    }

    private void nextAnimation() {
        // The screen path is the folder plus the entry name, e.g. intro/screen1 for the folder
        // intro; screens play in whatever order the asset listing returns.
        String nextScreenFolder = mAnimationFolder + "/" + mAnimationScreens[mCurrentScreen];
        mCurrentScreen++;
        runScreenAnimation(nextScreenFolder);
    }

    private void runScreenAnimation(final String folder) {

        Thread animationThread = new Thread() {

            @Override
            public void run() {
                AssetManager assets = getContext().getAssets();
                try {
                    String[] frames = assets.list(folder);

                    for (String fileName : frames) {
                        // The timing covers opening and decoding the frame, so the sleep below
                        // only pads out the rest of the interval.
                        long start = System.currentTimeMillis();
                        InputStream stream = assets.open(folder + "/" + fileName);
                        final Drawable drawable;
                        try {
                            drawable = Drawable.createFromStream(stream, null);
                        } finally {
                            stream.close();
                        }
                        long timeExecuting = System.currentTimeMillis() - start;

                        // wait out the rest of the frame interval
                        long timeToWait = FRAME_INTERVAL_MS - timeExecuting;

                        if (timeToWait > 0)
                            sleep(timeToWait);

                        // Decoding happens on this thread, but the drawable is handed to the image
                        // on the UI thread through post.
                        mAnimatedImage.post(new Runnable() {
                            @Override
                            public void run() {
                                mAnimatedImage.setImageDrawable(drawable);
                            }
                        });

                    }
                } catch (Exception e) {
                    Timber.e(e, "Error rendering onboarding");
                } finally {
                    // Runs on the animation thread even after an error, so a failed screen still
                    // brings back the button or dismisses the dialog.
                    onScreenAnimationEnd();
                }

            }
        };

        animationThread.start();
    }

    private void onScreenAnimationEnd() {
        // With three screens, the index is 1 or 2 after screen 0 or 1, below 3, so the button
        // returns; after screen 2 it is 3 and the sequence ends.
        if (mCurrentScreen >= mAnimationScreens.length) {
            // get a reference to the SharedPreferences for our app
            SharedPreferences prefs = getContext().getSharedPreferences("on_boarding_prefs", Context.MODE_PRIVATE);
            // we need an Editor object to make changes
            SharedPreferences.Editor edit = prefs.edit();
            // The key is the folder name plus _pref, e.g. intro_pref, in the on_boarding_prefs
            // file; apply writes it asynchronously.
            edit.putBoolean(String.format("%s_pref", mAnimationFolder), true);
            edit.apply();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mParentDialog != null) {
                        mParentDialog.dismiss();
                        // Cleared so that a later call can't dismiss the same dialog again.
                        mParentDialog = null;
                    }
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mBtnNext.setClickable(true);
                    mBtnNext.animate().alpha(1);
                }
            });
        }
    }


}
