/*
 * Draws the sign-in screen: a logo near the bottom centre with a prompt above it. A tap on the
 * logo's circle becomes a /login message sent through the shared Handler. measure and draw both
 * derive the circle from the bounds' centre x, the height less 75 and the primary radius, so the
 * registered tap area follows where the logo is drawn.
 */
package com.renmevel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;

import com.renmevel.R;
import com.renmevel.ShortcutWatchFace;
import com.renmevel.util.Utils;

public class LoginView extends View {
    private static final String LOGIN_BUTTON = "login_button";
    private Paint mBitmapPaint;
    private TextPaint mInfoTextPaint;
    /**
     * Decoded once in the constructor from the logo drawable and reused on every draw.
     */
    private Bitmap logo = null;

    public LoginView(Context context, Handler messenger) {
        super(context, messenger);

        logo = BitmapFactory.decodeResource(
            getResources(),
            R.drawable.logo
        );

        mBitmapPaint = new Paint();
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setAntiAlias(true);

        mInfoTextPaint = Utils.createTextPaint(Color.WHITE, ShortcutWatchFace.ITALIC_TYPEFACE);
        mInfoTextPaint.setTextSize(getResources().getDimension(R.dimen.shortcut_title_size));
    }

    @Override
    public void measure(Rect bounds) {
        super.measure(bounds);

        float radiusPrimary = getResources().getDimension(R.dimen.primary_shortcut_radius);
        float radiusSecondary = getResources().getDimension(R.dimen.secondary_shortcut_radius);

        float centerX = bounds.centerX();
        // The centre sits 75 pixels up from the bottom edge, so on a screen 320 pixels high it is
        // at y 245.
        float centerY = bounds.height() - 75;
        RectF rect = Utils.calculateCircleRect(centerX, centerY, radiusPrimary);
        addInteractiveItem(LOGIN_BUTTON, rect);

        float secondaryCenterX = bounds.centerX()-30-radiusSecondary/2-radiusPrimary;
        float secondaryCenterY = centerY-(radiusPrimary-radiusSecondary);


        String pleaseLogin = getResources().getString(R.string.please_login);
        float xOffsetPlease = mInfoTextPaint.measureText(pleaseLogin);
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        super.draw(canvas, bounds);

        float radiusPrimary = getResources().getDimension(R.dimen.primary_shortcut_radius);
        float radiusSecondary = getResources().getDimension(R.dimen.secondary_shortcut_radius);

        float centerX = bounds.centerX();
        float centerY = bounds.height() - 75;
        RectF rect = Utils.calculateCircleRect(centerX, centerY, radiusPrimary);

        // The bitmap is drawn at its own size from the top-left corner of the circle's rectangle,
        // without being scaled to fit it.
        canvas.drawBitmap(logo, rect.left, rect.top, mBitmapPaint);

        float secondaryCenterX = bounds.centerX()-30-radiusSecondary/2-radiusPrimary;

        float secondaryCenterY = centerY-(radiusPrimary-radiusSecondary);

        String pleaseLogin = getResources().getString(R.string.please_login);
        float xOffsetPlease = mInfoTextPaint.measureText(pleaseLogin);
        // The baseline simplifies to centerY - radiusPrimary - 15 because the secondary radius
        // cancels out. With centerY 245 and a primary radius of 40, the prompt sits at y 190.
        canvas.drawText(pleaseLogin, bounds.centerX()-xOffsetPlease/2, secondaryCenterY - radiusSecondary - 15, mInfoTextPaint);
    }

    @Override
    public void onItemTap(String code) {
        super.onItemTap(code);

        switch (code) {
            case LOGIN_BUTTON :
                // Only the login button is handled. Other codes fall through the switch and do
                // nothing beyond the superclass call.
                Utils.sendInternalMessage(
                    messenger,
                    100,
                    "/login",
                    null
                );
                break;
        }
    }
}
