/*
 * Draws the screen shown when no shortcuts exist: a centred info line with a rounded button below
 * it. A tap on the button asks the host, through the shared Handler, to create a shortcut. measure
 * registers the button's tap area and draw paints it, and both build the same rectangle by the
 * same steps. If one is changed without the other, taps will miss the visible button.
 */
package com.renmevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.Log;

import com.renmevel.R;
import com.renmevel.ShortcutWatchFace;
import com.renmevel.util.Utils;

public class EmptyView extends View {
    private static final String CREATE_SHORTCUT_BUTTON = "create_shortcut_button";
    /**
     * Baseline of the current text line. It is reset to 200 at the start of measure and draw, then
     * advanced to 250 for the button.
     */
    private float y;



    private TextPaint mTextPaint;
    private TextPaint mInfoTextPaint;
    private Paint mButtonPaint;

    public EmptyView(Context context, Handler messenger) {
        super(context, messenger);
        mTextPaint = Utils.createTextPaint(Color.WHITE, ShortcutWatchFace.LIGHT_TYPEFACE);
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.shortcut_title_size));

        mInfoTextPaint = Utils.createTextPaint(Color.WHITE, ShortcutWatchFace.ITALIC_TYPEFACE);
        mInfoTextPaint.setTextSize(getResources().getDimension(R.dimen.shortcut_title_size));

        mButtonPaint = new Paint();
        mButtonPaint.setAntiAlias(true);
        mButtonPaint.setColor(ContextCompat.getColor(getContext(), R.color.button_background));

    }

    @Override
    public void measure(Rect bounds) {
        super.measure(bounds);

        y = 200;

        String infoText = getResources().getString(R.string.no_shortcuts);
        float xOffset = mInfoTextPaint.measureText(infoText);

        y+=50;

        String button_title = getResources().getString(R.string.create_new);
        xOffset = mTextPaint.measureText(button_title);


        RectF createShortcutOption = new RectF(
                bounds.centerX()-xOffset/2,
                y,
                bounds.centerX()+xOffset/2,
                y+40
        );
        // Worked example with button text width w: the rectangle starts at x centre ± w/2 and y
        // 250 to 290. The offset moves it to 225 to 265. The negative inset then grows it by 25 on
        // each side and 5 at top and bottom, giving 220 to 270 around the text baseline at 250.
        createShortcutOption.offset(0, -25);
        createShortcutOption.inset(-25, -5);
        addInteractiveItem(CREATE_SHORTCUT_BUTTON, createShortcutOption);

    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        super.draw(canvas, bounds);

        y = 200;

        String infoText = getResources().getString(R.string.no_shortcuts);
        float xOffset = mInfoTextPaint.measureText(infoText);
        canvas.drawText(infoText, bounds.centerX()-xOffset/2, y, mInfoTextPaint);

        y+=50;

        String button_title = getResources().getString(R.string.create_new);
        xOffset = mTextPaint.measureText(button_title);


        RectF createShortcutOption = new RectF(
                bounds.centerX()-xOffset/2,
                y,
                bounds.centerX()+xOffset/2,
                y+40
        );
        createShortcutOption.offset(0, -25);
        createShortcutOption.inset(-25, -5);

        // The corner radius is 5 dp converted to pixels. The button is painted before its label so
        // the text stays on top.
        canvas.drawRoundRect(createShortcutOption, Utils.dpToPx(getContext(), 5), Utils.dpToPx(getContext(), 5), mButtonPaint);
        canvas.drawText(button_title, bounds.centerX()-xOffset/2, y, mTextPaint);
    }

    @Override
    public void onItemTap(String code) {
        super.onItemTap(code);

        Log.d("", "Tap code " + code);
        switch (code) {

            case CREATE_SHORTCUT_BUTTON :

                // Sends the /shortcut-create path with 100 and no payload through the Handler
                // given at construction.
                Utils.sendInternalMessage(messenger,
                        100,
                        "/shortcut-create",
                        null
                );
                break;
            default:
                break;
        }
    }

}
