/*
 * Collects corner radii, border, oval and scale-type settings through chained setters, then
 * build() wraps them in a Picasso Transformation. The transformation draws the source image onto a
 * white background, turns that into a RoundedDrawable with those settings and renders it back to a
 * bitmap; if anything throws, it returns the device placeholder image instead. The anonymous
 * transformation reads the builder's fields when transform or key runs rather than copying them,
 * so later setter calls also change transformations already built.
 */
package com.renmevel.util.picasso;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.renmevel.R;
import com.squareup.picasso.Transformation;

import java.util.Arrays;

public class RoundedTransformationBuilderCustom {

  /**
   * Four corner radii in pixels, passed to setCornerRadius in this order; valid indexes are 0 to
   * 3, and any other index throws ArrayIndexOutOfBoundsException.
   */
  private float[] mCornerRadii = new float[] { 0, 0, 0, 0 };
  private boolean mOval = false;
  private float mBorderWidth = 0;
  private ColorStateList mBorderColor = ColorStateList.valueOf(Color.BLACK);
  private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

  private final DisplayMetrics mDisplayMetrics;
  private Context context;

  public RoundedTransformationBuilderCustom(Context context) {
    this.context = context;
    // Uses the system display metrics, not the context's, for dp conversion; the context is used
    // only to load the placeholder.
    mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
  }

  public RoundedTransformationBuilderCustom scaleType(ImageView.ScaleType scaleType) {
    mScaleType = scaleType;
    return this;
  }

  /**
   * Set all the corner radii, in pixels.
   */
  public RoundedTransformationBuilderCustom cornerRadius(float radius) {
    mCornerRadii[0] = radius;
    mCornerRadii[1] = radius;
    mCornerRadii[2] = radius;
    mCornerRadii[3] = radius;
    return this;
  }

  public RoundedTransformationBuilderCustom cornerRadius(int index, float radius) {
    mCornerRadii[index] = radius;
    return this;
  }

  /**
   * Converts dp to pixels by multiplying by screen density: 8 dp at density 2.0 sets all four
   * radii to 16 px.
   */
  public RoundedTransformationBuilderCustom cornerRadiusDp(float radiusDp) {
    return cornerRadius(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, mDisplayMetrics));
  }

  public RoundedTransformationBuilderCustom cornerRadiusDp(int index, float radiusDp) {
    return cornerRadius(
        index,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, mDisplayMetrics));
  }

  public RoundedTransformationBuilderCustom borderWidth(float width) {
    mBorderWidth = width;
    return this;
  }

  public RoundedTransformationBuilderCustom borderWidthDp(float widthDp) {
    mBorderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, mDisplayMetrics);
    return this;
  }

  public RoundedTransformationBuilderCustom borderColor(int argb) {
    mBorderColor = ColorStateList.valueOf(argb);
    return this;
  }

  public RoundedTransformationBuilderCustom borderColor(ColorStateList colors) {
    mBorderColor = colors;
    return this;
  }

  public RoundedTransformationBuilderCustom oval(boolean oval) {
    mOval = oval;
    return this;
  }

  /**
   * Builds the {@link Transformation} from the parameters set on this builder.
   */
  public Transformation build() {
    return new Transformation() {
      @Override
      public Bitmap transform(Bitmap source) {
        try {

          // Same size and config as the source, filled with white so transparent source pixels
          // come out white once drawn over it.
          Bitmap background = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
          background.eraseColor(Color.WHITE);
          Canvas c = new Canvas(background);
          c.drawBitmap(source, 0, 0, null);
          // The source is recycled here because a different bitmap is returned in its place.
          source.recycle();

          Bitmap bitmap = RoundedDrawable.fromBitmap(background)
                  .setScaleType(mScaleType)
                  .setCornerRadius(mCornerRadii[0], mCornerRadii[1],
                          mCornerRadii[2], mCornerRadii[3])
                  .setBorderWidth(mBorderWidth)
                  .setBorderColor(mBorderColor)
                  .setOval(mOval)
                  .toBitmap();

          // Recycles the intermediate copy only when toBitmap gave back a different bitmap, since
          // recycling the returned one would leave Picasso an unusable image.
          if (!background.equals(bitmap)) {
            background.recycle();
          }
          return bitmap;
        }catch (Exception e){
          // fall back to the placeholder image when the transformation fails
          return BitmapFactory.decodeResource(context.getResources(), R.drawable.device_placeholder);
        }

      }

      @Override
      public String key() {
        // Picasso caches results under this key, so builders with equal radii, border width,
        // border color and oval flag share cached bitmaps.
        return "r:" + Arrays.toString(mCornerRadii)
                + "b:" + mBorderWidth
                + "c:" + mBorderColor
                + "o:" + mOval;
      }
    };
  }
}
