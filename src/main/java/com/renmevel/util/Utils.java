/*
 * Stateless static helpers. pack and unpack turn a parcelable into bytes and back through a pooled
 * Parcel. sendInternalMessage puts a path and its bytes into one handler message. The rest convert
 * dp and pixels, build an antialiased text paint, bound a circle and clamp a value from below.
 */
package com.renmevel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Small helpers for parcels, sizes, paints and messages.
 */
public class Utils {

    /**
     * The bundle keys sendInternalMessage writes; whoever handles the message must read the path
     * and the data under these same strings.
     */
    public static final String KEY_PATH = "path";
    public static final String KEY_DATA = "data";

    /**
     * The bytes of a parcelable, to send where only bytes travel (the watch's messages).
     */
    public static byte[] pack(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public static <T> T unpack(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the bytes, so it is reset to 0 before
        // the creator reads; otherwise the creator would start reading at the end.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(Activity activity, int px) {
        // Divides by the screen density: at density 2.0, 48 px gives 24 dp.
        return px / activity.getResources().getDisplayMetrics().density;
    }

    public static TextPaint createTextPaint(int color, Typeface typeface) {
        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setAntiAlias(true);
        return paint;
    }

    public static RectF calculateCircleRect(float centerX, float centerY, float radius) {
        // A circle of radius 10 centred at (50, 50) gets the square from (40, 40) to (60, 60).
        return new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    /**
     * Hands a path and its data to the handler as one message, what = code.
     */
    public static void sendInternalMessage(Handler handler, int code, String path, byte[] data) {
        Message message = handler.obtainMessage(code);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, path);
        bundle.putByteArray(KEY_DATA, data);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * The value, but never below the threshold.
     */
    public static Float getValueWithThreshold(Float value, Float threshold) {
        return Math.max(value, threshold);
    }
}
