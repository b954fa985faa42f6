/*
 * Supplies the Dagger 1 graph that App builds after its component. It provides the App itself as
 * Context and Application, a Navigator over it, LoginService as the AccountInteractor, and a set
 * of services read from the component on each request. Because those methods call
 * app.getComponent(), they resolve only once App.onCreate has built the component, which it does
 * before creating the graph. The graph reaches these methods through AppModule$$ModuleAdapter,
 * which mirrors the flags here.
 */
package com.renmevel;

import android.app.Application;
import android.content.Context;

import com.renmevel.app.LoginFragment;
import com.renmevel.app.NotificationsFragment;
import com.renmevel.app.ProfilesController;
import com.renmevel.app.SignUserController;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.login.AccountInteractor;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.app.workers.WorkerExecutor;
import com.renmevel.services.LoginService;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.RealtimeService;
import com.renmevel.services.ServicesModule;
import com.renmevel.services.WearableDataLayerServiceListener;
import com.renmevel.util.okhttp.HttpRequest;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.RenmevelApiService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application's own bindings. In the Dagger 1 graph it is the root: it includes the service
 * modules, names the classes that inject themselves, and hands them the component's stateful
 * services, so that both graphs share one of each.
 */
@Module(
        injects = {
                Bread.class,
                UserPreference.class,
                LoginFragment.class,
                NotificationsFragment.class,
                WearableDataLayerServiceListener.class,
                WorkerExecutor.class,
                ProfilesController.class
        },
        includes = ServicesModule.class,
        complete = false,
        library = true
)
public class AppModule {

    // Held for the graph's lifetime; the Context and Application bindings both return this same
    // object.
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides @Singleton Context provideContext() {
        return app;
    }

    @Provides @Singleton Application provideApplication() {
        return app;
    }

    // Singleton, so there is one ActivityNavigator per graph, built on the App, and its intents
    // carry the app's package.
    @Provides @Singleton Navigator provideNavigator() {
        return new ActivityNavigator(app);
    }

    /**
     * The old screens' sign-in service is the account interactor.
     */
    @Provides LoginService provideLoginService(AccountInteractor accountInteractor) {
        // Works because AccountInteractor is a LoginService; unscoped, so each request returns
        // whatever the graph's AccountInteractor binding gives.
        return accountInteractor;
    }

    // Dagger 1 only: the component's instances.

    @Provides RealtimeService provideRealtimeService() {
        // The component's realtime() result is cast, so the object it returns must also be a
        // RealtimeService or this throws ClassCastException. Like the methods below, this one
        // throws if called before App.onCreate sets the component.
        return (RealtimeService) app.getComponent().realtime();
    }

    @Provides AnalyticsTracker provideAnalyticsTracker() {
        return app.getComponent().analyticsTracker();
    }

    @Provides SignUserController provideSignUserController() {
        return app.getComponent().signUserController();
    }

    @Provides ModelsStore provideModelsStore() {
        return app.getComponent().modelsStore();
    }

    @Provides PreferencesRepository providePreferencesRepository() {
        return app.getComponent().preferencesRepository();
    }

    @Provides UserPreferences2 provideUserPreferences2() {
        return app.getComponent().userPreferences2();
    }

    @Provides HttpRequest provideHttpRequest() {
        return app.getComponent().httpRequest();
    }

    @Provides AuthService provideAuthService() {
        return app.getComponent().authService();
    }

    @Provides UserService provideUserService() {
        return app.getComponent().userService();
    }

    @Provides ChannelService provideChannelService() {
        return app.getComponent().channelService();
    }

    @Provides RenmevelCoreService provideRenmevelCoreService() {
        return app.getComponent().renmevelCoreService();
    }

    @Provides RenmevelApiService provideRenmevelApiService() {
        // A binding added here also needs its key, adapter class and getBindings line in
        // AppModule$$ModuleAdapter.
        return app.getComponent().renmevelApiService();
    }
}
