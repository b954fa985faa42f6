/*
 * Draws a carousel of shortcuts: the current one as a large colored circle with an arrow icon, its
 * neighbors as smaller faded circles on either side, two arrow images above them and the current
 * label, and turns taps into index changes or an execute request. measure() must run before
 * draw(), because it creates the circles and arrow frames on its first call and registers the tap
 * areas that onItemTap later receives by key. The animation methods change the shared circle,
 * alpha and frame fields that draw() reads on each frame, then put those fields back to their
 * starting values and move mCurrentShortcut, so the resting layout shows the next shortcut. The
 * list, text paint and messenger are supplied from outside; messages 200 and 201 are sent when an
 * animation starts and ends.
 */
package com.renmevel.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.wearable.view.SimpleAnimatorListener;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.animation.BounceInterpolator;

import com.renmevel.R;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.CircleRect;
import com.renmevel.util.Utils;

import java.util.List;

public class ShortcutsView extends View {

    /**
     * Set through setShortcuts; measure and draw call get() on it, so it must be non-null and hold
     * at least one element before either runs.
     */
    private List<Shortcut> mShortcuts;
    /**
     * Index of the shortcut in the middle circle; every change to it wraps around the ends of the
     * list.
     */
    private int mCurrentShortcut = 0;
    private TextPaint mTextPaint;
    /**
     * Extra circle that exists only while a navigate animation runs; draw paints it in the
     * previous shortcut's color at mFakeAlpha, and the animation end listener sets it back to
     * null.
     */
    private CircleRect mFakeLeftCircle = null;
    private CircleRect mLeftCircle;
    private CircleRect mMiddleCircle;
    private CircleRect mRightCircle;

    /**
     * Alphas are 0–255; the side circles start at (int)(255 * .26f) = 66.
     */
    private int mMiddleAlpha = 255;
    private int mLeftAlpha = (int) (255 * .26f);
    private int mRightAlpha = (int) (255 * .26f);
    /**
     * Field initializers run in order, so this copies the already computed 66.
     */
    private int mFakeAlpha = mLeftAlpha;

    /**
     * Destination rectangles for the arrow bitmaps; draw scales the whole bitmap into each one, so
     * changing a frame's width or height resizes the drawn arrow.
     */
    private RectF mLeftArrowFrame;
    private RectF mMiddleArrowFrame;
    private RectF mRightArrowFrame;
    private RectF mFakeArrowFrame;

    /**
     * Keys registered with addInteractiveItem in measure and matched by the switch in onItemTap;
     * both sides must use the same strings.
     */
    private static final String LEFT_ARROW_BUTTON = "left_arrow_button";
    private static final String RIGHT_ARROW_BUTTON = "right_arrow_button";
    private static final String SHORTCUT_BUTTON = "shortcut_button";

    /**
     * Spinner rotation in degrees; draw adds 5 per frame while mIsExecuting, so one full turn
     * takes 72 frames, and a shortcut tap resets it to 0.
     */
    public float loaderAngle = 0;
    public boolean mIsExecuting = false;
    /**
     * When set, the middle circle shows a success or failure icon in a success or failure color in
     * place of the arrow and the shortcut's own color.
     */
    public boolean executeDone = false;
    public boolean executeSuccess = true;

    /**
     * One paint shared by all circles and bitmaps, so each drawing step sets its color and then
     * its alpha before drawing.
     */
    private Paint mShortcutPaint = new Paint();

    private Bitmap loader;
    private Bitmap bigArrowBitmap;
    private Bitmap smallArrowBitmap;
    private Bitmap leftArrowBitmap;
    private Bitmap rightArrowBitmap;

    /**
     * Decodes each bitmap once and reads both radii from dimension resources, in pixels.
     */
    public ShortcutsView(Context context, Handler messenger) {
        super(context, messenger);

        mShortcutPaint.setFilterBitmap(true);
        mShortcutPaint.setAntiAlias(true);
        loader = BitmapFactory.decodeResource(getResources(), R.drawable.progress);
        // A spinner image that is not 78×78 px is rescaled to that size with filtering.
        if (loader == null || loader.getWidth() != 78 || loader.getHeight() != 78) {
            loader = Bitmap.createScaledBitmap(loader, 78, 78, true);
        }
        bigArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow);
        smallArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_arrow);
        leftArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_left);
        rightArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_right);
        primaryRadius=getResources().getDimension(R.dimen.primary_shortcut_radius);
        secondaryRadius=getResources().getDimension(R.dimen.secondary_shortcut_radius);
    }

    /**
     * Must be called before draw, which measures, ellipsizes and draws the label with this paint.
     */
    public void setTextPaint(TextPaint paint) {
        this.mTextPaint = paint;
    }

    /**
     * The view keeps the given list; the index is clamped against its size again in measure and
     * draw.
     */
    public void setShortcuts(List<Shortcut> shortcuts) {
        this.mShortcuts = shortcuts;
    }

    /**
     * Filled once in the constructor and used by measure, draw and the tap area of the middle
     * circle.
     */
    float primaryRadius,secondaryRadius;
    @Override
    public void measure(Rect rect) {
        super.init();
        // Clamps an index left out of range by a list that has shrunk.
        if (mCurrentShortcut >= mShortcuts.size()) {
            mCurrentShortcut = 0;
        }

        final int currentShortcutIndex = mCurrentShortcut;
        int previousShortcutIndex = 0;
        int nextShortcutIndex = 0;

        // Wraps the neighbors around the list: with 4 shortcuts, current 0 gives previous 3 and
        // next 1, and current 3 gives previous 2 and next 0.
        if (currentShortcutIndex - 1 < 0) {
            previousShortcutIndex = mShortcuts.size() - 1;
        } else {
            previousShortcutIndex = currentShortcutIndex - 1;
        }

        if (currentShortcutIndex + 1 > mShortcuts.size() - 1) {
            nextShortcutIndex = 0;
        } else {
            nextShortcutIndex = currentShortcutIndex + 1;
        }

        final Shortcut currentShortcut = mShortcuts.get(currentShortcutIndex);
        Shortcut previousShortcut = null;
        // One shortcut has no neighbors; with two, only the left one is used, since previous and
        // next would be the same element (current 0 gives both as 1).
        if (mShortcuts.size() > 1) {
            previousShortcut = mShortcuts.get(previousShortcutIndex);
        }
        Shortcut nextShortcut = null;
        if (mShortcuts.size() > 2) {
            nextShortcut = mShortcuts.get(nextShortcutIndex);
        }

        float primaryShortcutCenterX = rect.centerX();
        // The middle circle's center sits 75 px above the bottom of rect.
        float primaryShortcutCenterY = rect.height() - 75;

        Bitmap tempArrowBitmap;
        // The icon is decoded here only for its size, so the middle frame starts centered on the
        // circle for whichever icon is shown.
        if (executeDone) {
            if (executeSuccess) {
                tempArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_success);
            } else {
                tempArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_failure);
            }
        } else {
            tempArrowBitmap = bigArrowBitmap;
        }
        if (mMiddleCircle == null) {
            mMiddleCircle = new CircleRect(primaryShortcutCenterX, primaryShortcutCenterY, primaryRadius);
            //为了计算中间图标的位置，必须知道bitmap的长宽。
            mMiddleArrowFrame = new RectF(mMiddleCircle.getCenterX() - tempArrowBitmap.getWidth() / 2, mMiddleCircle.getCenterY() - tempArrowBitmap.getHeight() / 2, mMiddleCircle.getCenterX() - tempArrowBitmap.getWidth() / 2 + tempArrowBitmap.getWidth(), mMiddleCircle.getCenterY() - tempArrowBitmap.getHeight() / 2 + tempArrowBitmap.getHeight());
        }

        // The middle tap area is the rect Utils.calculateCircleRect returns for the middle
        // circle's center and radius.
        addInteractiveItem(SHORTCUT_BUTTON, Utils.calculateCircleRect(primaryShortcutCenterX, primaryShortcutCenterY, primaryRadius));

        // Left neighbor center: with centerX 160, primaryRadius 40 and secondaryRadius 20 this is
        // 160 - 30 - 10 - 40 = 80.
        float secondaryShortcutCenterX = rect.centerX() - 30 - secondaryRadius / 2 - primaryRadius;
        // Moving the smaller circle down by the radius difference puts its top edge level with the
        // middle circle's: with rect height 320 the middle center is 245 and the side center 225,
        // and both tops are at 205.
        float secondaryShortcutCenterY = primaryShortcutCenterY - (primaryRadius - secondaryRadius);

        if (previousShortcut != null) {
            if (mFakeLeftCircle != null) {
            }
            if (mLeftCircle == null) {

                mLeftCircle = new CircleRect(secondaryShortcutCenterX, secondaryShortcutCenterY, secondaryRadius);
                mLeftArrowFrame = new RectF(mLeftCircle.getCenterX() - smallArrowBitmap.getWidth() / 2, mLeftCircle.getCenterY() - smallArrowBitmap.getHeight() / 2, mLeftCircle.getCenterX() - smallArrowBitmap.getWidth() / 2 + smallArrowBitmap.getWidth(), mLeftCircle.getCenterY() - smallArrowBitmap.getHeight() / 2 + smallArrowBitmap.getHeight());
            }
        }
        if (nextShortcut != null) {
            // Mirrors the left position: with the same numbers the right center X is 160 + 30 + 10
            // + 40 = 240.
            secondaryShortcutCenterX = rect.centerX() + 30 + secondaryRadius / 2 + primaryRadius;
            if (mRightCircle == null) {
                mRightCircle = new CircleRect(secondaryShortcutCenterX, secondaryShortcutCenterY, secondaryRadius);
                mRightArrowFrame = new RectF(mRightCircle.getCenterX() - smallArrowBitmap.getWidth() / 2, mRightCircle.getCenterY() - smallArrowBitmap.getHeight() / 2, mRightCircle.getCenterX() - smallArrowBitmap.getWidth() / 2 + smallArrowBitmap.getWidth(), mRightCircle.getCenterY() - smallArrowBitmap.getHeight() / 2 + smallArrowBitmap.getHeight());
            }
        }


        // The area spans from 50 - width to 50 + width, starts 30 px above the side circles' tops
        // and is as tall as the bitmap; inset(-25, -25) then widens it by 25 px on each side for
        // an easier tap.
        final RectF leftArrowAreaRect = new RectF(50 - leftArrowBitmap.getWidth(), secondaryShortcutCenterY - secondaryRadius - 30, 50 + leftArrowBitmap.getWidth(), secondaryShortcutCenterY - secondaryRadius - 30+leftArrowBitmap.getHeight());
        leftArrowAreaRect.inset(-25,-25);
        addInteractiveItem(LEFT_ARROW_BUTTON, leftArrowAreaRect);

        // Centered on rect.width() - 50, where draw puts the right arrow's left edge.
        final RectF rightArrowAreaRect = new RectF(rect.width() - 50- rightArrowBitmap.getWidth(), secondaryShortcutCenterY - secondaryRadius - 30,rect.width() - 50+ rightArrowBitmap.getWidth(), secondaryShortcutCenterY - secondaryRadius - 30+rightArrowBitmap.getHeight());
        rightArrowAreaRect.inset(-25,-25);
        addInteractiveItem(RIGHT_ARROW_BUTTON, rightArrowAreaRect);

    }

    @Override
    public void draw(Canvas canvas, Rect rect) {
        super.draw(canvas, rect);

        // Repeats measure's clamp and wraparound so the neighbors drawn match the current list.
        if (mCurrentShortcut >= mShortcuts.size()) {
            mCurrentShortcut = 0;
        }

        final int currentShortcutIndex = mCurrentShortcut;
        int previousShortcutIndex = 0;
        int nextShortcutIndex = 0;

        if (currentShortcutIndex - 1 < 0) {
            previousShortcutIndex = mShortcuts.size() - 1;
        } else {
            previousShortcutIndex = currentShortcutIndex - 1;
        }

        if (currentShortcutIndex + 1 > mShortcuts.size() - 1) {
            nextShortcutIndex = 0;
        } else {
            nextShortcutIndex = currentShortcutIndex + 1;
        }

        final Shortcut currentShortcut = mShortcuts.get(currentShortcutIndex);
        Shortcut previousShortcut = null;
        if (mShortcuts.size() > 1) {
            previousShortcut = mShortcuts.get(previousShortcutIndex);
        }
        Shortcut nextShortcut = null;
        if (mShortcuts.size() > 2) {
            nextShortcut = mShortcuts.get(nextShortcutIndex);
        }

        float primaryShortcutCenterX = rect.centerX();
        float primaryShortcutCenterY = rect.height() - 75;

        Bitmap tempArrowBitmap;
        // The success and failure icons are decoded on each frame, and the frame's size is set to
        // the icon's size before it is recentered below.
        if (executeDone) {
            if (executeSuccess) {
                tempArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_success);
                mShortcutPaint.setColor(getResources().getColor(R.color.success));
                //重新定位图片的位置
                mMiddleArrowFrame.right = mMiddleArrowFrame.left + tempArrowBitmap.getWidth();
                mMiddleArrowFrame.bottom=mMiddleArrowFrame.top+tempArrowBitmap.getHeight();
            } else {
                tempArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_failure);
                mShortcutPaint.setColor(getResources().getColor(R.color.failure));
                //重新定位图片的位置
                mMiddleArrowFrame.right = mMiddleArrowFrame.left + tempArrowBitmap.getWidth();
                mMiddleArrowFrame.bottom = mMiddleArrowFrame.top + tempArrowBitmap.getHeight();
            }
        } else {
            tempArrowBitmap = bigArrowBitmap;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            mShortcutPaint.setColor(Color.parseColor(currentShortcut.getColor()));
        }
        //这里主要是中心点偏移，确保bitmap中心点与圆圈中心点重合。
        mMiddleArrowFrame.offsetTo(mMiddleCircle.getCenterX() - mMiddleArrowFrame.width() / 2, mMiddleCircle.getCenterY() - mMiddleArrowFrame.height() / 2);
        // setColor also replaces the paint's alpha, so the alpha has to be set after the color
        // each time.
        mShortcutPaint.setAlpha(mMiddleAlpha);
        canvas.drawCircle(mMiddleCircle.getCenterX(), mMiddleCircle.getCenterY(), mMiddleCircle.getRadius(), mShortcutPaint);
        // The source is the whole bitmap, so its drawn size comes from mMiddleArrowFrame alone.
        Rect srcRect=new Rect(0,0,tempArrowBitmap.getWidth(),tempArrowBitmap.getHeight());
        canvas.drawBitmap(tempArrowBitmap, srcRect, mMiddleArrowFrame, mShortcutPaint);

        // The spinner rotates about the fixed middle center from rect, not about mMiddleCircle,
        // which the animations move; save and restore keep the rotation off everything drawn after
        // it.
        if (mIsExecuting) {
            canvas.save();
            canvas.rotate(loaderAngle, primaryShortcutCenterX, primaryShortcutCenterY);
            RectF f=Utils.calculateCircleRect(primaryShortcutCenterX, primaryShortcutCenterY, primaryRadius);
            canvas.drawBitmap(loader, f.left, f.top, mShortcutPaint);
            canvas.restore();
            loaderAngle += 5;
        }

        // Same geometry as in measure; only the Y value is used below, to place the arrows and the
        // label.
        float secondaryShortcutCenterX = rect.centerX() - 30 - secondaryRadius / 2 - primaryRadius;
        float secondaryShortcutCenterY = primaryShortcutCenterY - (primaryRadius - secondaryRadius);

        // The fake circle is drawn before the left circle so the left circle covers it.
        if (previousShortcut != null) {
            mShortcutPaint.setColor(Color.parseColor(previousShortcut.getColor()));
            if (mFakeLeftCircle != null) {
                mShortcutPaint.setAlpha(mFakeAlpha);
                canvas.drawCircle(mFakeLeftCircle.getCenterX(), mFakeLeftCircle.getCenterY(), mFakeLeftCircle.getRadius(), mShortcutPaint);
                Rect src3=new Rect(0,0,smallArrowBitmap.getWidth(),smallArrowBitmap.getHeight());
                canvas.drawBitmap(smallArrowBitmap, src3 , mFakeArrowFrame, mShortcutPaint);
            }
            mShortcutPaint.setAlpha(mLeftAlpha);
            mLeftArrowFrame.offsetTo(mLeftCircle.getCenterX() - mLeftArrowFrame.width() / 2, mLeftCircle.getCenterY() - mLeftArrowFrame.height() / 2);
            // bigArrowBitmap is scaled into mLeftArrowFrame, whose size, set from the small arrow
            // in measure and grown during navigateToRight, decides how large it looks.
            Rect src1=new Rect(0,0,bigArrowBitmap.getWidth(),bigArrowBitmap.getHeight());
            canvas.drawCircle(mLeftCircle.getCenterX(), mLeftCircle.getCenterY(), mLeftCircle.getRadius(), mShortcutPaint);
            canvas.drawBitmap(bigArrowBitmap, src1, mLeftArrowFrame, mShortcutPaint);
        }

        if (nextShortcut != null) {
            mShortcutPaint.setColor(Color.parseColor(nextShortcut.getColor()));
            // The right circle uses its own alpha, which navigateToLeft raises toward full while
            // that circle moves to the middle.
            mShortcutPaint.setAlpha(mRightAlpha);
            mRightArrowFrame.offsetTo(mRightCircle.getCenterX() - mRightArrowFrame.width() / 2, mRightCircle.getCenterY() - mRightArrowFrame.height() / 2);
            Rect src2=new Rect(0,0,smallArrowBitmap.getWidth(),smallArrowBitmap.getHeight());
            canvas.drawCircle(mRightCircle.getCenterX(), mRightCircle.getCenterY(), mRightCircle.getRadius(), mShortcutPaint);
            canvas.drawBitmap(smallArrowBitmap, src2, mRightArrowFrame, mShortcutPaint);
        }

        // TODO ajustar isto para ficar totalmente centrado
        mShortcutPaint.setAlpha(255);
        // Alpha goes back to 255 so the arrows are not faded by a side circle's value; the left
        // arrow ends at x = 50 and the right one starts at width - 50, both 30 px above the side
        // circles' tops, matching the tap areas.
        canvas.drawBitmap(leftArrowBitmap, 50 - leftArrowBitmap.getWidth(), secondaryShortcutCenterY - secondaryRadius - 30, mShortcutPaint);
        canvas.drawBitmap(rightArrowBitmap, rect.width() - 50, secondaryShortcutCenterY - secondaryRadius - 30, mShortcutPaint);

        // Leaves 60 px on each side; for width 320 the label may use 200 px, and a label measuring
        // 120 px starts at 60 + (200 - 120) / 2 = 100, so it is centered.
        float maxLabelWidth = rect.width() - 120;
        float labelWidth = Math.min(mTextPaint.measureText(currentShortcut.getLabel()), maxLabelWidth);
        // Labels longer than the limit are cut at the end with an ellipsis, and labelWidth is
        // clamped to the same limit so the centering math stays within bounds.
        String name = TextUtils.ellipsize(currentShortcut.getLabel(), mTextPaint, maxLabelWidth, TextUtils.TruncateAt.END).toString();
        // The baseline sits 15 px above the side circles' tops, between the arrow images' top line
        // and the circles.
        canvas.drawText(name, 60 + (maxLabelWidth - labelWidth) / 2.0f, secondaryShortcutCenterY - secondaryRadius - 15, mTextPaint);
    }

    /**
     * Plays the entry animation: the middle circle's radius bounces up from 0 while both side
     * circles slide out from the middle to their laid-out X, all at once; it needs measure to have
     * created all three circles, which for the right one takes at least three shortcuts.
     */
    public void show() {
        ValueAnimator middleAnim = ValueAnimator.ofFloat(0, mMiddleCircle.getRadius());
        middleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMiddleCircle.setRadius((float) animation.getAnimatedValue());
            }
        });
        middleAnim.setInterpolator(new BounceInterpolator());
        // The end values are read from the circles before the animation starts, so they are the
        // laid-out positions.
        ValueAnimator leftAnim = ValueAnimator.ofFloat(mMiddleCircle.getCenterX(), mLeftCircle.getCenterX());
        leftAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLeftCircle.setCenterX((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator rightAnim = ValueAnimator.ofFloat(mMiddleCircle.getCenterX(), mRightCircle.getCenterX());
        rightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRightCircle.setCenterX((float) animation.getAnimatedValue());
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(middleAnim, leftAnim, rightAnim);
        set.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 201 is sent when the whole set has finished, after each circle has reached its
                // end value.
                messenger.sendEmptyMessage(201);
            }
        });
        set.start();
        // 200 is sent right after the set starts.
        messenger.sendEmptyMessage(200);
    }

    @Override
    public void onItemTap(String button) {
        super.onItemTap(button);

        switch (button) {
            case LEFT_ARROW_BUTTON:
                // The left arrow moves to the next index, so with 3 shortcuts index 2 becomes 0.
                mCurrentShortcut++;
                if (mCurrentShortcut > mShortcuts.size() - 1) {
                    mCurrentShortcut = 0;
                }
                break;

            case RIGHT_ARROW_BUTTON:
                // The right arrow moves to the previous index, so 0 becomes size - 1.
                mCurrentShortcut--;
                if (mCurrentShortcut < 0) {
                    mCurrentShortcut = mShortcuts.size() - 1;
                }
                break;

            case SHORTCUT_BUTTON:
                // Reset before mIsExecuting is set, so the next frame draws the spinner from 0
                // degrees.
                loaderAngle = 0;
                mIsExecuting = true;
                messenger.sendEmptyMessage(200);

                // Utils.pack turns the shortcut into bytes, which are sent through the messenger
                // with code 100 and the path "/shortcut-execute".
                byte[] shortcutParcel = Utils.pack(mShortcuts.get(mCurrentShortcut));

                Utils.sendInternalMessage(messenger, 100, "/shortcut-execute", shortcutParcel);
                break;
        }
    }

    /**
     * Animates the carousel toward the previous shortcut over 500 ms: the left circle grows into
     * the middle place, the middle circle shrinks into the right place, the right circle shrinks
     * to nothing and a fake circle grows at the left. At the end every field is put back to the
     * values saved at the start and the index is decremented, so the resting layout then shows the
     * previous shortcut in the middle.
     */
    private void navigateToRight() {

        // left circle params
        final float leftCircleX = mLeftCircle.getCenterX();
        final float leftCircleY = mLeftCircle.getCenterY();
        final float leftCircleRadius = mLeftCircle.getRadius();

        // center circle params
        final float centerCircleX = mMiddleCircle.getCenterX();
        final float centerCircleY = mMiddleCircle.getCenterY();
        final float centerCircleRadius = mMiddleCircle.getRadius();

        // right circle params
        final float rightCircleX = mRightCircle.getCenterX();
        final float rightCircleY = mRightCircle.getCenterY();
        final float rightCircleRadius = mRightCircle.getRadius();

        // Start values are captured in final locals because the update and end listeners read them
        // after this method returns.
        final int centerCircleAlpha = mMiddleAlpha;
        final int leftCircleAlpha = mLeftAlpha;
        final int rightCircleAlpha = mRightAlpha;

        // The fake circle copies the left circle's place; its radius is set from 0 on the first
        // update.
        mFakeLeftCircle = new CircleRect(leftCircleX, leftCircleY, leftCircleRadius);
        mFakeArrowFrame = new RectF(mLeftArrowFrame);


        // Collapsing the right frame to zero size hides the right arrow at once while its circle
        // shrinks.
        mRightArrowFrame.right = mRightArrowFrame.left;
        mRightArrowFrame.bottom = mRightArrowFrame.top;

        // Decoded only so their sizes can drive the arrow frame changes.
        Bitmap tempSmallArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_arrow);
        Bitmap tempBigArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow);
        ValueAnimator anim = ValueAnimator.ofFloat(mLeftCircle.getRadius(), mMiddleCircle.getRadius());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every value below is derived from the fraction f, which goes from 0 to 1; at f =
                // 0.5 with side radius 20 and middle radius 40, the left circle's radius is 30 and
                // its center is halfway to the middle center.
                float f = animation.getAnimatedFraction();

                // The fake left circle will grow from radius 0 to the left circle's radius
                mFakeLeftCircle.setRadius(leftCircleRadius * animation.getAnimatedFraction());

                // The right circle will disappear
                mRightCircle.setRadius(rightCircleRadius - (rightCircleRadius * animation.getAnimatedFraction()));

                // The left circle will fade in.
                mLeftAlpha = leftCircleAlpha + (int) (((centerCircleAlpha - leftCircleAlpha) * f));

                // The left circle will grow to medium size
                mLeftCircle.setRadius(leftCircleRadius + ((centerCircleRadius - leftCircleRadius) * animation.getAnimatedFraction()));

                // The left circle's center will translate to the center's circle center
                mLeftCircle.setCenterX(leftCircleX + (centerCircleX - leftCircleX) * animation.getAnimatedFraction());
                mLeftCircle.setCenterY(leftCircleY + (centerCircleY - leftCircleY) * animation.getAnimatedFraction());

                // The center circle will fade
                mMiddleAlpha = centerCircleAlpha - (int) (((centerCircleAlpha - rightCircleAlpha) * f));



                // The center circle will shrink to the right circle's size
                mMiddleCircle.setRadius(centerCircleRadius - ((centerCircleRadius - rightCircleRadius) * animation.getAnimatedFraction()));

                // The center circle's center will translate to the right circle center
                mMiddleCircle.setCenterX(centerCircleX + (rightCircleX - centerCircleX) * animation.getAnimatedFraction());
                mMiddleCircle.setCenterY(centerCircleY + (rightCircleY - centerCircleY) * f);

                // The center circle's arrow will change to the small size
                mMiddleArrowFrame.right = mMiddleArrowFrame.left + tempBigArrow.getWidth() - (tempBigArrow.getWidth() - tempSmallArrow.getWidth()) * f;
                mMiddleArrowFrame.bottom = mMiddleArrowFrame.top + tempBigArrow.getHeight() - (tempBigArrow.getHeight() - tempSmallArrow.getHeight()) * f;
                // The left circle's arrow will change to the big size
                mLeftArrowFrame.right = mLeftArrowFrame.left + tempSmallArrow.getWidth() + Math.round((tempBigArrow.getWidth() - tempSmallArrow.getWidth()) * f);
                mLeftArrowFrame.bottom = mLeftArrowFrame.top + tempSmallArrow.getHeight() + Math.round((tempBigArrow.getHeight() - tempSmallArrow.getHeight()) * f);
            }
        });

        anim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // reset circles params
                mLeftAlpha = leftCircleAlpha;
                mMiddleAlpha = centerCircleAlpha;
                mRightAlpha = rightCircleAlpha;

                mFakeLeftCircle = null;

                mLeftCircle.setCenterX(leftCircleX);
                mLeftCircle.setCenterY(leftCircleY);
                mLeftCircle.setRadius(leftCircleRadius);

                mMiddleCircle.setCenterX(centerCircleX);
                mMiddleCircle.setCenterY(centerCircleY);
                mMiddleCircle.setRadius(centerCircleRadius);

                mRightCircle.setCenterX(rightCircleX);
                mRightCircle.setCenterY(rightCircleY);
                mRightCircle.setRadius(rightCircleRadius);

                // resize arrows
                mMiddleArrowFrame.right = mMiddleArrowFrame.left + tempBigArrow.getWidth();
                mMiddleArrowFrame.bottom = mMiddleArrowFrame.top + tempBigArrow.getHeight();

                mLeftArrowFrame.right = mLeftArrowFrame.left + tempSmallArrow.getWidth();
                mLeftArrowFrame.bottom = mLeftArrowFrame.top + tempSmallArrow.getHeight();

                mRightArrowFrame.right = mRightArrowFrame.left + tempSmallArrow.getWidth();
                mRightArrowFrame.bottom = mRightArrowFrame.top + tempSmallArrow.getHeight();

                // One step toward the previous index, wrapping from 0 to size - 1, as a right
                // arrow tap does.
                mCurrentShortcut--;

                if (mCurrentShortcut < 0) {
                    mCurrentShortcut = mShortcuts.size() - 1;
                }
                // Sent once the fields are restored, after the 200 sent at start.
                messenger.sendEmptyMessage(201);
            }
        });
        anim.setDuration(500);
        anim.start();
        messenger.sendEmptyMessage(200);
    }

    /**
     * Mirror of navigateToRight: the right circle grows into the middle place, the middle circle
     * shrinks into the left place, the left circle shrinks to nothing and the fake circle grows
     * where the right circle was; at the end every field is restored and the index moves to the
     * next shortcut.
     */
    private void navigateToLeft() {

        // left circle params
        final float leftCircleX = mLeftCircle.getCenterX();
        final float leftCircleY = mLeftCircle.getCenterY();
        final float leftCircleRadius = mLeftCircle.getRadius();

        // center circle params
        final float centerCircleX = mMiddleCircle.getCenterX();
        final float centerCircleY = mMiddleCircle.getCenterY();
        final float centerCircleRadius = mMiddleCircle.getRadius();

        // right circle params
        final float rightCircleX = mRightCircle.getCenterX();
        final float rightCircleY = mRightCircle.getCenterY();
        final float rightCircleRadius = mRightCircle.getRadius();

        final int centerCircleAlpha = mMiddleAlpha;
        final int leftCircleAlpha = mLeftAlpha;
        final int rightCircleAlpha = mRightAlpha;

        // The fake circle starts at the right circle's place; its radius is set from the left
        // radius times f on each update.
        mFakeLeftCircle = new CircleRect(rightCircleX, rightCircleY, rightCircleRadius);
        mFakeArrowFrame = new RectF(mRightArrowFrame);

        // Collapsing the left frame hides the left arrow at once while its circle shrinks.
        mLeftArrowFrame.right = mLeftArrowFrame.left;
        mLeftArrowFrame.bottom = mLeftArrowFrame.top;

        Bitmap tempSmallArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_arrow);
        Bitmap tempBigArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow);

        ValueAnimator anim = ValueAnimator.ofFloat(mLeftCircle.getRadius(), mMiddleCircle.getRadius());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();

                mFakeLeftCircle.setRadius(leftCircleRadius * animation.getAnimatedFraction());
                mLeftCircle.setRadius(leftCircleRadius - (leftCircleRadius * animation.getAnimatedFraction()));

                // The right circle fades up from its alpha to the middle one's as it takes the
                // middle place.
                mRightAlpha = rightCircleAlpha + (int) (((centerCircleAlpha - rightCircleAlpha) * f));
                mRightCircle.setRadius(rightCircleRadius + ((centerCircleRadius - rightCircleRadius) * animation.getAnimatedFraction()));
                // Written as subtraction from the right position, which gives the same path from
                // rightCircleX to centerCircleX as in navigateToRight.
                mRightCircle.setCenterX(rightCircleX - (rightCircleX - centerCircleX) * animation.getAnimatedFraction());
                mRightCircle.setCenterY(rightCircleY - (rightCircleY - centerCircleY) * animation.getAnimatedFraction());

                mMiddleAlpha = centerCircleAlpha - (int) (((centerCircleAlpha - rightCircleAlpha) * f));
                mMiddleCircle.setRadius(centerCircleRadius - ((centerCircleRadius - rightCircleRadius) * animation.getAnimatedFraction()));
                // The middle circle moves to the left circle's saved center while shrinking to the
                // side size.
                mMiddleCircle.setCenterX(centerCircleX + (leftCircleX - centerCircleX) * animation.getAnimatedFraction());
                mMiddleCircle.setCenterY(centerCircleY + (leftCircleY - centerCircleY) * f);

                mMiddleArrowFrame.right = mMiddleArrowFrame.left + tempBigArrow.getWidth() - (tempBigArrow.getWidth() - tempSmallArrow.getWidth()) * f;
                mMiddleArrowFrame.bottom = mMiddleArrowFrame.top + tempBigArrow.getHeight() - (tempBigArrow.getHeight() - tempSmallArrow.getHeight()) * f;

                // The right circle's arrow grows from the small to the big arrow size as f goes
                // from 0 to 1.
                mRightArrowFrame.right = mRightArrowFrame.left + tempSmallArrow.getWidth() + (tempBigArrow.getWidth() - tempSmallArrow.getWidth()) * f;
                mRightArrowFrame.bottom = mRightArrowFrame.top + tempSmallArrow.getHeight() + (tempBigArrow.getHeight() - tempSmallArrow.getHeight()) * f;
            }
        });
        anim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // reset circles params
                mLeftAlpha = leftCircleAlpha;
                mMiddleAlpha = centerCircleAlpha;
                mRightAlpha = rightCircleAlpha;

                mFakeLeftCircle = null;

                mLeftCircle.setCenterX(leftCircleX);
                mLeftCircle.setCenterY(leftCircleY);
                mLeftCircle.setRadius(leftCircleRadius);

                mMiddleCircle.setCenterX(centerCircleX);
                mMiddleCircle.setCenterY(centerCircleY);
                mMiddleCircle.setRadius(centerCircleRadius);

                mRightCircle.setCenterX(rightCircleX);
                mRightCircle.setCenterY(rightCircleY);
                mRightCircle.setRadius(rightCircleRadius);

                // resize arrows
                mMiddleArrowFrame.right = mMiddleArrowFrame.left + tempBigArrow.getWidth();
                mMiddleArrowFrame.bottom = mMiddleArrowFrame.top + tempBigArrow.getHeight();

                mLeftArrowFrame.right = mLeftArrowFrame.left + tempSmallArrow.getWidth();
                mLeftArrowFrame.bottom = mLeftArrowFrame.top + tempSmallArrow.getHeight();

                mRightArrowFrame.right = mRightArrowFrame.left + tempSmallArrow.getWidth();
                mRightArrowFrame.bottom = mRightArrowFrame.top + tempSmallArrow.getHeight();

                // One step toward the next index, wrapping from size - 1 to 0, as a left arrow tap
                // does.
                mCurrentShortcut++;

                if (mCurrentShortcut > mShortcuts.size() - 1) {
                    mCurrentShortcut = 0;
                }
                messenger.sendEmptyMessage(201);
            }
        });
        anim.setDuration(500);
        anim.start();
        messenger.sendEmptyMessage(200);
    }
}
