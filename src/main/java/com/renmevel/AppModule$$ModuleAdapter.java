/*
 * Lets Dagger 1 read AppModule without reflection. The constructor passes the module's injection
 * targets, includes and flags, and getBindings registers one provides-binding per @Provides
 * method, keyed by the provided type's full name. Each binding keeps the module instance given to
 * getBindings and calls the matching module method when the graph asks for a value. Only the
 * LoginService binding has a dependency, which the graph links through attach before any get.
 * Dagger 1 finds this class by the module's name plus $$ModuleAdapter, and nothing checks the key
 * strings or singleton flags against AppModule, so they must be kept in step by hand.
 */
package com.renmevel;

import android.app.Application;
import android.content.Context;
import com.renmevel.app.SignUserController;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.login.AccountInteractor;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.LoginService;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.RealtimeService;
import com.renmevel.services.ServicesModule;
import com.renmevel.util.okhttp.HttpRequest;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelApiService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import java.util.Set;
import javax.inject.Provider;

/**
 * ModuleAdapter<AppModule> ties this adapter to the module type, so getBindings receives an
 * AppModule and the adapters below can call its package-private methods directly.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Each members/ key names a class the graph may inject fields into. The list mirrors AppModule's
   * injects list, and ObjectGraph.inject on a class named by no module in the graph is rejected.
   */
  private static final String[] INJECTS = {
      "members/com.renmevel.Bread",
      "members/com.renmevel.util.preference.UserPreference",
      "members/com.renmevel.app.LoginFragment",
      "members/com.renmevel.app.NotificationsFragment",
      "members/com.renmevel.services.WearableDataLayerServiceListener",
      "members/com.renmevel.app.workers.WorkerExecutor",
      "members/com.renmevel.app.ProfilesController"
  };
  /**
   * Empty: this module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * ServicesModule joins any graph built from this module, so its bindings sit beside the ones
   * registered below.
   */
  private static final Class<?>[] INCLUDES = {
      ServicesModule.class
  };

  public AppModule$$ModuleAdapter() {
    // overrides false: these bindings may not replace others under the same key. complete false:
    // the graph accepts keys this module needs but doesn't bind, such as AccountInteractor.
    // library true: bindings that no class uses are not reported.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * The module needs the App: the graph is given its instance, so this is never called.
   */
  @Override public AppModule newModule() {
    // A graph that had to create AppModule itself, for instance through another module's includes,
    // would reach this and fail while being built.
    throw new UnsupportedOperationException("AppModule is passed to the graph");
  }

  /**
   * Runs when the graph is built. The map key is what an injection site looks up, so a field of
   * type Navigator resolves through the entry keyed com.renmevel.Navigator; two modules
   * contributing one key without overrides make the graph fail.
   */
  @Override public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.Navigator", new ProvideNavigatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.services.LoginService", new ProvideLoginServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.services.RealtimeService", new ProvideRealtimeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.app.analytics.AnalyticsTracker", new ProvideAnalyticsTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.app.SignUserController", new ProvideSignUserControllerProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.app.tiles.ModelsStore", new ProvideModelsStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.services.PreferencesRepository", new ProvidePreferencesRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.app.userprofile.UserPreferences2", new ProvideUserPreferences2ProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.okhttp.HttpRequest", new ProvideHttpRequestProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.retrofit.AuthService", new ProvideAuthServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.retrofit.UserService", new ProvideUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.retrofit.ChannelService", new ProvideChannelServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.retrofit.RenmevelCoreService", new ProvideRenmevelCoreServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.retrofit.RenmevelApiService", new ProvideRenmevelApiServiceProvidesAdapter(module));
  }

  /**
   * Singleton binding: the true passed to super has the graph keep the first result, so every
   * Context injection sees one object, here the App itself.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final AppModule module;

    public ProvideContextProvidesAdapter(AppModule module) {
      // The arguments are the key, the singleton flag, and the module and method names, which only
      // describe the binding, as in graph error messages.
      super("android.content.Context", true, "com.renmevel.AppModule", "provideContext");
      this.module = module;
      // The library flag is set per binding, so a key that nothing injects isn't reported as
      // unused.
      setLibrary(true);
    }

    /**
     * Calls the module whenever the graph passes a request through; for this singleton that
     * happens once.
     */
    @Override public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final AppModule module;

    public ProvideApplicationProvidesAdapter(AppModule module) {
      super("android.app.Application", true, "com.renmevel.AppModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override public Application get() {
      return module.provideApplication();
    }
  }

  public static final class ProvideNavigatorProvidesAdapter extends ProvidesBinding<Navigator> implements Provider<Navigator> {
    private final AppModule module;

    public ProvideNavigatorProvidesAdapter(AppModule module) {
      // true: one ActivityNavigator per graph, made on first request and then reused.
      super("com.renmevel.Navigator", true, "com.renmevel.AppModule", "provideNavigator");
      this.module = module;
      setLibrary(true);
    }

    @Override public Navigator get() {
      return module.provideNavigator();
    }
  }

  /**
   * The only adapter here with a dependency: the graph calls attach, then getDependencies, and
   * only after linking calls get.
   */
  public static final class ProvideLoginServiceProvidesAdapter extends ProvidesBinding<LoginService> implements Provider<LoginService> {
    private final AppModule module;
    /**
     * Null until attach runs; a get before linking would throw NullPointerException.
     */
    private Binding<AccountInteractor> accountInteractor;

    public ProvideLoginServiceProvidesAdapter(AppModule module) {
      // false: unscoped, so every injection asks the module again and gets whatever the
      // AccountInteractor binding yields at that moment.
      super("com.renmevel.services.LoginService", false, "com.renmevel.AppModule", "provideLoginService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Asks the linker for the AccountInteractor key. AppModule.class names the requester, and
      // the class loader is where the type is looked up.
      accountInteractor = (Binding<AccountInteractor>) linker.requestBinding("com.renmevel.app.login.AccountInteractor", AppModule.class, getClass().getClassLoader());
    }

    /**
     * Lists the dependency so the graph can check that it is bound and detect cycles. The members
     * set stays empty because this binding injects no fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(accountInteractor);
    }

    /**
     * Fetches the interactor through its binding on each call and hands it to the module, which
     * returns it unchanged as the LoginService.
     */
    @Override public LoginService get() {
      return module.provideLoginService(accountInteractor.get());
    }
  }

  public static final class ProvideRealtimeServiceProvidesAdapter extends ProvidesBinding<RealtimeService> implements Provider<RealtimeService> {
    private final AppModule module;

    public ProvideRealtimeServiceProvidesAdapter(AppModule module) {
      // false: each get calls the module, which goes to App's component again. Whether the same
      // RealtimeService comes back depends on the component, not on this graph.
      super("com.renmevel.services.RealtimeService", false, "com.renmevel.AppModule", "provideRealtimeService");
      this.module = module;
      setLibrary(true);
    }

    @Override public RealtimeService get() {
      return module.provideRealtimeService();
    }
  }

  public static final class ProvideAnalyticsTrackerProvidesAdapter extends ProvidesBinding<AnalyticsTracker> implements Provider<AnalyticsTracker> {
    private final AppModule module;

    public ProvideAnalyticsTrackerProvidesAdapter(AppModule module) {
      // Like the bindings that follow, this one is unscoped and has no dependencies: the value
      // comes straight from App's component.
      super("com.renmevel.app.analytics.AnalyticsTracker", false, "com.renmevel.AppModule", "provideAnalyticsTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnalyticsTracker get() {
      return module.provideAnalyticsTracker();
    }
  }

  public static final class ProvideSignUserControllerProvidesAdapter extends ProvidesBinding<SignUserController> implements Provider<SignUserController> {
    private final AppModule module;

    public ProvideSignUserControllerProvidesAdapter(AppModule module) {
      super("com.renmevel.app.SignUserController", false, "com.renmevel.AppModule", "provideSignUserController");
      this.module = module;
      setLibrary(true);
    }

    @Override public SignUserController get() {
      return module.provideSignUserController();
    }
  }

  public static final class ProvideModelsStoreProvidesAdapter extends ProvidesBinding<ModelsStore> implements Provider<ModelsStore> {
    private final AppModule module;

    public ProvideModelsStoreProvidesAdapter(AppModule module) {
      super("com.renmevel.app.tiles.ModelsStore", false, "com.renmevel.AppModule", "provideModelsStore");
      this.module = module;
      setLibrary(true);
    }

    @Override public ModelsStore get() {
      return module.provideModelsStore();
    }
  }

  /**
   * App also gets PreferencesRepository injected by the component; this binding hands Dagger 1
   * classes the object from the same component method.
   */
  public static final class ProvidePreferencesRepositoryProvidesAdapter extends ProvidesBinding<PreferencesRepository> implements Provider<PreferencesRepository> {
    private final AppModule module;

    public ProvidePreferencesRepositoryProvidesAdapter(AppModule module) {
      super("com.renmevel.services.PreferencesRepository", false, "com.renmevel.AppModule", "providePreferencesRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override public PreferencesRepository get() {
      return module.providePreferencesRepository();
    }
  }

  public static final class ProvideUserPreferences2ProvidesAdapter extends ProvidesBinding<UserPreferences2> implements Provider<UserPreferences2> {
    private final AppModule module;

    public ProvideUserPreferences2ProvidesAdapter(AppModule module) {
      super("com.renmevel.app.userprofile.UserPreferences2", false, "com.renmevel.AppModule", "provideUserPreferences2");
      this.module = module;
      setLibrary(true);
    }

    @Override public UserPreferences2 get() {
      return module.provideUserPreferences2();
    }
  }

  public static final class ProvideHttpRequestProvidesAdapter extends ProvidesBinding<HttpRequest> implements Provider<HttpRequest> {
    private final AppModule module;

    public ProvideHttpRequestProvidesAdapter(AppModule module) {
      super("com.renmevel.util.okhttp.HttpRequest", false, "com.renmevel.AppModule", "provideHttpRequest");
      this.module = module;
      setLibrary(true);
    }

    @Override public HttpRequest get() {
      return module.provideHttpRequest();
    }
  }

  public static final class ProvideAuthServiceProvidesAdapter extends ProvidesBinding<AuthService> implements Provider<AuthService> {
    private final AppModule module;

    public ProvideAuthServiceProvidesAdapter(AppModule module) {
      super("com.renmevel.util.retrofit.AuthService", false, "com.renmevel.AppModule", "provideAuthService");
      this.module = module;
      setLibrary(true);
    }

    @Override public AuthService get() {
      return module.provideAuthService();
    }
  }

  public static final class ProvideUserServiceProvidesAdapter extends ProvidesBinding<UserService> implements Provider<UserService> {
    private final AppModule module;

    public ProvideUserServiceProvidesAdapter(AppModule module) {
      super("com.renmevel.util.retrofit.UserService", false, "com.renmevel.AppModule", "provideUserService");
      this.module = module;
      setLibrary(true);
    }

    @Override public UserService get() {
      return module.provideUserService();
    }
  }

  public static final class ProvideChannelServiceProvidesAdapter extends ProvidesBinding<ChannelService> implements Provider<ChannelService> {
    private final AppModule module;

    public ProvideChannelServiceProvidesAdapter(AppModule module) {
      super("com.renmevel.util.retrofit.ChannelService", false, "com.renmevel.AppModule", "provideChannelService");
      this.module = module;
      setLibrary(true);
    }

    @Override public ChannelService get() {
      return module.provideChannelService();
    }
  }

  public static final class ProvideRenmevelCoreServiceProvidesAdapter extends ProvidesBinding<RenmevelCoreService> implements Provider<RenmevelCoreService> {
    private final AppModule module;

    public ProvideRenmevelCoreServiceProvidesAdapter(AppModule module) {
      // The key must spell the type's full name exactly; a typo compiles but leaves the type
      // unbound, and the graph fails when it links.
      super("com.renmevel.util.retrofit.RenmevelCoreService", false, "com.renmevel.AppModule", "provideRenmevelCoreService");
      this.module = module;
      setLibrary(true);
    }

    @Override public RenmevelCoreService get() {
      return module.provideRenmevelCoreService();
    }
  }

  public static final class ProvideRenmevelApiServiceProvidesAdapter extends ProvidesBinding<RenmevelApiService> implements Provider<RenmevelApiService> {
    private final AppModule module;

    public ProvideRenmevelApiServiceProvidesAdapter(AppModule module) {
      super("com.renmevel.util.retrofit.RenmevelApiService", false, "com.renmevel.AppModule", "provideRenmevelApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override public RenmevelApiService get() {
      return module.provideRenmevelApiService();
    }
  }
}
