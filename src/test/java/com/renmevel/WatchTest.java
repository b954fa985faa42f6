/*
 * Drives the watch side without a device. Messages are fed to the data layer listener service,
 * whose broadcasts are read back from the application shadow. The face's engine is drawn into an
 * off-screen bitmap and checked pixel by pixel. Taps on the shortcuts view are captured as Handler
 * messages. Native graphics mode is needed so drawing writes real pixels that getPixel can read.
 */
package com.renmevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.watchface.CanvasWatchFaceService;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.util.Utils;
import com.renmevel.view.ShortcutsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch: the data listener turns the phone's messages into broadcasts, the face draws from
 * them, and taps go back as messages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * One red shortcut with id s1, used both as the payload the phone sends and as the item drawn
     * and tapped.
     */
    private final Shortcut lights = new Gson().fromJson("{\"id\":\"s1\",\"label\":\"Lights\",\"color\":\"#ff0000\"}", Shortcut.class);
    /**
     * Same size as the bitmap in pixel, so drawing coordinates equal bitmap coordinates.
     */
    private final Rect bounds = new Rect(0, 0, 320, 320);

    private void fromPhone(String path, byte[] data) {
        // A new listener service is set up for each message. Idling the main looper then runs
        // anything it posted before the caller asserts.
        Robolectric.setupService(DataLayerListenerService.class).onMessageReceived(com.renmevel.services.WearableListenerTest.message(path, data));
        ShadowLooper.idleMainLooper();
    }

    private int pixel(CanvasWatchFaceService.Engine engine, int x, int y) {
        // A fresh bitmap per call, so each sample reflects one complete draw and no leftovers.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        engine.onDraw(new Canvas(bitmap), bounds);
        return bitmap.getPixel(x, y);
    }

    @Test
    public void thePhonesMessagesBecomeBroadcasts() {
        fromPhone("/shortcuts", Utils.pack(lights));
        // Broadcast intents accumulate in order, so indices 0, 1 and 2 match the three messages of
        // this test.
        Intent change = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.renmevel.action.SHORTCUT_CHANGE", change.getAction());
        assertEquals("Lights", ((Shortcut) change.getParcelableExtra("com.renmevel.extra.SHORTCUT")).getLabel());
        fromPhone("/shortcut-executed", new byte[]{0});
        // The zero byte must read as false. The default of true proves the extra was actually set
        // rather than missing.
        assertEquals(false, shadowOf(app).getBroadcastIntents().get(1).getBooleanExtra("com.renmevel.extra.EXECUTE_SUCCESS", true));
        fromPhone("/is-logged", new byte[]{1});
        assertEquals(true, shadowOf(app).getBroadcastIntents().get(2).getBooleanExtra("com.renmevel.extra.IS_LOGGED", false));
    }

    @Test
    public void theFaceShowsLoginThenTheShortcutAndATapSpinsUntilThePhoneAnswers() {
        ShortcutWatchFace face = Robolectric.setupService(ShortcutWatchFace.class);
        CanvasWatchFaceService.Engine engine = (CanvasWatchFaceService.Engine) ((WallpaperService) face).onCreateEngine();
        // The engine's lifecycle is driven by hand: create, empty properties, then a 320 by 320
        // surface before any draw.
        engine.onCreate(null);
        engine.onPropertiesChanged(new Bundle());
        engine.onSurfaceChanged(null, 0, 320, 320);
        ShadowLooper.idleMainLooper();
        // Before login, the left edge shows the background color and a fixed blue sits below the
        // center.
        assertEquals(ContextCompat.getColor(app, R.color.background), pixel(engine, 10, 160));
        assertEquals(Color.rgb(0x2d, 0x8c, 0xb7), pixel(engine, 160, 220));

        fromPhone("/is-logged", new byte[]{1});
        fromPhone("/shortcuts", Utils.pack(lights));
        // Once login and the shortcut arrive, the shortcut's red color shows near the bottom.
        assertEquals(Color.RED, pixel(engine, 160, 280));

        engine.onTapCommand(CanvasWatchFaceService.TAP_TYPE_TOUCH, 160, 245, 0);
        // Right after the tap, before the phone answers, a white pixel appears just above the
        // tapped area. The executed message then switches the bottom to the success color.
        assertEquals(Color.WHITE, pixel(engine, 159, 211));
        fromPhone("/shortcut-executed", new byte[]{1});
        assertEquals(ContextCompat.getColor(app, R.color.success), pixel(engine, 160, 280));
    }

    @Test
    public void theCarouselSendsATapOnItsShortcut() {
        final List<Message> sent = new ArrayList<>();
        Handler host = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Message.obtain copies the message because the looper recycles the original once
                // handleMessage returns.
                sent.add(Message.obtain(message));
            }
        };
        ShortcutsView view = new ShortcutsView(app, host);
        view.setShortcuts(Collections.singletonList(lights));
        view.measure(bounds);
        view.onTap(160, 245);
        ShadowLooper.idleMainLooper();
        // One tap yields two messages in order: what 200 first, then what 100. The second carries
        // the execute path and the packed shortcut, which unpacks back to id s1.
        assertEquals(200, sent.get(0).what);
        assertEquals(100, sent.get(1).what);
        assertEquals("/shortcut-execute", sent.get(1).getData().getString(Utils.KEY_PATH));
        assertEquals("s1", Utils.unpack(sent.get(1).getData().getByteArray(Utils.KEY_DATA), Shortcut.CREATOR).getId());
    }
}
