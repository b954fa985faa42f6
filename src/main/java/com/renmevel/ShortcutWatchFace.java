/*
 * Draws a digital watch face with hours, minutes, an upper-cased date and, on round screens, a red
 * seconds arc, and below them a carousel of shortcuts, a login button or a create button. The
 * service owns one GoogleApiClient, and its Engine does all drawing and keeps all state. State
 * arrives as broadcasts handled by mMessagesBroadcast, which updates the shortcut list and login
 * flag. Taps on areas recorded by the latest onDraw send Wearable messages to every connected
 * node. An execute tap spins a loader until ACTION_SHORTCUT_EXECUTED arrives, shows the result for
 * two seconds, and then MSG_FEEDBACK_RESET ends it. While visible and interactive, EngineHandler
 * redraws every 16 ms during animation or once a second otherwise.
 */
package com.renmevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Digital watch face with seconds. In ambient mode, the seconds aren't displayed.
 */
public class ShortcutWatchFace extends CanvasWatchFaceService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Broadcast actions registered for and handled by mMessagesBroadcast; ACTION_SHORTCUT_EXECUTED
     * is also broadcast by the engine itself when an execute request cannot be sent.
     */
    public static final String ACTION_SHORTCUT_CHANGE  = "com.renmevel.action.SHORTCUT_CHANGE";
    public static final String ACTION_SHORTCUT_DELETE  = "com.renmevel.action.SHORTCUT_DELETE";
    public static final String ACTION_SHORTCUT_EXECUTED  = "com.renmevel.action.SHORTCUT_EXECUTED";
    public static final String ACTION_SHORTCUTS_SYNC  = "com.renmevel.action.SHORTCUTS_SYNC";
    public static final String ACTION_LOGIN  = "com.renmevel.action.LOGIN";
    public static final String ACTION_LOGOUT  = "com.renmevel.action.LOGOUT";
    public static final String ACTION_IS_LOGGED  = "com.renmevel.action.IS_LOGGED";
    public static final String ACTION_PEER_CONNECTED  = "com.renmevel.action.PEER_CONNECTED";

    /**
     * Intent extra keys read by mMessagesBroadcast: the shortcut parcelable, the id to delete, and
     * the booleans for login state and execution result.
     */
    public static final String EXTRA_SHORTCUT_ID = "com.renmevel.extra.SHORTCUT_ID";
    public static final String EXTRA_SHORTCUT = "com.renmevel.extra.SHORTCUT";
    public static final String EXTRA_IS_LOGGED = "com.renmevel.extra.IS_LOGGED";
    public static final String EXTRA_EXECUTE_SUCCESS = "com.renmevel.extra.EXECUTE_SUCCESS";
    public static final String EXTRA_CLEAR_DATA = "com.renmevel.extra.EXECUTE_SUCCESS";

    /**
     * Handler message codes: MSG_UPDATE_TIME drives the redraw loop, and MSG_FEEDBACK_RESET ends
     * the result display after an execution.
     */
    private static final int MSG_UPDATE_TIME = 0;
    private static final int MSG_FEEDBACK_RESET = 100;

    /**
     * Sans-serif typefaces used by the text paints built in Engine.onCreate: normal for hours,
     * thin for minutes, light for date and titles, light italic for info text.
     */
    private static final Typeface BOLD_TYPEFACE =
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    private static final Typeface NORMAL_TYPEFACE =
            Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    public static final Typeface ITALIC_TYPEFACE =
            Typeface.create("sans-serif-light", Typeface.ITALIC);

    private static final Typeface THIN_TYPEFACE =
            Typeface.create("sans-serif-thin", Typeface.NORMAL);
    public static final Typeface LIGHT_TYPEFACE =
            Typeface.create("sans-serif-light", Typeface.NORMAL);

    /**
     * Update rate in milliseconds for interactive mode. We update once a second since seconds are
     * displayed in interactive mode.
     */
    private static final long INTERACTIVE_UPDATE_RATE_MS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Shared by every engine; built and connected in onCreate and passed to each node lookup and
     * message send in Engine.sendMessage.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * No action is taken on connect, suspension or failure; these callbacks only satisfy the
     * listener interfaces the client is registered with.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must exist before any engine sends, because every Wearable call in sendMessage is made
        // through this client.
        mGoogleApiClient =
                new GoogleApiClient.Builder(this)
                        .addApi(Wearable.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        // Only a client that is connected or still connecting is disconnected.
        if(mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()){
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }

    /**
     * Holds the engine weakly so queued delayed messages do not keep it alive; messages that
     * arrive after the engine is collected are dropped.
     */
    private static class EngineHandler extends Handler {
        private final WeakReference<ShortcutWatchFace.Engine> mWeakReference;

        public EngineHandler(ShortcutWatchFace.Engine reference) {
            mWeakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            ShortcutWatchFace.Engine engine = mWeakReference.get();
            if (engine != null) {
                switch (msg.what) {
                    case MSG_UPDATE_TIME:
                        engine.handleUpdateTimeMessage();
                        break;
                    // Ends the result display: drawNormalState returns to the arrow icon and the
                    // shortcut's own color, and handleUpdateTimeMessage drops from 16 ms frames to
                    // one-second ticks.
                    case MSG_FEEDBACK_RESET:
                        engine.executeDone = false;
                        engine.isAnimating = false;
                        break;
                }
            }
        }
    }

    /**
     * Draws the face and holds all shortcut, login and execution state; the handler, both
     * receivers and tap handling read and write these fields without locking.
     */
    private class Engine extends CanvasWatchFaceService.Engine  {

        /**
         * Milliseconds that the success or failure icon stays up before MSG_FEEDBACK_RESET is
         * handled.
         */
        private static final int SHORTCUT_FEEDBACK_DURATION = 2000;
        /**
         * Keys of interactiveItems; onTapCommand maps each key to its action.
         */
        private static final String LEFT_ARROW_BUTTON = "left_arrow_button";
        private static final String RIGHT_ARROW_BUTTON = "right_arrow_button";
        private static final String SHORTCUT_BUTTON = "shortcut_button";
        private static final String LOGIN_BUTTON = "login_button";
        private static final String CREATE_SHORTCUT_BUTTON = "create_shortcut_button";

        final Handler mUpdateTimeHandler = new EngineHandler(this);
        /**
         * Keeps mCalendar in the device's current time zone; it is registered only while the face
         * is visible.
         */
        final BroadcastReceiver mTimeZoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mCalendar.setTimeZone(TimeZone.getDefault());
                invalidate();
            }
        };
        /**
         * Guards against double registration and against unregistering a receiver that is not
         * registered, which Context.unregisterReceiver rejects with an exception.
         */
        boolean mRegisteredTimeZoneReceiver = false;


        /**
         * Rotation of the loader bitmap in degrees. Each execute tap resets it to 0, and each
         * frame drawn while executing adds 5.
         */
        private int loaderAngle = 0;
        /**
         * Selects the 16 ms frame rate in handleUpdateTimeMessage. It starts true, so redraws run
         * at frame rate until the first feedback reset.
         */
        private boolean isAnimating = true;
        /**
         * Chooses between the login prompt and the shortcut area in onDraw. Login, logout,
         * is-logged and shortcut-change broadcasts set it.
         */
        private boolean isLoggedIn = false;

        /**
         * True from an execute tap until ACTION_SHORTCUT_EXECUTED arrives; while it is set, the
         * loader spins over the main button.
         */
        private boolean mIsExecuting = false;
        /**
         * While executeDone is set, the main button shows the success or failure icon chosen by
         * executeSuccess; MSG_FEEDBACK_RESET clears executeDone.
         */
        boolean executeDone = false;
        boolean executeSuccess = true;

        private int mBackgroundColor;
        private boolean mIsRound = false;
        /**
         * Decoded in onCreate and rescaled in onSurfaceChanged: the loader to 78 by 78 pixels and
         * the logo to the main button's diameter.
         */
        Bitmap loader = null;
        Bitmap logo = null;
        float mXOffset;
        float mYOffset;

        boolean mAmbient;
        Calendar mCalendar;
        Date mDate;
        Paint mHourPaint;
        Paint mMinutePaint;
        Paint mDatePaint;
        TextPaint mTextPaint;
        Paint mButtonPaint;
        /**
         * Running baseline shared by onDraw and drawEmptyState. onDraw sets it for the time and
         * adds 35 for the date, and drawEmptyState adds 50 twice more.
         */
        float y;
        TextPaint mInfoTextPaint;
        /**
         * Read from the device properties; when true, entering ambient mode turns off
         * anti-aliasing on the two shortcut text paints.
         */
        boolean mLowBitAmbient;

        /**
         * Cleared at the start of every onDraw and refilled by the draw methods, so it holds only
         * buttons from the latest frame. In ambient mode it stays empty and taps hit nothing.
         */
        private Map<String, RectF> interactiveItems = new HashMap<>();
        /**
         * Index of the shortcut in the main circle. It wraps at both ends in onTapCommand, and
         * drawNormalState resets it to 0 when deletions leave it past the end.
         */
        private int mCurrentShortcut = 0;
        /**
         * Shortcuts in arrival order, changed only by mMessagesBroadcast; a shortcut whose id is
         * already present replaces its entry rather than being appended.
         */
        List<Shortcut> mShortcuts = new ArrayList<>();

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);

            // Taps must be accepted for onTapCommand to receive TAP_TYPE_TOUCH, and the system
            // time is hidden because onDraw draws its own.
            setWatchFaceStyle(new WatchFaceStyle.Builder(ShortcutWatchFace.this)
                    .setCardPeekMode(WatchFaceStyle.PEEK_MODE_SHORT)
                    .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                    .setShowSystemUiTime(false)
                    .setStatusBarGravity(Gravity.NO_GRAVITY)
                    .setAcceptsTapEvents(true)
                    .build());

            mHourPaint = createTextPaint(Color.WHITE, NORMAL_TYPEFACE);
            mMinutePaint = createTextPaint(Color.WHITE, THIN_TYPEFACE);
            mDatePaint = createTextPaint(Color.WHITE, LIGHT_TYPEFACE);
            mTextPaint = createTextPaint(Color.WHITE, LIGHT_TYPEFACE);
            mInfoTextPaint = createTextPaint(Color.WHITE, ITALIC_TYPEFACE);
            mButtonPaint = new Paint();
            mButtonPaint.setAntiAlias(true);


            mCalendar = Calendar.getInstance();
            // Hours and minutes share one size and differ only in weight.
            mHourPaint.setTextSize(getResources().getDimension(R.dimen.time_text_size));
            mMinutePaint.setTextSize(getResources().getDimension(R.dimen.time_text_size));

            mDatePaint.setTextSize(getResources().getDimension(R.dimen.date_text_size));
            mTextPaint.setTextSize(getResources().getDimension(R.dimen.shortcut_title_size));
            mInfoTextPaint.setTextSize(getResources().getDimension(R.dimen.shortcut_title_size));

            mBackgroundColor = ContextCompat.getColor(ShortcutWatchFace.this, R.color.background);
            mButtonPaint.setColor(ContextCompat.getColor(ShortcutWatchFace.this, R.color.button_background));
            // Each action in this filter has a case in mMessagesBroadcast; the receiver is removed
            // in onDestroy.
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_SHORTCUT_CHANGE);
            intentFilter.addAction(ACTION_SHORTCUT_DELETE);
            intentFilter.addAction(ACTION_SHORTCUT_EXECUTED);
            intentFilter.addAction(ACTION_SHORTCUTS_SYNC);
            intentFilter.addAction(ACTION_LOGIN);
            intentFilter.addAction(ACTION_LOGOUT);
            intentFilter.addAction(ACTION_IS_LOGGED);
            intentFilter.addAction(ACTION_PEER_CONNECTED);
            // The app's own actions only: the receiver is not exported (required from API 34); below
            // API 33 it takes broadcasts only from senders holding the app's signature permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ShortcutWatchFace.this.registerReceiver(mMessagesBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                androidx.core.content.ContextCompat.registerReceiver(ShortcutWatchFace.this, mMessagesBroadcast, intentFilter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            // Decoded at their resource size; onSurfaceChanged scales them once the surface size
            // is known.
            loader = BitmapFactory.decodeResource(getResources(), R.drawable.progress);
            logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

            //Send is logged message to the phone
            sendMessage("/is-logged", null);
            // Also requests the shortcut list, so the login flag and the carousel can both be
            // filled in from the start.
            sendMessage("/shortcuts-sync", null);
        }

        @Override
        public void onDestroy() {
            // Removes queued redraws so none fire after the engine is torn down.
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
            ShortcutWatchFace.this.unregisterReceiver(mMessagesBroadcast);
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            // Time zone changes are followed only while visible. The calendar is refreshed on
            // becoming visible because a change may have occurred while hidden.
            if (visible) {
                registerReceiver();
                mCalendar.setTimeZone(TimeZone.getDefault());
                invalidate();
            } else {
                unregisterReceiver();
            }
            // Starts or stops the redraw loop to match the new visibility.
            updateTimer();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The loader is drawn at the main button's top-left corner and rotated about its
            // center, so it is kept at exactly 78 by 78 pixels.
            if(loader == null || loader.getWidth() != 78 || loader.getHeight() != 78){
                loader = Bitmap.createScaledBitmap(loader, 78, 78, true);
            }
            if(logo == null || logo.getWidth() != width || logo.getHeight() != height){
                // Only the circle's size matters here: calculateCircleRect gives a 2r by 2r
                // square, so the logo is scaled to the main button's diameter whatever cX and cY
                // are.
                float cX = width / 2;
                float cY = height / 2 - 75;
                float r = getResources().getDimension(R.dimen.primary_shortcut_radius);
                RectF imgSize = calculateCircleRect(cX, cY, r);
                logo = Bitmap.createScaledBitmap(logo, (int)imgSize.width(), (int)imgSize.height(), true);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        private void registerReceiver() {
            // Returns early when already registered, so repeated visibility changes register at
            // most once.
            if (mRegisteredTimeZoneReceiver) {
                return;
            }
            mRegisteredTimeZoneReceiver = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            ShortcutWatchFace.this.registerReceiver(mTimeZoneReceiver, filter);
        }

        private void unregisterReceiver() {
            if (!mRegisteredTimeZoneReceiver) {
                return;
            }
            mRegisteredTimeZoneReceiver = false;
            ShortcutWatchFace.this.unregisterReceiver(mTimeZoneReceiver);
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);

            Resources resources = ShortcutWatchFace.this.getResources();
            // Decides whether onDraw draws the seconds arc.
            mIsRound = insets.isRound();
        }

        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);
            mLowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            // In ambient mode the handler loop is stopped, so this periodic tick is what redraws
            // the time.
            invalidate();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            // Paints are changed and a redraw is requested only on a real mode change.
            if (mAmbient != inAmbientMode) {
                mAmbient = inAmbientMode;
                if (mLowBitAmbient) {
                    mTextPaint.setAntiAlias(!inAmbientMode);
                    mInfoTextPaint.setAntiAlias(!inAmbientMode);
                }
                invalidate();
            }

            // Re-evaluated on every call, since the loop must stop on entering ambient mode and
            // restart on leaving it.
            updateTimer();
        }

        @Override
        public void onTapCommand(int tapType, int x, int y, long eventTime) {
            // Only completed touches trigger actions; every other tap type goes to the default
            // handling.
            switch (tapType) {
                case TAP_TYPE_TOUCH:
                    // Tests the areas stored by the last onDraw. The first area containing the
                    // point handles the tap, and the loop then stops.
                    for(String key : interactiveItems.keySet()){
                        if(interactiveItems.get(key).contains(x, y)){
                            switch (key){
                                case SHORTCUT_BUTTON:
                                    // Starts the spinner and switches the loop to animation
                                    // frames; both continue until ACTION_SHORTCUT_EXECUTED and the
                                    // feedback reset that follows it.
                                    loaderAngle = 0;
                                    mIsExecuting = true;
                                    isAnimating = true;
                                    byte[] shortcutParcel = Utils.pack(mShortcuts.get(mCurrentShortcut));
                                    sendMessage("/shortcut-execute", shortcutParcel, new ResultCallback<MessageApi.SendMessageResult>() {
                                        @Override
                                        public void onResult(@NonNull MessageApi.SendMessageResult sendMessageResult) {
                                            // A request id of -1 from MessageApi means the send
                                            // failed. The failure is reported as a failed
                                            // execution so the spinner stops.
                                            if (sendMessageResult.getRequestId() == -1) {
                                                sendShortcutExecuteFail();
                                            }
                                        }
                                    });
                                    break;
                                case LEFT_ARROW_BUTTON:
                                    // Steps back with wrap-around: with three shortcuts, index 0
                                    // goes to 2.
                                    mCurrentShortcut--;
                                    if(mCurrentShortcut < 0){
                                        mCurrentShortcut = mShortcuts.size() - 1;
                                    }
                                    invalidate();
                                    break;
                                case RIGHT_ARROW_BUTTON:
                                    // Steps forward with wrap-around: with three shortcuts, index
                                    // 2 goes to 0.
                                    mCurrentShortcut++;
                                    if(mCurrentShortcut > mShortcuts.size() - 1){
                                        mCurrentShortcut = 0;
                                    }
                                    invalidate();
                                    break;
                                case CREATE_SHORTCUT_BUTTON:
                                    sendMessage("/shortcut-create", null);
                                    break;
                                case LOGIN_BUTTON:
                                    sendMessage("/login", null);
                                    break;
                            }
                            break;
                        }
                    }
                    break;
                default:
                    super.onTapCommand(tapType, x, y, eventTime);
                    break;
            }
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
            // Tap areas are rebuilt every frame, so buttons from a state no longer drawn cannot be
            // hit.
            interactiveItems.clear();
            long now = System.currentTimeMillis();
            mCalendar.setTimeInMillis(now);

            int seconds = mCalendar.get(Calendar.SECOND);
            String hourString = String.format("%02d", mCalendar.get(Calendar.HOUR_OF_DAY));
            String minuteString = String.format("%02d", mCalendar.get(Calendar.MINUTE));
            // Produces text such as MON, 05 JAN: short day and month names in the default locale,
            // a two-digit day, all upper-cased.
            String dayString = String.format("%s, %02d %s", mCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())).toUpperCase();
            float xTime, xDots;

            // The time sits lower in ambient mode, where the shortcut area below it is not drawn.
            if (isInAmbientMode()) {
                xTime = 100;
                y = 160;
            } else {
                xTime = 100;
                y = 120;
            }
            // Draw the background.
            canvas.drawColor(mBackgroundColor);

            xDots = xTime + mHourPaint.measureText(hourString) + 25;

            // Draw the hours.
            float xHour = bounds.centerX() - mHourPaint.measureText(hourString) - 5;
            canvas.drawText(hourString, xHour, y, mHourPaint);

            // Draw the minutes.
            float xMinute = bounds.centerX() + 5;
            canvas.drawText(minuteString, xMinute, y, mMinutePaint);

            // Draw the seconds arc.
            if(mIsRound && !isInAmbientMode()){
                Paint p = new Paint();
                p.setColor(Color.RED);
                p.setStrokeWidth(10);
                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                // Six degrees per second, drawn clockwise from 12 o'clock: at 15 seconds the arc
                // sweeps 90 degrees. At 0 seconds the full circle is drawn instead of an empty
                // arc.
                int sweepAngle = seconds * 360 / 60;
                if(seconds == 0) sweepAngle = 360;
                canvas.drawArc(new RectF(bounds), -90, sweepAngle, false, p);
            }

            // Draw the day.
            y = y + 35;
            float xDay = bounds.centerX() - mDatePaint.measureText(dayString) / 2;
            canvas.drawText(dayString, xDay, y, mDatePaint);

            //Draw shortcuts area
            if(!isInAmbientMode()) {
                // Logged out shows the login button; logged in with no shortcuts shows the create
                // button; otherwise the carousel is drawn.
                if(isLoggedIn) {
                    if (mShortcuts.isEmpty()) {
                        drawEmptyState(canvas, bounds);
                    } else {
                        drawNormalState(canvas, bounds);
                    }
                } else {
                    drawLogInState(canvas, bounds);
                }
            }
        }

        /**
         * Draws the scaled logo as the login button in the same circle the main shortcut uses, 75
         * pixels above the bottom, with a centered prompt above it.
         */
        private void drawLogInState(Canvas canvas, Rect bounds) {

            //get default values
            float shortcutR = getResources().getDimension(R.dimen.primary_shortcut_radius);
            float smallShortcutR = getResources().getDimension(R.dimen.secondary_shortcut_radius);
            float cX = bounds.centerX();
            float cY = bounds.height() - 75;

            Paint p1 = new Paint();
            p1.setFilterBitmap(true);
            p1.setAntiAlias(true);

            RectF rect = calculateCircleRect(cX, cY, shortcutR);

            // draw icon
            canvas.drawBitmap(logo, rect.left, rect.top,  p1);
            interactiveItems.put(LOGIN_BUTTON, rect);

            // Only cY2 is used here: it places the prompt at the height the carousel uses for
            // shortcut titles.
            float cX2 = bounds.centerX() - 30 - smallShortcutR / 2 - shortcutR;
            float cY2 = cY - (shortcutR - smallShortcutR);

            String title = getString(R.string.please_login);
            float titleWidth = mInfoTextPaint.measureText(title);
            canvas.drawText(title, bounds.centerX() - titleWidth / 2, cY2 - smallShortcutR - 15, mInfoTextPaint);
        }

        /**
         * Draws the current shortcut as a large circle with dimmed neighbours, arrow buttons and a
         * title, and records the main button and both arrows as tap areas.
         */
        private void drawNormalState(Canvas canvas, Rect bounds) {
            //correct index
            if(mCurrentShortcut >= mShortcuts.size()){
                mCurrentShortcut = 0;
            }
            
            // Neighbours wrap around: with four shortcuts and index 0, prev is 3 and next is 1.
            int prev = mCurrentShortcut - 1 < 0 ? mShortcuts.size() - 1 : mCurrentShortcut - 1;
            int next = mCurrentShortcut + 1 > mShortcuts.size() - 1 ? 0 : mCurrentShortcut + 1;

            Shortcut sh = mShortcuts.get(mCurrentShortcut);
            Shortcut prevSh = null;
            // The left neighbour needs two shortcuts and the right one needs three. With two
            // shortcuts, the other one appears only on the left and never on both sides.
            if(mShortcuts.size() > 1){
                prevSh = mShortcuts.get(prev);
            }
            Shortcut nextSh = null;
            if(mShortcuts.size() > 2){
                nextSh = mShortcuts.get(next);
            }
            
            //get default values
            float shortcutR = getResources().getDimension(R.dimen.primary_shortcut_radius);
            float smallShortcutR = getResources().getDimension(R.dimen.secondary_shortcut_radius);
            float cX = bounds.centerX();
            float cY = bounds.height() - 75;

            Paint p = new Paint();
            p.setFilterBitmap(true);
            p.setAntiAlias(true);

            Bitmap bitmap;
            // Result feedback replaces the shortcut's own color and arrow icon until
            // MSG_FEEDBACK_RESET.
            if(executeDone){
                if(executeSuccess){
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_success);
                    p.setColor(ContextCompat.getColor(ShortcutWatchFace.this, R.color.success));
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_failure);
                    p.setColor(ContextCompat.getColor(ShortcutWatchFace.this, R.color.failure));
                }
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow);
                // getColor must return a string that Color.parseColor accepts, such as #RRGGBB;
                // any other string makes it throw.
                p.setColor(Color.parseColor(sh.getColor()));
            }
            canvas.drawCircle(cX, cY, shortcutR, p);
            canvas.drawBitmap(bitmap, cX - bitmap.getWidth()/2, cY - bitmap.getHeight()/2, p);
            // The tap area is the circle's bounding square.
            interactiveItems.put(SHORTCUT_BUTTON, calculateCircleRect(cX, cY, shortcutR));

            if(mIsExecuting){
                canvas.save();
                // Rotation is about the button center, and restore undoes it so later drawing is
                // upright. At 5 degrees per 16 ms frame, one turn takes about 1.15 seconds.
                canvas.rotate(loaderAngle, cX, cY);
                RectF loaderRect = calculateCircleRect(cX, cY, shortcutR);
                canvas.drawBitmap(loader,  loaderRect.left, loaderRect.top, p);
                canvas.restore();
                loaderAngle+=5;
            }
            // Icons are decoded every frame and recycled right after drawing, so none is kept
            // between frames.
            bitmap.recycle();


            // draw previous and next shortcuts
            float cX2 = bounds.centerX() - 30 - smallShortcutR / 2 - shortcutR;
            float cY2 = cY - (shortcutR - smallShortcutR);

            Bitmap smallArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_small_arrow);
            if(prevSh != null) {
                p.setColor(Color.parseColor(prevSh.getColor()));
                // Alpha 66 of 255 dims the neighbours to about a quarter opacity.
                p.setAlpha(66);
                canvas.drawCircle(cX2, cY2, smallShortcutR, p);
                canvas.drawBitmap(smallArrow, cX2 - smallArrow.getWidth()/2, cY2 - smallArrow.getHeight()/2, p);
            }

            if(nextSh != null) {
                p.setColor(Color.parseColor(nextSh.getColor()));
                p.setAlpha(66);
                cX2 = bounds.centerX() + 30 + smallShortcutR / 2 + shortcutR;
                canvas.drawCircle(cX2, cY2, smallShortcutR, p);
                canvas.drawBitmap(smallArrow, cX2 - smallArrow.getWidth()/2, cY2  - smallArrow.getHeight()/2, p);
            }
            smallArrow.recycle();

            // draw left arrow
            p.setAlpha(255);
            Bitmap leftArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_left);
            // The left arrow's right edge sits 50 pixels from the left. Its tap rect spans one
            // bitmap width on each side of that edge and is then grown 20 pixels on every side.
            canvas.drawBitmap(leftArrow, 50 - leftArrow.getWidth(), cY2 - smallShortcutR - 30,  p);
            RectF leftArrowRect = new RectF(50 - leftArrow.getWidth(), cY2 - smallShortcutR - 30, 50 + leftArrow.getWidth(), cY2 - smallShortcutR - 30 + leftArrow.getHeight());
            leftArrowRect.inset(-20, -20);
            interactiveItems.put(LEFT_ARROW_BUTTON, leftArrowRect);
            leftArrow.recycle();

            // draw right arrow
            Bitmap rightArrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_right);
            // The right arrow's left edge sits 50 pixels from the right. Its tap rect spans one
            // bitmap width on each side of that edge, grown 20 pixels.
            canvas.drawBitmap(rightArrow, bounds.width() - 50, cY2 - smallShortcutR - 30,  p);
            RectF rightArrowRect = new RectF(bounds.width() - 50 - rightArrow.getWidth(), cY2 - smallShortcutR - 30, bounds.width() - 50 + rightArrow.getWidth(), cY2 - smallShortcutR - 30 + rightArrow.getHeight());
            rightArrowRect.inset(-20, -20);
            interactiveItems.put(RIGHT_ARROW_BUTTON, rightArrowRect);
            rightArrow.recycle();

            //draw title
            float maxWidth = bounds.width() - 120;
            float titleWidth = mTextPaint.measureText(sh.getLabel());
            titleWidth = Math.min(titleWidth, maxWidth);
            String title = TextUtils.ellipsize(sh.getLabel(), mTextPaint, maxWidth, TextUtils.TruncateAt.END).toString();
            canvas.drawText(title, 60 + (maxWidth - titleWidth) / 2, cY2 - smallShortcutR - 15, mTextPaint);
        }

        /**
         * Continues from the date baseline in y: the message goes 50 pixels below it and the
         * create button 50 pixels further.
         */
        private void drawEmptyState(Canvas canvas, Rect bounds) {

            Context context = ShortcutWatchFace.this;
            y += 50;
            String title = getString(R.string.no_shortcuts);
            float titleWidth = mInfoTextPaint.measureText(title);
            canvas.drawText(title, bounds.centerX() - titleWidth / 2, y, mInfoTextPaint);

            y += 50;
            String btnText = getString(R.string.create_new);
            float textWidth = mTextPaint.measureText(btnText);
            // The rect runs from y to y + 40, is shifted up 25, then grown 25 sideways and 5
            // vertically, giving y - 30 to y + 20 around the text baseline at y.
            RectF mButtonRect = new RectF(bounds.centerX() - textWidth / 2, y, bounds.centerX() + textWidth / 2, y + 40);
            mButtonRect.offset(0, -25);
            mButtonRect.inset(-25, -5);

            // draw the button background
            canvas.drawRoundRect(mButtonRect, Utils.dpToPx(context, 5), Utils.dpToPx(context, 5), mButtonPaint);

            // draw the text centered
            canvas.drawText(btnText, bounds.centerX() - textWidth / 2, y, mTextPaint);
            // Tapping this area sends /shortcut-create.
            interactiveItems.put(CREATE_SHORTCUT_BUTTON, mButtonRect);
        }

        /**
         * Removing first keeps at most one MSG_UPDATE_TIME queued; the immediate message starts
         * the loop in handleUpdateTimeMessage.
         */
        private void updateTimer() {
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
            if (shouldTimerBeRunning()) {
                mUpdateTimeHandler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }

        /**
         * Returns whether the {@link #mUpdateTimeHandler} timer should be running. The timer should
         * only run when we're visible and in interactive mode.
         */
        private boolean shouldTimerBeRunning() {
            return isVisible() && !isInAmbientMode();
        }

        /**
         * Handle updating the time periodically in interactive mode.
         */
        private void handleUpdateTimeMessage() {
            invalidate();
            if (shouldTimerBeRunning()) {
                long timeMs = System.currentTimeMillis();
                long animationFrameMs = 16; //60 frames/sec
                long rate = isAnimating ? animationFrameMs : INTERACTIVE_UPDATE_RATE_MS;
                // Delay to the next multiple of the rate. At one second, with timeMs ending in 250
                // ms, the delay is 750, so ticks land on whole seconds.
                long delayMs = rate - (timeMs % rate);
                mUpdateTimeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, Math.max(delayMs, 0));
            }
        }

        /**
         * Overload that uses the normal sans-serif typeface.
         */
        private TextPaint createTextPaint(int defaultInteractiveColor) {
            return createTextPaint(defaultInteractiveColor, NORMAL_TYPEFACE);
        }



        private TextPaint createTextPaint(int color, Typeface typeface) {
            TextPaint paint = new TextPaint();
            paint.setColor(color);
            paint.setTypeface(typeface);
            paint.setAntiAlias(true);
            return paint;
        }

        /**
         * Bounding square of a circle: center 100, 100 with radius 40 gives 60, 60 to 140, 140.
         */
        private RectF calculateCircleRect(float cX, float cY, float radius){
            float left = cX - radius; //center x - radius
            float top = cY - radius; //center y - radius
            float right = left + 2 * radius;
            float bottom = top + 2 * radius;
            return new RectF(left, top, right, bottom);
        }

        /**
         * Applies state updates for the actions registered in onCreate. It never calls invalidate,
         * so changes appear on the next frame from the loop or the time tick.
         */
        private BroadcastReceiver mMessagesBroadcast = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent != null && intent.getAction() != null){
                    Log.d("Wearable", intent.getAction());
                    switch (intent.getAction()){
                        case ACTION_SHORTCUT_CHANGE:
                            // Upserts by id: a matching entry is replaced in place, otherwise the
                            // shortcut is appended. Entries with a null id never match. Receiving
                            // a shortcut also marks the user as logged in.
                            isLoggedIn = true;
                            Shortcut s = intent.getParcelableExtra(EXTRA_SHORTCUT);
                            int idx = -1;
                            for (int i = 0; i < mShortcuts.size(); i++){
                                if(mShortcuts.get(i).getId() != null && mShortcuts.get(i).getId().equals(s.getId())){
                                    idx = i;
                                    break;
                                }
                            }
                            if(idx == -1){
                                mShortcuts.add(s);
                            } else {
                                mShortcuts.set(idx, s);
                            }
                            break;
                        case ACTION_SHORTCUT_DELETE:
                            // Removes the first entry with the given id; an unknown id changes
                            // nothing.
                            String shortcutId = intent.getStringExtra(EXTRA_SHORTCUT_ID);
                            for (int i = 0; i < mShortcuts.size(); i++){
                                if(mShortcuts.get(i).getId() != null && mShortcuts.get(i).getId().equals(shortcutId)){
                                    mShortcuts.remove(i);
                                    break;
                                }
                            }
                            break;
                        case ACTION_SHORTCUT_EXECUTED:
                            // Stops the spinner, shows the result, and schedules
                            // MSG_FEEDBACK_RESET two seconds later. A missing success extra counts
                            // as failure.
                            mIsExecuting = false;
                            executeDone = true;
                            executeSuccess = intent.getBooleanExtra(EXTRA_EXECUTE_SUCCESS, false);

                            mUpdateTimeHandler.sendEmptyMessageDelayed(MSG_FEEDBACK_RESET, SHORTCUT_FEEDBACK_DURATION);
                            break;
                        case ACTION_SHORTCUTS_SYNC:
                            // When the boolean extra is true, the list is emptied before a fresh
                            // sync is requested.
                            boolean clear = intent.getBooleanExtra(EXTRA_EXECUTE_SUCCESS, false);
                            if(clear){
                                mShortcuts.clear();
                            }
                            sendMessage("/shortcuts-sync", null);
                            break;
                        case ACTION_LOGIN:
                            // Logging in drops the old list and requests a fresh one.
                            isLoggedIn = true;
                            mShortcuts.clear();
                            sendMessage("/shortcuts-sync", null);
                            break;
                        case ACTION_LOGOUT:
                            isLoggedIn = false;
                            mShortcuts.clear();
                            break;
                        case ACTION_IS_LOGGED:
                            isLoggedIn = intent.getBooleanExtra(EXTRA_IS_LOGGED, false);
                            break;
                        case ACTION_PEER_CONNECTED:
                            // A newly connected peer is asked again for the login state and the
                            // shortcut list.
                            sendMessage("/is-logged", null);
                            sendMessage("/shortcuts-sync", null);
                            break;
                    }
                }
            }
        };


        /**
         * Looks up connected nodes asynchronously and sends the path and payload to each one, with
         * every send result going to resultCallback. A null payload is sent as an empty array.
         * With no nodes, an execute request is reported as failed at once so the spinner stops;
         * other paths are dropped.
         */
        private void sendMessage(String path, byte[] message, final ResultCallback<MessageApi.SendMessageResult> resultCallback){
            final byte[] sendingMessage = message == null ? new byte[0] : message;
            Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(
                    new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                        @Override
                        public void onResult(@NonNull NodeApi.GetConnectedNodesResult result) {
                            if(result.getNodes().size() > 0) {
                                for (Node node : result.getNodes()) {
                                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId() , path, sendingMessage).setResultCallback(resultCallback);
                                }
                            } else if ("/shortcut-execute".equals(path)) {
                                sendShortcutExecuteFail();
                            }
                        }
                    }
            );
        }

        /**
         * Overload whose callback ignores every send result.
         */
        private void sendMessage(String path, byte[] message){
            sendMessage(path, message, new ResultCallback<MessageApi.SendMessageResult>() {
                @Override
                public void onResult(@NonNull MessageApi.SendMessageResult sendMessageResult) {

                }
            });
        }

        /**
         * Broadcasts ACTION_SHORTCUT_EXECUTED without EXTRA_EXECUTE_SUCCESS, which
         * mMessagesBroadcast reads as false, so a send failure goes through the same path as any
         * other execution result.
         */
        private void sendShortcutExecuteFail(){
            Intent intent = new Intent(ACTION_SHORTCUT_EXECUTED);
            sendBroadcast(intent);
        }
    }
}
