package com.renmevel;

import android.app.Application;
import android.content.Context;

import com.renmevel.app.ActivityTracker;
import com.renmevel.app.login.AccountInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.preference.UserPreference;

import dagger.Lazy;
import dagger.ObjectGraph;

import io.habit.analytics.SDK;

import javax.inject.Inject;

/**
 * Builds the app's graphs at start: the Dagger 2 component, and the Dagger 1 graph of the classes
 * that inject themselves, which takes the component's stateful services.
 */
public class App extends Application {

    @Inject
    PreferencesRepository preferencesRepository;

    @Inject
    Lazy<AccountInteractor> lazyAccountInteractor;

    private AppComponent component;
    private ObjectGraph objectGraph;

    public static App obtain(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);
        objectGraph = ObjectGraph.create(Modules.list(this));
        objectGraph.get(Bread.class).init();
        // The analytics SDK's receivers, in the manifest, read its store and sign-in from here on.
        SDK.INSTANCE.init(this);

        ActivityTracker activityTracker = new ActivityTracker();
        component.inject(activityTracker);
        registerActivityLifecycleCallbacks(activityTracker);
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * A class that names itself in a nested Module is injected through that module; the others
     * are named by AppModule.
     */
    public void inject(Object object) {
        Object module = nestedModule(object.getClass());
        if (module == null) {
            objectGraph.inject(object);
        } else {
            objectGraph.plus(module).inject(object);
        }
    }

    private static Object nestedModule(Class<?> type) {
        try {
            return Class.forName(type.getName() + "$Module").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void inject(Object object, Object... modules) {
        objectGraph.plus(modules).inject(object);
    }

    public UserPreference getUserPreference() {
        return objectGraph.get(UserPreference.class);
    }
}
