/*
 * Shows the app as a user would see it against the local servers. run starts the REST server from
 * run/seed and a realtime server, and optionally signs in. It then starts the launcher and builds
 * each activity that the current one starts, until one starts no other. The last activity's
 * visible texts are printed and its view tree is rendered to a PNG named after its class. Both
 * servers are stopped in finally, whatever happens in between.
 */
package com.renmevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevel.app.LauncherActivity;
import com.renmevel.model.Me;
import com.renmevel.model.User;
import com.renmevel.util.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import loopback.RealtimeServer;
import loopback.RestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the loopback servers on the settings' ports, seeded from run/seed,
 * then the app from its launcher to the screen it shows. Prints that screen's texts and writes its
 * picture to target/start/. Not a test: surefire runs it only when asked with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        RestServer rest = new RestServer(new File("run/seed")).open("/cdn/").open("/site/widgets/").start(8077);
        RealtimeServer realtime = RealtimeServer.start(8078);
        rest.setRealtimeUrl(realtime.url());
        try {
            String user = System.getProperty("start.user");
            if (user != null) {
                signIn(user.split(":", 2));
            }
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next;
            // Each pass builds the activity named by the last started intent's component, passing
            // that intent, so the loop ends on the first screen that starts nothing.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            // Advancing the main looper by two seconds runs posted and delayed work before the
            // views are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(screen.getWindow().getDecorView());
            picture(screen.getWindow().getDecorView(), new File("target/start/" + screen.getClass().getSimpleName() + ".png"));
        } finally {
            realtime.stop();
            rest.stop();
        }
    }

    /**
     * Signs in as the user does on the e-mail path: -Dstart.user=email:password.
     */
    private static void signIn(String[] user) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        CompletableFuture<User> signedIn = new CompletableFuture<>();
        app.lazyAccountInteractor.get().login(new Me(null, null, user[0], null, "email", null, user[1]), new Callback<User>() {
            @Override
            public void onResult(User result) {
                signedIn.complete(result);
            }

            @Override
            public void onError(Exception e) {
                signedIn.completeExceptionally(e);
            }
        });
        // Waits at most 200 rounds of 50 ms, about 10 s, idling the main looper so that callbacks
        // posted there run. If sign-in is still not done, get() below blocks, and an exception
        // passed to onError surfaces from it as an ExecutionException.
        for (int i = 0; i < 200 && !signedIn.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Signed in: " + signedIn.get().getEmail());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void picture(View root, File out) throws Exception {
        int width = 480;
        int height = 800;
        // The view is measured and laid out at exactly 480 by 800 before drawing, since a view
        // that has not been laid out has no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out);
    }
}
