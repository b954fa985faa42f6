package com.renmevel.app.cards;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renmevel.App;
import com.renmevel.model.User;
import com.renmevel.model.user.Authorization;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.AuthService;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import loopback.RestServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A user signed in to a loopback REST server on a free port; requests and results run in line,
 * so a screen shows a result as soon as it asked for it.
 */
public class LoopbackUser extends ExternalResource {

    public static final String USER = "/v3/legacy/users/owner-1/";

    public final App app = (App) RuntimeEnvironment.getApplication();
    public RestServer server;
    public Authorization authorization;

    @Override
    protected void before() throws Exception {
        // A bound click turns clicks off until a runnable on the main looper turns them on again;
        // a test that ended before it ran would leave them off here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new RestServer().start(0);
        server.addAccount("owner-1", "ann@example.com", "secret", "Ann", "auth-1");
        // The authorization names the server's endpoint, which the user's services then call.
        authorization = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AuthService.class).authorize("app", "ann@example.com", "secret").blockingFirst();
        PreferencesRepository preferencesRepository = app.getComponent().preferencesRepository();
        preferencesRepository.setAuthorization(authorization);
        preferencesRepository.setUser(new Gson().fromJson("{\"id\":\"owner-1\",\"authToken\":\"auth-1\"}", User.class));
    }

    @Override
    protected void after() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** From now on every request is refused (401) and the token can't be refreshed. */
    public void refuse() {
        authorization.setRefreshToken(null);
        app.getComponent().preferencesRepository().setAuthorization(authorization);
        server.expireTokens();
    }

    /** Stores the document under the user's path. */
    public void put(String path, String json) {
        server.put(USER + path, JsonParser.parseString(json));
    }

    public JsonElement document(String path) {
        return server.document(path);
    }

    public RestServer.Request last() {
        return server.lastRequest();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a phone's screen, so that lists make their rows. */
    public static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** Clicks the view that shows the text, or the nearest of its parents that takes clicks. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view under root whose text is the text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
