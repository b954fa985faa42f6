/*
 * Wires and holds the app's object graph. Builder.build collects three modules, the constructor
 * fills every provider field through initialize, and after that the component hands out shared
 * objects through accessor methods and fills the fields of framework-created objects through the
 * public inject overloads. Each inject overload passes the object to a private inject helper,
 * which sets members one at a time from providers or from private get methods. Providers wrapped
 * in DoubleCheck build their object on the first get() and reuse it for the life of this component
 * instance. The private get methods build a new composite object out of those shared pieces on
 * every call.
 */
package com.renmevel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmevel.app.ActivityTracker;
import com.renmevel.app.ActivityTracker_MembersInjector;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.HomeActivity_MembersInjector;
import com.renmevel.app.InterfaceActivity;
import com.renmevel.app.InterfaceActivity_MembersInjector;
import com.renmevel.app.InterfaceSettingsActivity;
import com.renmevel.app.InterfaceSettingsActivity_MembersInjector;
import com.renmevel.app.LauncherActivity;
import com.renmevel.app.LauncherActivity_MembersInjector;
import com.renmevel.app.ProfilesActivity;
import com.renmevel.app.ProfilesActivity_MembersInjector;
import com.renmevel.app.SignUserController;
import com.renmevel.app.SignUserController_Factory;
import com.renmevel.app.UserFragment;
import com.renmevel.app.UserFragment_MembersInjector;
import com.renmevel.app.WebViewActivity;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.analytics.AnalyticsTracker_Factory;
import com.renmevel.app.auth.AuthActivity;
import com.renmevel.app.auth.AuthActivity_MembersInjector;
import com.renmevel.app.cards.CardContainer;
import com.renmevel.app.cards.CardContainer_MembersInjector;
import com.renmevel.app.cards.CardFragment;
import com.renmevel.app.cards.CardFragment_MembersInjector;
import com.renmevel.app.cards.CardsController;
import com.renmevel.app.cards.DevicePickActivityCards;
import com.renmevel.app.cards.DevicePickActivityCards_MembersInjector;
import com.renmevel.app.cards.FieldTimeContainer;
import com.renmevel.app.cards.FieldTimeContainer_MembersInjector;
import com.renmevel.app.cards.productdetails.ProductDetailsActivity;
import com.renmevel.app.cards.productdetails.ProductDetailsActivity_MembersInjector;
import com.renmevel.app.cards.productdetails.ProductDetailsAdapter;
import com.renmevel.app.cards.productdetails.ProductDetailsAdapter_MembersInjector;
import com.renmevel.app.location.LocationService;
import com.renmevel.app.location.LocationService_MembersInjector;
import com.renmevel.app.login.AccountInteractor;
import com.renmevel.app.login.AccountInteractor_Factory;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.app.login.LoginActivity;
import com.renmevel.app.login.LoginActivity_MembersInjector;
import com.renmevel.app.login.ResetPasswordActivity;
import com.renmevel.app.login.ResetPasswordActivity_MembersInjector;
import com.renmevel.app.login.SignUpActivity;
import com.renmevel.app.login.SignUpActivity_MembersInjector;
import com.renmevel.app.notifications.AzureNotificationsHandler;
import com.renmevel.app.notifications.AzureNotificationsHandler_MembersInjector;
import com.renmevel.app.notifications.MyFirebaseMessagingService;
import com.renmevel.app.notifications.MyFirebaseMessagingService_MembersInjector;
import com.renmevel.app.notifications.NotificationsInteractor;
import com.renmevel.app.profiles.BundleCardsActivity;
import com.renmevel.app.profiles.BundleCardsActivity_CardRecipeView_MembersInjector;
import com.renmevel.app.profiles.BundleCardsActivity_MembersInjector;
import com.renmevel.app.profiles.BundleFlow;
import com.renmevel.app.profiles.BundleFlow_Factory;
import com.renmevel.app.profiles.BundleInteractor;
import com.renmevel.app.profiles.FibaroApi;
import com.renmevel.app.profiles.ProfilesInteractor;
import com.renmevel.app.profiles.ProfilesPresenter;
import com.renmevel.app.profiles.RecipeCardsActivity;
import com.renmevel.app.profiles.RecipeCardsActivity_MembersInjector;
import com.renmevel.app.profiles.RecipeInteractor;
import com.renmevel.app.profiles.RecipeInteractor2;
import com.renmevel.app.profiles.RecipeNavigator;
import com.renmevel.app.profiles.RecipeNavigator_Factory;
import com.renmevel.app.profiles.RecipeOAuthActivity;
import com.renmevel.app.profiles.RecipeOAuthActivity_MembersInjector;
import com.renmevel.app.profiles.RecipePresenter;
import com.renmevel.app.profiles.RecipeShowInfoActivity;
import com.renmevel.app.profiles.RecipeShowInfoActivity_MembersInjector;
import com.renmevel.app.profiles.SummaryActivity;
import com.renmevel.app.profiles.SummaryActivity_MembersInjector;
import com.renmevel.app.profiles.TutorialActivity;
import com.renmevel.app.profiles.TutorialActivity_MembersInjector;
import com.renmevel.app.receivers.BootReceiver;
import com.renmevel.app.receivers.BootReceiver_MembersInjector;
import com.renmevel.app.receivers.CallReceiver;
import com.renmevel.app.receivers.CallReceiver_MembersInjector;
import com.renmevel.app.receivers.LocationReceiver2;
import com.renmevel.app.receivers.LocationReceiver2_MembersInjector;
import com.renmevel.app.receivers.SmsReceiver;
import com.renmevel.app.receivers.SmsReceiver_MembersInjector;
import com.renmevel.app.receivers.UpdateReceiver;
import com.renmevel.app.receivers.UpdateReceiver_MembersInjector;
import com.renmevel.app.shortcuts.ShortcutWidgetProvider;
import com.renmevel.app.shortcuts.ShortcutWidgetProvider_MembersInjector;
import com.renmevel.app.shortcuts.ShortcutsActivity;
import com.renmevel.app.shortcuts.ShortcutsActivity2;
import com.renmevel.app.shortcuts.ShortcutsActivity2_MembersInjector;
import com.renmevel.app.shortcuts.ShortcutsActivity_MembersInjector;
import com.renmevel.app.shortcuts.ShortcutsController;
import com.renmevel.app.shortcuts.ShortcutsController_Factory;
import com.renmevel.app.shortcuts.ShortcutsController_MembersInjector;
import com.renmevel.app.shortcuts.ShortcutsInteractor;
import com.renmevel.app.shortcuts.ShortcutsPresenter;
import com.renmevel.app.tiles.EditGroupActivity;
import com.renmevel.app.tiles.EditGroupActivity_MembersInjector;
import com.renmevel.app.tiles.InterfacePresenter2;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.ModelsStore_Factory;
import com.renmevel.app.tiles.TileControlHolder;
import com.renmevel.app.tiles.TileControlHolder_MembersInjector;
import com.renmevel.app.tiles.TileGroupsFragment;
import com.renmevel.app.tiles.TileGroupsFragment_MembersInjector;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.app.tiles.TilesFragment;
import com.renmevel.app.tiles.TilesFragment_MembersInjector;
import com.renmevel.app.tiles.TilesHolder;
import com.renmevel.app.tiles.TilesHolder_MembersInjector;
import com.renmevel.app.userprofile.AboutActivity;
import com.renmevel.app.userprofile.AboutActivity_MembersInjector;
import com.renmevel.app.userprofile.FeedbackActivity;
import com.renmevel.app.userprofile.FeedbackActivity_MembersInjector;
import com.renmevel.app.userprofile.NewUserPhotoActivity;
import com.renmevel.app.userprofile.NewUserPhotoActivity_MembersInjector;
import com.renmevel.app.userprofile.PlacesActivity;
import com.renmevel.app.userprofile.PlacesActivity_MembersInjector;
import com.renmevel.app.userprofile.SettingsActivity;
import com.renmevel.app.userprofile.SettingsActivity_MembersInjector;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.app.workers.DevicePickerActivity;
import com.renmevel.app.workers.DevicePickerActivity_MembersInjector;
import com.renmevel.app.workers.DevicePickerMashData;
import com.renmevel.app.workers.RulesBuilder;
import com.renmevel.app.workers.RulesBuilderController;
import com.renmevel.app.workers.RulesBuilderController_Factory;
import com.renmevel.app.workers.RulesBuilderController_MembersInjector;
import com.renmevel.app.workers.RulesBuilder_MembersInjector;
import com.renmevel.app.workers.WorkerWebviewActivity;
import com.renmevel.app.workers.WorkerWebviewActivity_MembersInjector;
import com.renmevel.app.workers.WorkersController;
import com.renmevel.app.workers.WorkersController_MembersInjector;
import com.renmevel.app.workers.WorkersFragment;
import com.renmevel.app.workers.WorkersFragment_MembersInjector;
import com.renmevel.services.CustomServicesModule;
import com.renmevel.services.CustomServicesModule_GetAuthorizationInterceptorFactory;
import com.renmevel.services.CustomServicesModule_ProvideAnalyticsService4Factory;
import com.renmevel.services.CustomServicesModule_ProvideAuthServiceFactory;
import com.renmevel.services.CustomServicesModule_ProvideAuthenticatorFactory;
import com.renmevel.services.CustomServicesModule_ProvideCdnServiceFactory;
import com.renmevel.services.CustomServicesModule_ProvideChannelServiceFactory;
import com.renmevel.services.CustomServicesModule_ProvideIOSchedulerFactory;
import com.renmevel.services.CustomServicesModule_ProvideMainSchedulerFactory;
import com.renmevel.services.CustomServicesModule_ProvideMockUserServiceFactory;
import com.renmevel.services.CustomServicesModule_ProvideRenmevelApiServiceFactory;
import com.renmevel.services.CustomServicesModule_ProvideRenmevelCoreServiceFactory;
import com.renmevel.services.CustomServicesModule_ProvidePreferencesRepositoryFactory;
import com.renmevel.services.CustomServicesModule_ProvideRealtimeFactory;
import com.renmevel.services.CustomServicesModule_ProvideSharedPreferencesFactory;
import com.renmevel.services.CustomServicesModule_ProvideUserServiceFactory;
import com.renmevel.services.ExternalServicesModule;
import com.renmevel.services.ExternalServicesModule_ProvideGsonFactory;
import com.renmevel.services.ExternalServicesModule_ProvideOkHttpClientFactory;
import com.renmevel.services.GroupsInteractor;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.LocationInteractor_Factory;
import com.renmevel.services.NetworkInfoService;
import com.renmevel.services.NetworkInfoService_Factory;
import com.renmevel.services.NetworkInfoService_MembersInjector;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.services.UPnPService;
import com.renmevel.services.UPnPService_Factory;
import com.renmevel.services.UPnPService_MembersInjector;
import com.renmevel.services.UdpService;
import com.renmevel.util.VersionUtil_Factory;
import com.renmevel.util.okhttp.HttpRequest;
import com.renmevel.util.okhttp.HttpRequest_Factory;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.CdnService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelApiService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.ui.ijk.VideoFrame;
import com.renmevel.util.ui.ijk.VideoFrame_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.habit.analytics.Tracker;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {

    /**
     * Kept as a field, unlike the other two modules, because the scheduler factory methods are
     * called with it long after initialize returns. Every get method or inject helper that needs a
     * main or IO scheduler asks the module again at that moment; schedulers are not cached in a
     * provider field.
     */
    private final CustomServicesModule customServicesModule;
    /**
     * Each provider field is assigned exactly once, inside initialize. Fields wrapped in
     * DoubleCheck return one cached object per component. The others go back to their factory on
     * every get().
     */
    private Provider<Context> provideContextProvider;
    /**
     * Read only by the SharedPreferences factory in initialize. No inject helper or accessor uses
     * the Application directly.
     */
    private Provider<Application> provideApplicationProvider;
    /**
     * Consumed only by the PreferencesRepository factory, so the raw SharedPreferences are reached
     * through the repository everywhere else in this component.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * The most widely shared dependency here. It feeds the authenticator, the authorization
     * interceptor, the user, core and channel services, the analytics tracker, HttpRequest, and
     * most inject helpers, so a change to how it is built reaches almost every object.
     */
    private Provider<PreferencesRepository> providePreferencesRepositoryProvider;
    /**
     * Built from Context alone. Its consumers are the authenticator, both routes that build an
     * AccountInteractor, the reset-password and launcher screens, and the authService accessor.
     */
    private Provider<AuthService> provideAuthServiceProvider;
    /**
     * Used only as an input to the AnalyticsTracker factory. Screens receive AnalyticsTracker,
     * never this Tracker.
     */
    private Provider<Tracker> provideAnalyticsService4Provider;
    /**
     * Shared analytics entry point. It is also an input to Realtime, so Realtime cannot be created
     * before this tracker exists.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * One cached Authenticator, shared by the user, core and channel services because each of
     * their factories receives this same provider.
     */
    private Provider<Authenticator> provideAuthenticatorProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() by a service factory calls the module method
     * again. The three services that take it are not guaranteed to share one interceptor object.
     */
    private Provider<Interceptor> getAuthorizationInterceptorProvider;
    /**
     * Cached user service. DoubleCheck.lazy over this provider returns a view that resolves to the
     * same cached instance, so lazy and eager consumers share one object.
     */
    private Provider<UserService> provideUserServiceProvider;
    /**
     * Unscoped factory whose only consumer is the Lazy handed to App. The LoginActivity and
     * SignUpActivity paths use getAccountInteractor instead and get separate instances.
     */
    private Provider<AccountInteractor> accountInteractorProvider;
    /**
     * Cached core service. Its inputs are the preferences repository plus the shared authenticator
     * and interceptor provider; it takes no Context.
     */
    private Provider<RenmevelCoreService> provideRenmevelCoreServiceProvider;
    /**
     * Supplied by AppModule and cached, so every screen injected with a Navigator receives the
     * same one.
     */
    private Provider<Navigator> provideNavigatorProvider;
    /**
     * Cached channel service, built from the same three network inputs as the core service. Nearly
     * every recipe, bundle and tile object depends on it.
     */
    private Provider<ChannelService> provideChannelServiceProvider;
    /**
     * Created with no inputs and cached. Every screen and presenter injected with it (profiles,
     * tutorial, bundle cards, summary, auth) reads and writes one shared BundleFlow.
     */
    private Provider<BundleFlow> bundleFlowProvider;
    /**
     * One cached Gson, reused for HttpRequest, NetworkInfoService, the interface and device picker
     * screens, the workers controller and the rules builder classes.
     */
    private Provider<Gson> provideGsonProvider;
    /**
     * Cached; its factory takes the analytics tracker provider, which is why it is assigned after
     * that field in initialize.
     */
    private Provider<Realtime> provideRealtimeProvider;
    /**
     * Unscoped client provider. Its only consumer is the cached HttpRequest, so in practice it is
     * asked for when that HttpRequest is first built.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Cached HTTP helper built from preferences, the OkHttp client and Gson. Each RecipeInteractor
     * built here receives this same instance.
     */
    private Provider<HttpRequest> httpRequestProvider;
    /**
     * Cached with no inputs. The profiles, recipe screens and presenters all share one
     * RecipeNavigator.
     */
    private Provider<RecipeNavigator> recipeNavigatorProvider;
    /**
     * Cached with no inputs. It is one shared store for the interface, tile, device picker, worker
     * and rules screens and for SignUserController.
     */
    private Provider<ModelsStore> modelsStoreProvider;
    /**
     * Cached API service built from Context. It is reached by InterfacePresenter2 and the
     * renmevelApiService accessor.
     */
    private Provider<RenmevelApiService> provideRenmevelApiServiceProvider;
    /**
     * Unscoped factory with the same inputs as getLocationInteractor. It feeds
     * SignUserController's factory and the Lazy given to BootReceiver.
     */
    private Provider<LocationInteractor> locationInteractorProvider;
    /**
     * Cached service built from Context; it is read by TilesController and WorkersFragment.
     */
    private Provider<CdnService> provideCdnServiceProvider;
    /**
     * Cached, so HomeActivity, UserFragment and LauncherActivity's Lazy all resolve to one
     * controller.
     */
    private Provider<SignUserController> signUserControllerProvider;
    /**
     * A second UserService binding with only the module as input. Its only consumer is
     * ShortcutsController, which receives it next to the regular user service.
     */
    private Provider<UserService> provideMockUserServiceProvider;

    /**
     * Private, so Builder.build is the only way in, and build has already replaced missing
     * optional modules with defaults by then.
     */
    private DaggerAppComponent(AppModule appModuleParam, CustomServicesModule customServicesModuleParam, ExternalServicesModule externalServicesModuleParam) {
        this.customServicesModule = customServicesModuleParam;
        // Must run before any accessor or inject call, because until it returns every provider
        // field is null.
        initialize(appModuleParam, customServicesModuleParam, externalServicesModuleParam);
    }

    /**
     * Start here: set at least appModule on the builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new interactor on every call. The user service is passed as a Lazy, so it is first
     * resolved when the interactor calls get(). The repository and Context are resolved now.
     */
    private NotificationsInteractor getNotificationsInteractor() {
        return new NotificationsInteractor(
                DoubleCheck.lazy(provideUserServiceProvider),
                providePreferencesRepositoryProvider.get(),
                provideContextProvider.get()
        );
    }

    /**
     * Bypasses locationInteractorProvider and calls the constructor directly, so each call
     * (HomeActivity, PlacesActivity, CardFragment, WorkersFragment and others) gets its own
     * interactor sharing the cached context, preferences and core service.
     */
    private LocationInteractor getLocationInteractor() {
        return new LocationInteractor(
                provideContextProvider.get(),
                providePreferencesRepositoryProvider.get(),
                provideRenmevelCoreServiceProvider.get()
        );
    }

    /**
     * Builds a new interactor per call. getBundleInteractor calls this internally, so an object
     * given both a bundle interactor and a profiles interactor ends up holding two distinct
     * ProfilesInteractor instances.
     */
    private ProfilesInteractor getProfilesInteractor() {
        return new ProfilesInteractor(
                provideChannelServiceProvider.get(),
                provideUserServiceProvider.get(),
                providePreferencesRepositoryProvider.get(),
                provideGsonProvider.get()
        );
    }

    /**
     * Builds a nested ProfilesInteractor of its own through getProfilesInteractor rather than
     * sharing one with its caller.
     */
    private BundleInteractor getBundleInteractor() {
        return new BundleInteractor(
                provideChannelServiceProvider.get(),
                getProfilesInteractor(),
                provideRealtimeProvider.get(),
                providePreferencesRepositoryProvider.get()
        );
    }

    /**
     * Builds a new instance from the cached channel service and preferences repository on each
     * call.
     */
    private RecipeInteractor2 getRecipeInteractor2() {
        return new RecipeInteractor2(
                provideChannelServiceProvider.get(),
                providePreferencesRepositoryProvider.get()
        );
    }

    /**
     * Two steps: the no-argument factory creates the object, then injectUPnPService sets its
     * Context field. Returning before the second step would leave that field unset.
     */
    private UPnPService getUPnPService() {
        return injectUPnPService(
                UPnPService_Factory.newInstance()
        );
    }

    /**
     * Same two-step pattern as getUPnPService, with Context and Gson set as fields after
     * construction.
     */
    private NetworkInfoService getNetworkInfoService() {
        return injectNetworkInfoService(NetworkInfoService_Factory.newInstance());
    }

    /**
     * Each call creates a fresh UPnPService, NetworkInfoService and UdpService plus new scheduler
     * lookups, so no two RecipeInteractor instances share these helpers. The main scheduler is
     * passed before the IO scheduler here, the reverse of the order in getCardsController.
     */
    private RecipeInteractor getRecipeInteractor() {
        return new RecipeInteractor(
                provideContextProvider.get(),
                httpRequestProvider.get(),
                getUPnPService(),
                getNetworkInfoService(),
                new UdpService(),
                CustomServicesModule_ProvideMainSchedulerFactory.provideMainScheduler(customServicesModule),
                CustomServicesModule_ProvideIOSchedulerFactory.provideIOScheduler(customServicesModule)
        );
    }

    /**
     * One call builds a RecipeInteractor with its own three network helpers and two separate
     * ProfilesInteractor objects, one passed directly and one nested inside the BundleInteractor.
     * The bundle flow, recipe navigator, channel service and analytics tracker are the shared
     * cached instances.
     */
    private ProfilesPresenter getProfilesPresenter() {
        return new ProfilesPresenter(
                provideChannelServiceProvider.get(),
                analyticsTrackerProvider.get(),
                bundleFlowProvider.get(),
                getBundleInteractor(),
                getRecipeInteractor2(),
                getRecipeInteractor(),
                getProfilesInteractor(),
                recipeNavigatorProvider.get()
        );
    }

    /**
     * Built per call with the IO scheduler, the cached realtime and preferences, and a fresh
     * RecipeInteractor, so each BundleCardsActivity gets its own set of network helpers through
     * this object.
     */
    private FibaroApi getFibaroApi() {
        return new FibaroApi(
                CustomServicesModule_ProvideIOSchedulerFactory.provideIOScheduler(customServicesModule),
                provideRealtimeProvider.get(),
                providePreferencesRepositoryProvider.get(),
                getRecipeInteractor()
        );
    }

    /**
     * Builds a new presenter on each call from five cached dependencies. Only InterfaceActivity
     * receives it.
     */
    private InterfacePresenter2 getInterfacePresenter2() {
        return new InterfacePresenter2(
                providePreferencesRepositoryProvider.get(),
                provideContextProvider.get(),
                provideRenmevelApiServiceProvider.get(),
                provideChannelServiceProvider.get(),
                provideRealtimeProvider.get()
        );
    }

    /**
     * Not cached. The userPreferences2 accessor and the TilesFragment, HomeActivity and
     * WorkersFragment injections each get their own instance over the same cached repository and
     * user service.
     */
    private UserPreferences2 getUserPreferences2() {
        return new UserPreferences2(
                providePreferencesRepositoryProvider.get(),
                provideUserServiceProvider.get(),
                provideContextProvider.get()
        );
    }

    /**
     * Builds a new instance per call. TilesController and DevicePickerMashData each take their
     * own.
     */
    private GroupsInteractor getGroupsInteractor() {
        return new GroupsInteractor(
                provideContextProvider.get(),
                provideUserServiceProvider.get()
        );
    }

    /**
     * Nine dependencies, two of them built fresh (groups and profiles interactors), so every
     * screen injected with a TilesController gets a separate controller. Because the
     * inject(TilesController) overload does nothing, this constructor is the only place its
     * dependencies are supplied.
     */
    private TilesController getTilesController() {
        return new TilesController(
                provideRealtimeProvider.get(),
                provideChannelServiceProvider.get(),
                provideUserServiceProvider.get(),
                provideCdnServiceProvider.get(),
                providePreferencesRepositoryProvider.get(),
                provideGsonProvider.get(),
                analyticsTrackerProvider.get(),
                getGroupsInteractor(),
                getProfilesInteractor()
        );
    }

    /**
     * Same inputs as accountInteractorProvider, but each call produces a new interactor, and the
     * user service arrives as a Lazy over the cached provider. LoginActivity and SignUpActivity
     * each get one of these.
     */
    private AccountInteractor getAccountInteractor() {
        return new AccountInteractor(
                provideAuthServiceProvider.get(),
                analyticsTrackerProvider.get(),
                provideContextProvider.get(),
                providePreferencesRepositoryProvider.get(),
                DoubleCheck.lazy(provideUserServiceProvider)
        );
    }

    /**
     * The IO scheduler is passed before the main scheduler, the reverse of getRecipeInteractor.
     * Keep each constructor's own order when editing either call.
     */
    private CardsController getCardsController() {
        return new CardsController(
                provideUserServiceProvider.get(),
                CustomServicesModule_ProvideIOSchedulerFactory.provideIOScheduler(customServicesModule),
                CustomServicesModule_ProvideMainSchedulerFactory.provideMainScheduler(customServicesModule),
                provideContextProvider.get()
        );
    }

    /**
     * Builds a new instance per call from the cached user service, analytics tracker and Context.
     */
    private ShortcutsInteractor getShortcutsInteractor() {
        return new ShortcutsInteractor(
                provideUserServiceProvider.get(),
                analyticsTrackerProvider.get(),
                provideContextProvider.get()
        );
    }

    /**
     * Wraps an interactor of its own, so CardFragment and ShortcutsActivity2, which receive both
     * an interactor and a presenter, end up holding two different ShortcutsInteractor instances.
     */
    private ShortcutsPresenter getShortcutsPresenter() {
        return new ShortcutsPresenter(getShortcutsInteractor());
    }

    /**
     * Combines the cached user service with a fresh GroupsInteractor on each call.
     */
    private DevicePickerMashData getDevicePickerMashData() {
        return new DevicePickerMashData(
                provideUserServiceProvider.get(),
                getGroupsInteractor()
        );
    }

    /**
     * Two-step construction: create with no arguments, then set the regular user service, the core
     * service and the mock user service as fields.
     */
    private ShortcutsController getShortcutsController() {
        return injectShortcutsController(ShortcutsController_Factory.newInstance());
    }

    /**
     * Same two-step pattern, setting the user service and Gson after construction.
     */
    private RulesBuilderController getRulesBuilderController() {
        return injectRulesBuilderController(RulesBuilderController_Factory.newInstance());
    }

    /**
     * Each call builds a fresh RecipeInteractor, a RecipeInteractor2 and two ProfilesInteractor
     * instances (one direct, one inside the BundleInteractor). The navigators, channel service,
     * realtime and preferences are shared cached objects.
     */
    private RecipePresenter getRecipePresenter() {
        return new RecipePresenter(
                recipeNavigatorProvider.get(),
                getRecipeInteractor(),
                getRecipeInteractor2(),
                provideChannelServiceProvider.get(),
                provideRealtimeProvider.get(),
                providePreferencesRepositoryProvider.get(),
                getBundleInteractor(),
                provideNavigatorProvider.get(),
                getProfilesInteractor()
        );
    }

    /**
     * Order matters. Each create call captures the provider object currently stored in its input
     * fields, so a field must be assigned above every line that passes it. For example,
     * SharedPreferences reads provideApplicationProvider; moving that line above the Application
     * assignment would hand the factory null.
     */
    private void initialize(final AppModule appModuleParam, final CustomServicesModule customServicesModuleParam, final ExternalServicesModule externalServicesModuleParam) {
        // Assigned first because most later factories take it as an input.
        this.provideContextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));

        // Needed before the next assignment, whose factory reads it.
        this.provideApplicationProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

        // Built from the Application provider, not from the Context provider.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideSharedPreferencesFactory.create(customServicesModuleParam, provideApplicationProvider));

        // Must follow both the Context and SharedPreferences assignments, since it captures both
        // providers.
        this.providePreferencesRepositoryProvider =
                DoubleCheck.provider(
                        CustomServicesModule_ProvidePreferencesRepositoryFactory.create(
                                customServicesModuleParam,
                                provideContextProvider,
                                provideSharedPreferencesProvider
                        )
                );

        // Needs only Context, but has to come before the authenticator and account interactor
        // factories that capture it.
        this.provideAuthServiceProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideAuthServiceFactory.create(customServicesModuleParam, provideContextProvider));

        // Takes nothing but the module, so it could sit anywhere above the AnalyticsTracker line
        // that reads it.
        this.provideAnalyticsService4Provider =
                DoubleCheck.provider(CustomServicesModule_ProvideAnalyticsService4Factory.create(customServicesModuleParam));

        // Needs Context, the analytics service and the preferences repository, so it follows all
        // three. Realtime, assigned later, depends on it in turn.
        this.analyticsTrackerProvider =
                DoubleCheck.provider(AnalyticsTracker_Factory.create(provideContextProvider, provideAnalyticsService4Provider, providePreferencesRepositoryProvider));

        // Captures the auth service and preferences repository providers, both assigned above.
        this.provideAuthenticatorProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideAuthenticatorFactory.create(customServicesModuleParam, provideAuthServiceProvider, providePreferencesRepositoryProvider));

        // Left unwrapped, so every service factory that calls get() on it triggers a fresh call
        // into the module.
        this.getAuthorizationInterceptorProvider =
                CustomServicesModule_GetAuthorizationInterceptorFactory.create(customServicesModuleParam, providePreferencesRepositoryProvider);

        // Captures the authenticator and interceptor providers, so it must follow both.
        this.provideUserServiceProvider =
                DoubleCheck.provider(
                        CustomServicesModule_ProvideUserServiceFactory.create(customServicesModuleParam, provideContextProvider, providePreferencesRepositoryProvider, provideAuthenticatorProvider, getAuthorizationInterceptorProvider)
                );

        // Unscoped and must follow the user service assignment. DoubleCheck.lazy in injectApp
        // memoizes one instance from it for the App.
        this.accountInteractorProvider =
                AccountInteractor_Factory.create(provideAuthServiceProvider, analyticsTrackerProvider, provideContextProvider, providePreferencesRepositoryProvider, provideUserServiceProvider);

        // Shares the authenticator and interceptor providers with the user and channel services,
        // but takes no Context.
        this.provideRenmevelCoreServiceProvider =
                DoubleCheck.provider(
                        CustomServicesModule_ProvideRenmevelCoreServiceFactory.create(
                                customServicesModuleParam,
                                providePreferencesRepositoryProvider,
                                provideAuthenticatorProvider,
                                getAuthorizationInterceptorProvider
                        )
                );

        // Independent of the other providers; it only needs the AppModule instance.
        this.provideNavigatorProvider =
                DoubleCheck.provider(AppModule_ProvideNavigatorFactory.create(appModuleParam));

        // Same inputs and shape as the core service provider above.
        this.provideChannelServiceProvider =
                DoubleCheck.provider(
                        CustomServicesModule_ProvideChannelServiceFactory.create(
                                customServicesModuleParam,
                                providePreferencesRepositoryProvider,
                                provideAuthenticatorProvider,
                                getAuthorizationInterceptorProvider
                        )
                );

        // No inputs. Caching it is what makes the screens share flow state.
        this.bundleFlowProvider =
                DoubleCheck.provider(BundleFlow_Factory.create());

        // Must precede HttpRequest, which captures it.
        this.provideGsonProvider =
                DoubleCheck.provider(ExternalServicesModule_ProvideGsonFactory.create(externalServicesModuleParam));

        // Placed after analyticsTrackerProvider because its factory captures that field.
        this.provideRealtimeProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideRealtimeFactory.create(customServicesModuleParam, analyticsTrackerProvider));

        // Not cached. It must still be assigned before HttpRequest captures it on the next line.
        this.provideOkHttpClientProvider =
                ExternalServicesModule_ProvideOkHttpClientFactory.create(externalServicesModuleParam);

        // Captures the preferences, OkHttp client and Gson providers, all assigned above.
        this.httpRequestProvider =
                DoubleCheck.provider(HttpRequest_Factory.create(providePreferencesRepositoryProvider, provideOkHttpClientProvider, provideGsonProvider));

        this.recipeNavigatorProvider =
                DoubleCheck.provider(RecipeNavigator_Factory.create());

        // No inputs; assigned before SignUserController, which captures it.
        this.modelsStoreProvider =
                DoubleCheck.provider(ModelsStore_Factory.create());

        // Built from Context only. No other provider in initialize depends on it.
        this.provideRenmevelApiServiceProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideRenmevelApiServiceFactory.create(customServicesModuleParam, provideContextProvider));

        // Unscoped. It must come before SignUserController, whose factory captures this exact
        // provider.
        this.locationInteractorProvider =
                LocationInteractor_Factory.create(provideContextProvider, providePreferencesRepositoryProvider, provideRenmevelCoreServiceProvider);

        // Needs only Context. It is consumed later by TilesController and WorkersFragment.
        this.provideCdnServiceProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideCdnServiceFactory.create(customServicesModuleParam, provideContextProvider));

        // Among the last assignments because it captures six providers (context, preferences,
        // location interactor, models store, realtime, analytics), each assigned above.
        this.signUserControllerProvider =
                DoubleCheck.provider(
                        SignUserController_Factory.create(
                                provideContextProvider,
                                providePreferencesRepositoryProvider,
                                locationInteractorProvider,
                                modelsStoreProvider,
                                provideRealtimeProvider,
                                analyticsTrackerProvider
                        )
                );

        // Depends on nothing but the module. Only injectShortcutsController reads it.
        this.provideMockUserServiceProvider =
                DoubleCheck.provider(CustomServicesModule_ProvideMockUserServiceFactory.create(customServicesModuleParam));
    }

    /**
     * Like every public inject overload, this delegates to a private helper that sets the fields
     * and returns the same instance; the return value is ignored here.
     */
    @Override
    public void inject(App app) {
        // Sets the App's repository eagerly and its account interactor lazily.
        injectApp(app);
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        // Each injected messaging service gets a freshly built NotificationsInteractor.
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    @Override
    public void inject(PlacesActivity placesActivity) {
        // The location interactor comes from getLocationInteractor, not the unscoped provider, so
        // it is new per activity.
        injectPlacesActivity(placesActivity);
    }

    @Override
    public void inject(AzureNotificationsHandler azureNotificationsHandler) {
        // Sets one field, the shared preferences repository.
        injectAzureNotificationsHandler(azureNotificationsHandler);
    }

    @Override
    public void inject(ProfilesActivity profilesActivity) {
        // The activity and the presenter built for it receive separate RecipeInteractor objects
        // but the same cached BundleFlow and RecipeNavigator.
        injectProfilesActivity(profilesActivity);
    }

    @Override
    public void inject(TutorialActivity tutorialActivity) {
        // Only the shared BundleFlow is set.
        injectTutorialActivity(tutorialActivity);
    }

    @Override
    public void inject(BundleCardsActivity bundleCardsActivity) {
        // Sets nine members, several built fresh per activity.
        injectBundleCardsActivity(bundleCardsActivity);
    }

    @Override
    public void inject(SummaryActivity summaryActivity) {
        // Sets only the shared BundleFlow and Navigator.
        injectSummaryActivity(summaryActivity);
    }

    @Override
    public void inject(AuthActivity authActivity) {
        // Sets a fresh RecipeInteractor plus the shared bundle flow and preferences.
        injectAuthActivity(authActivity);
    }

    @Override
    public void inject(InterfaceActivity interfaceActivity) {
        // Sets seven members, most of them cached, with a new InterfacePresenter2.
        injectInterfaceActivity(interfaceActivity);
    }

    @Override
    public void inject(InterfaceSettingsActivity interfaceSettingsActivity) {
        // All five members set here come from cached providers.
        injectInterfaceSettingsActivity(interfaceSettingsActivity);
    }

    @Override
    public void inject(BundleCardsActivity.CardRecipeView cardRecipeView) {
        // Each nested view instance gets its own RecipeInteractor.
        injectCardRecipeView(cardRecipeView);
    }

    @Override
    public void inject(LocationReceiver2 locationReceiver2) {
        // Each receiver instance gets a new location interactor.
        injectLocationReceiver2(locationReceiver2);
    }

    @Override
    public void inject(LocationService locationService) {
        // Sets the cached core service and preferences repository.
        injectLocationService(locationService);
    }

    @Override
    public void inject(UpdateReceiver updateReceiver) {
        injectUpdateReceiver(updateReceiver);
    }

    @Override
    public void inject(CallReceiver callReceiver) {
        injectCallReceiver(callReceiver);
    }

    @Override
    public void inject(SmsReceiver smsReceiver) {
        injectSmsReceiver(smsReceiver);
    }

    @Override
    public void inject(BootReceiver bootReceiver) {
        injectBootReceiver(bootReceiver);
    }

    @Override
    public void inject(ActivityTracker activityTracker) {
        injectActivityTracker(activityTracker);
    }

    @Override
    public void inject(NewUserPhotoActivity newUserPhotoActivity) {
        injectNewUserPhotoActivity(newUserPhotoActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(TilesFragment tilesFragment) {
        injectTilesFragment(tilesFragment);
    }

    /**
     * Leaves the passed controller unchanged; controllers built in this component receive
     * everything through the constructor in getTilesController.
     */
    @Override
    public void inject(TilesController tilesController) {}

    @Override
    public void inject(TilesHolder tilesHolder) {
        injectTilesHolder(tilesHolder);
    }

    @Override
    public void inject(TileControlHolder tileControlHolder) {
        injectTileControlHolder(tileControlHolder);
    }

    @Override
    public void inject(EditGroupActivity editGroupActivity) {
        injectEditGroupActivity(editGroupActivity);
    }

    @Override
    public void inject(TileGroupsFragment tileGroupsFragment) {
        injectTileGroupsFragment(tileGroupsFragment);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
        injectResetPasswordActivity(resetPasswordActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
        injectSignUpActivity(signUpActivity);
    }

    /**
     * Leaves the passed activity unchanged.
     */
    @Override
    public void inject(GetStartedActivity getStartedActivity) {}

    @Override
    public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(CardFragment cardFragment) {
        injectCardFragment(cardFragment);
    }

    /**
     * Leaves the passed controller unchanged; getCardsController supplies CardsController's
     * dependencies through its constructor instead.
     */
    @Override
    public void inject(CardsController cardsController) {}

    @Override
    public void inject(DevicePickActivityCards devicePickActivityCards) {
        injectDevicePickActivityCards(devicePickActivityCards);
    }

    @Override
    public void inject(CardContainer cardContainer) {
        injectCardContainer(cardContainer);
    }

    @Override
    public void inject(FieldTimeContainer fieldTimeContainer) {
        injectFieldTimeContainer(fieldTimeContainer);
    }

    @Override
    public void inject(UserFragment userFragment) {
        injectUserFragment(userFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(DevicePickerActivity devicePickerActivity) {
        injectDevicePickerActivity(devicePickerActivity);
    }

    @Override
    public void inject(WorkersFragment workersFragment) {
        injectWorkersFragment(workersFragment);
    }

    /**
     * Sets Gson, models store and preferences on a controller created elsewhere.
     */
    @Override
    public void inject(WorkersController workersController) {
        injectWorkersController(workersController);
    }

    @Override
    public void inject(WorkerWebviewActivity workerWebviewActivity) {
        injectWorkerWebviewActivity(workerWebviewActivity);
    }

    @Override
    public void inject(ShortcutWidgetProvider shortcutWidgetProvider) {
        injectShortcutWidgetProvider(shortcutWidgetProvider);
    }

    @Override
    public void inject(ShortcutsActivity shortcutsActivity) {
        injectShortcutsActivity(shortcutsActivity);
    }

    @Override
    public void inject(ShortcutsActivity2 shortcutsActivity2) {
        injectShortcutsActivity2(shortcutsActivity2);
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
        injectLauncherActivity(launcherActivity);
    }

    @Override
    public void inject(RulesBuilder rulesBuilder) {
            // Sets seven members, including a fresh RulesBuilderController and TilesController.
            injectRulesBuilder(rulesBuilder);
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
        injectProductDetailsActivity(productDetailsActivity);
    }

    @Override
    public void inject(ProductDetailsAdapter productDetailsAdapter) {
        injectProductDetailsAdapter(productDetailsAdapter);
    }

    /**
     * Leaves the passed activity unchanged.
     */
    @Override
    public void inject(WebViewActivity webViewActivity) {}

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    @Override
    public void inject(VideoFrame videoFrame) {
        injectVideoFrame(videoFrame);
    }

    /**
     * The modules have no injected fields: nothing to do.
     */
    @Override
    public void inject(CustomServicesModule customServicesModule) {
    }

    @Override
    public void inject(ExternalServicesModule externalServicesModule) {
    }

    @Override
    public Realtime realtime() {
        // Returns the cached instance, so every caller shares one Realtime.
        return provideRealtimeProvider.get();
    }

    @Override
    public AnalyticsTracker analyticsTracker() {
        // Returns the cached tracker that screens also receive through injection.
        return analyticsTrackerProvider.get();
    }

    @Override
    public SignUserController signUserController() {
        // The same controller HomeActivity and UserFragment are injected with.
        return signUserControllerProvider.get();
    }

    @Override
    public ModelsStore modelsStore() {
        return modelsStoreProvider.get();
    }

    @Override
    public PreferencesRepository preferencesRepository() {
        return providePreferencesRepositoryProvider.get();
    }

    @Override
    public UserPreferences2 userPreferences2() {
        // Unlike the neighbouring accessors, this builds a new UserPreferences2 on every call.
        return getUserPreferences2();
    }

    @Override
    public HttpRequest httpRequest() {
        // Returns the cached HttpRequest, the one RecipeInteractor instances receive.
        return httpRequestProvider.get();
    }

    @Override
    public Navigator navigator() {
        return provideNavigatorProvider.get();
    }

    @Override
    public AuthService authService() {
        return provideAuthServiceProvider.get();
    }

    @Override
    public UserService userService() {
        // Returns the regular cached user service, never the mock binding.
        return provideUserServiceProvider.get();
    }

    @Override
    public ChannelService channelService() {
        return provideChannelServiceProvider.get();
    }

    @Override
    public RenmevelCoreService renmevelCoreService() {
        return provideRenmevelCoreServiceProvider.get();
    }

    @Override
    public RenmevelApiService renmevelApiService() {
        return provideRenmevelApiServiceProvider.get();
    }

    @Override
    public void inject(RecipeShowInfoActivity recipeShowInfoActivity) {
        // Sets the activity's own interactors alongside a presenter that builds a separate set.
        injectRecipeShowInfoActivity(recipeShowInfoActivity);
    }

    @Override
    public void inject(RecipeOAuthActivity recipeOAuthActivity) {
        injectRecipeOAuthActivity(recipeOAuthActivity);
    }

    @Override
    public void inject(RecipeCardsActivity recipeCardsActivity) {
        injectRecipeCardsActivity(recipeCardsActivity);
    }

    /**
     * Helpers like this one set members in the order listed and return the instance unchanged
     * otherwise.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // The Lazy memoizes the first AccountInteractor built from the unscoped provider. The App
        // keeps that one object, which is separate from the instances login and sign-up receive.
        App_MembersInjector.injectLazyAccountInteractor(instance, DoubleCheck.lazy(accountInteractorProvider));
        return instance;
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        // The interactor is built now, but its user service is only resolved when first used.
        MyFirebaseMessagingService_MembersInjector.injectNotificationsInteractor(instance, getNotificationsInteractor());
        return instance;
    }

    private PlacesActivity injectPlacesActivity(PlacesActivity instance) {
        PlacesActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        // Gets a new LocationInteractor, separate from the one any other screen holds.
        PlacesActivity_MembersInjector.injectLocationInteractor(instance, getLocationInteractor());
        return instance;
    }

    private AzureNotificationsHandler injectAzureNotificationsHandler(AzureNotificationsHandler instance) {
        AzureNotificationsHandler_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private UPnPService injectUPnPService(UPnPService instance) {
        // Runs right after UPnPService_Factory.newInstance, inside getUPnPService.
        UPnPService_MembersInjector.injectContext(instance, provideContextProvider.get());
        return instance;
    }

    private NetworkInfoService injectNetworkInfoService(NetworkInfoService instance) {
        // Both fields are set before getNetworkInfoService returns the object to
        // getRecipeInteractor.
        NetworkInfoService_MembersInjector.injectContext(instance, provideContextProvider.get());
        NetworkInfoService_MembersInjector.injectGson(instance, provideGsonProvider.get());
        return instance;
    }

    private ProfilesActivity injectProfilesActivity(ProfilesActivity instance) {
        ProfilesActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        // Building this presenter creates a RecipeInteractor, a BundleInteractor and two
        // ProfilesInteractor objects.
        ProfilesActivity_MembersInjector.injectProfilesPresenter(instance, getProfilesPresenter());
        ProfilesActivity_MembersInjector.injectBundleFlow(instance, bundleFlowProvider.get());
        ProfilesActivity_MembersInjector.injectRecipeNavigator(instance, recipeNavigatorProvider.get());
        ProfilesActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // A second RecipeInteractor, distinct from the one inside the presenter set on the line
        // above.
        ProfilesActivity_MembersInjector.injectRecipeInteractor(instance, getRecipeInteractor());
        return instance;
    }

    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
        TutorialActivity_MembersInjector.injectBundleFlow(instance, bundleFlowProvider.get());
        return instance;
    }

    private BundleCardsActivity injectBundleCardsActivity(BundleCardsActivity instance) {
        BundleCardsActivity_MembersInjector.injectBundleFlow(instance, bundleFlowProvider.get());
        BundleCardsActivity_MembersInjector.injectChannelService(instance, provideChannelServiceProvider.get());
        BundleCardsActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        BundleCardsActivity_MembersInjector.injectRealtime(instance, provideRealtimeProvider.get());
        BundleCardsActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // The scheduler is fetched from the module on each injection rather than from a cached
        // provider.
        BundleCardsActivity_MembersInjector.injectMainScheduler(instance, CustomServicesModule_ProvideMainSchedulerFactory.provideMainScheduler(customServicesModule));
        // Brings its own RecipeInteractor with fresh network helpers.
        BundleCardsActivity_MembersInjector.injectFibaroApi(instance, getFibaroApi());
        BundleCardsActivity_MembersInjector.injectBundleInteractor(instance, getBundleInteractor());
        // Separate from the ProfilesInteractor nested in the BundleInteractor set just above.
        BundleCardsActivity_MembersInjector.injectProfilesInteractor(instance, getProfilesInteractor());
        return instance;
    }

    private SummaryActivity injectSummaryActivity(SummaryActivity instance) {
        SummaryActivity_MembersInjector.injectBundleFlow(instance, bundleFlowProvider.get());
        SummaryActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
        // The activity gets a RecipeInteractor with its own UPnP, network-info and UDP helpers.
        AuthActivity_MembersInjector.injectRecipeInteractor(instance, getRecipeInteractor());
        AuthActivity_MembersInjector.injectBundleFlow(instance, bundleFlowProvider.get());
        AuthActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private InterfaceActivity injectInterfaceActivity(InterfaceActivity instance) {
        InterfaceActivity_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        InterfaceActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        InterfaceActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        // The only place InterfacePresenter2 is built and handed out.
        InterfaceActivity_MembersInjector.injectInterfacePresenter2(instance, getInterfacePresenter2());
        InterfaceActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        InterfaceActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        InterfaceActivity_MembersInjector.injectRealtime(instance, provideRealtimeProvider.get());
        return instance;
    }

    private InterfaceSettingsActivity injectInterfaceSettingsActivity(InterfaceSettingsActivity instance) {
        InterfaceSettingsActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        InterfaceSettingsActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        InterfaceSettingsActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        InterfaceSettingsActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        InterfaceSettingsActivity_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        return instance;
    }

    private BundleCardsActivity.CardRecipeView injectCardRecipeView(BundleCardsActivity.CardRecipeView instance) {
        // Built per view instance, so many views mean many interactors and network helper sets.
        BundleCardsActivity_CardRecipeView_MembersInjector.injectRecipeInteractor(instance, getRecipeInteractor());
        return instance;
    }

    private LocationReceiver2 injectLocationReceiver2(LocationReceiver2 instance) {
        // Uses getLocationInteractor, not the unscoped provider, so each receiver gets its own
        // instance.
        LocationReceiver2_MembersInjector.injectLocationInteractor(instance, getLocationInteractor());
        return instance;
    }

    private LocationService injectLocationService(LocationService instance) {
        // Both members come from cached providers shared across the app.
        LocationService_MembersInjector.injectRenmevelCoreService(instance, provideRenmevelCoreServiceProvider.get());
        LocationService_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private UpdateReceiver injectUpdateReceiver(UpdateReceiver instance) {
        UpdateReceiver_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private CallReceiver injectCallReceiver(CallReceiver instance) {
        CallReceiver_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // The receiver shares the cached core service with the location service and the SMS
        // receiver.
        CallReceiver_MembersInjector.injectRenmevelCoreService(instance, provideRenmevelCoreServiceProvider.get());
        return instance;
    }

    private SmsReceiver injectSmsReceiver(SmsReceiver instance) {
        SmsReceiver_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        SmsReceiver_MembersInjector.injectRenmevelCoreService(instance, provideRenmevelCoreServiceProvider.get());
        return instance;
    }

    private BootReceiver injectBootReceiver(BootReceiver instance) {
        // Nothing is built until the receiver calls get(). The Lazy then keeps that one instance
        // for the receiver.
        BootReceiver_MembersInjector.injectLocationInteractor(instance, DoubleCheck.lazy(locationInteractorProvider));
        BootReceiver_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private ActivityTracker injectActivityTracker(ActivityTracker instance) {
        // Sets only the shared analytics tracker.
        ActivityTracker_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    private NewUserPhotoActivity injectNewUserPhotoActivity(NewUserPhotoActivity instance) {
        NewUserPhotoActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
        AboutActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    private TilesFragment injectTilesFragment(TilesFragment instance) {
        TilesFragment_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        TilesFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        // New UserPreferences2 for this fragment only.
        TilesFragment_MembersInjector.injectUserPreferences2(instance, getUserPreferences2());
        // This fragment's own TilesController, with its own groups and profiles interactors.
        TilesFragment_MembersInjector.injectTilesController(instance, getTilesController());
        TilesFragment_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        return instance;
    }

    private TilesHolder injectTilesHolder(TilesHolder instance) {
        TilesHolder_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        // Each holder instance gets a separate TilesController.
        TilesHolder_MembersInjector.injectTilesController(instance, getTilesController());
        TilesHolder_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        return instance;
    }

    private TileControlHolder injectTileControlHolder(TileControlHolder instance) {
        TileControlHolder_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        TileControlHolder_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        return instance;
    }

    private EditGroupActivity injectEditGroupActivity(EditGroupActivity instance) {
        EditGroupActivity_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        // Another separate TilesController, not shared with the fragments that list tiles.
        EditGroupActivity_MembersInjector.injectTilesController(instance, getTilesController());
        EditGroupActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        EditGroupActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    private TileGroupsFragment injectTileGroupsFragment(TileGroupsFragment instance) {
        TileGroupsFragment_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        TileGroupsFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        TileGroupsFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // Built through getAccountInteractor, so this differs from the App's lazily held instance.
        LoginActivity_MembersInjector.injectAccountInteractor(instance, getAccountInteractor());
        LoginActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
        ResetPasswordActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // Uses the cached auth service directly rather than an AccountInteractor.
        ResetPasswordActivity_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
        return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
        SignUpActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // Each sign-up activity gets its own account interactor.
        SignUpActivity_MembersInjector.injectAccountInteractor(instance, getAccountInteractor());
        return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // The cached controller, shared with UserFragment and the Lazy held by LauncherActivity.
        HomeActivity_MembersInjector.injectSignUserController(instance, signUserControllerProvider.get());
        HomeActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        HomeActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // New per activity, independent of the one given to the messaging service.
        HomeActivity_MembersInjector.injectNotificationsInteractor(instance, getNotificationsInteractor());
        HomeActivity_MembersInjector.injectLocationInteractor(instance, getLocationInteractor());
        HomeActivity_MembersInjector.injectUserPreferences2(instance, getUserPreferences2());
        HomeActivity_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        // A new factory is made on each injection and get() is called once, so VersionUtil is
        // never cached; each HomeActivity receives its own.
        HomeActivity_MembersInjector.injectVersionUtil(instance, VersionUtil_Factory.create(provideChannelServiceProvider, provideContextProvider, providePreferencesRepositoryProvider).get());
        return instance;
    }

    private CardFragment injectCardFragment(CardFragment instance) {
        // Its schedulers are looked up from the module at this point.
        CardFragment_MembersInjector.injectCardsController(instance, getCardsController());
        CardFragment_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        CardFragment_MembersInjector.injectShortcutsInteractor(instance, getShortcutsInteractor());
        // This presenter wraps its own interactor, distinct from the one set on the previous line.
        CardFragment_MembersInjector.injectShortcutsPresenter(instance, getShortcutsPresenter());
        CardFragment_MembersInjector.injectLocationInteractor(instance, getLocationInteractor());
        return instance;
    }

    private DevicePickActivityCards injectDevicePickActivityCards(DevicePickActivityCards instance) {
        // Its own TilesController, built through getTilesController on each injection.
        DevicePickActivityCards_MembersInjector.injectTilesController(instance, getTilesController());
        DevicePickActivityCards_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        return instance;
    }

    private CardContainer injectCardContainer(CardContainer instance) {
        // All six members set here come from cached providers.
        CardContainer_MembersInjector.injectChannelService(instance, provideChannelServiceProvider.get());
        CardContainer_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        CardContainer_MembersInjector.injectRealtime(instance, provideRealtimeProvider.get());
        CardContainer_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        CardContainer_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        CardContainer_MembersInjector.injectRenmevelCoreService(instance, provideRenmevelCoreServiceProvider.get());
        return instance;
    }

    private FieldTimeContainer injectFieldTimeContainer(FieldTimeContainer instance) {
        FieldTimeContainer_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private UserFragment injectUserFragment(UserFragment instance) {
        UserFragment_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // Same cached instance as HomeActivity's, so both see one SignUserController state.
        UserFragment_MembersInjector.injectSignUserController(instance, signUserControllerProvider.get());
        UserFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        SettingsActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private DevicePickerActivity injectDevicePickerActivity(DevicePickerActivity instance) {
        DevicePickerActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        DevicePickerActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        DevicePickerActivity_MembersInjector.injectTilesController(instance, getTilesController());
        DevicePickerActivity_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        DevicePickerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // Its own DevicePickerMashData, with a fresh GroupsInteractor inside.
        DevicePickerActivity_MembersInjector.injectDevicePickerMashData(instance, getDevicePickerMashData());
        return instance;
    }

    private WorkersFragment injectWorkersFragment(WorkersFragment instance) {
        WorkersFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        // Separate TilesController with its own groups and profiles interactors.
        WorkersFragment_MembersInjector.injectTilesController(instance, getTilesController());
        WorkersFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        WorkersFragment_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        WorkersFragment_MembersInjector.injectLocationInteractor(instance, getLocationInteractor());
        WorkersFragment_MembersInjector.injectCdnService(instance, provideCdnServiceProvider.get());
        WorkersFragment_MembersInjector.injectChannelService(instance, provideChannelServiceProvider.get());
        WorkersFragment_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // A new UserPreferences2, not shared with TilesFragment or HomeActivity.
        WorkersFragment_MembersInjector.injectUserPreferences2(instance, getUserPreferences2());
        return instance;
    }

    private WorkersController injectWorkersController(WorkersController instance) {
        WorkersController_MembersInjector.injectGson(instance, provideGsonProvider.get());
        WorkersController_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        WorkersController_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private WorkerWebviewActivity injectWorkerWebviewActivity(WorkerWebviewActivity instance) {
        WorkerWebviewActivity_MembersInjector.injectLocationInteractor(instance, getLocationInteractor());
        WorkerWebviewActivity_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        WorkerWebviewActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private ShortcutsController injectShortcutsController(ShortcutsController instance) {
        // The controller receives two UserService bindings: the regular one here and the mock one
        // set two lines later.
        ShortcutsController_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        ShortcutsController_MembersInjector.injectRenmevelCoreService(instance, provideRenmevelCoreServiceProvider.get());
        // Comes from provideMockUserServiceProvider, the only consumer of that binding.
        ShortcutsController_MembersInjector.injectUserServiceMock(instance, provideMockUserServiceProvider.get());
        return instance;
    }

    private ShortcutWidgetProvider injectShortcutWidgetProvider(ShortcutWidgetProvider instance) {
        ShortcutWidgetProvider_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        // Built through getShortcutsController, so each widget provider instance gets its own
        // controller.
        ShortcutWidgetProvider_MembersInjector.injectShortcutsController(instance, getShortcutsController());
        ShortcutWidgetProvider_MembersInjector.injectPreferencesRepositorys(instance, providePreferencesRepositoryProvider.get());
        ShortcutWidgetProvider_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    private ShortcutsActivity injectShortcutsActivity(ShortcutsActivity instance) {
        ShortcutsActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // Separate controller, not shared with the widget provider.
        ShortcutsActivity_MembersInjector.injectController(instance, getShortcutsController());
        return instance;
    }

    private ShortcutsActivity2 injectShortcutsActivity2(ShortcutsActivity2 instance) {
        ShortcutsActivity2_MembersInjector.injectShortcutsInteractor(instance, getShortcutsInteractor());
        ShortcutsActivity2_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // Its presenter holds a ShortcutsInteractor other than the one set first.
        ShortcutsActivity2_MembersInjector.injectShortcutsPresenter(instance, getShortcutsPresenter());
        return instance;
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
        LauncherActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        LauncherActivity_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
        LauncherActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // Creation of SignUserController is deferred until the activity calls get(). Because the
        // provider is cached, that call returns the instance HomeActivity and UserFragment share.
        LauncherActivity_MembersInjector.injectLazySignUserController(instance, DoubleCheck.lazy(signUserControllerProvider));
        return instance;
    }

    private RulesBuilderController injectRulesBuilderController(RulesBuilderController instance) {
        // Called by getRulesBuilderController right after construction.
        RulesBuilderController_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        RulesBuilderController_MembersInjector.injectGson(instance, provideGsonProvider.get());
        return instance;
    }

    private RulesBuilder injectRulesBuilder(RulesBuilder instance) {
        RulesBuilder_MembersInjector.injectGson(instance, provideGsonProvider.get());
        RulesBuilder_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        // A new RulesBuilderController, holding its own references to the cached user service and
        // Gson.
        RulesBuilder_MembersInjector.injectController(instance, getRulesBuilderController());
        RulesBuilder_MembersInjector.injectTilesController(instance, getTilesController());
        RulesBuilder_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        RulesBuilder_MembersInjector.injectModelsStore(instance, modelsStoreProvider.get());
        RulesBuilder_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
            return instance;
    }

    private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
        // Sets three members, all from cached providers.
        ProductDetailsActivity_MembersInjector.injectChannelService(instance, provideChannelServiceProvider.get());
        ProductDetailsActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        ProductDetailsActivity_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private ProductDetailsAdapter injectProductDetailsAdapter(ProductDetailsAdapter instance) {
        // Sets only the preferences repository.
        ProductDetailsAdapter_MembersInjector.injectPreferencesRepository(instance, providePreferencesRepositoryProvider.get());
        return instance;
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        FeedbackActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        FeedbackActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
        return instance;
    }

    private VideoFrame injectVideoFrame(VideoFrame instance) {
        // The IO and main schedulers are both fetched from the module at injection time, IO first.
        VideoFrame_MembersInjector.injectIoScheduler(instance, CustomServicesModule_ProvideIOSchedulerFactory.provideIOScheduler(customServicesModule));
        VideoFrame_MembersInjector.injectMainScheduler(instance, CustomServicesModule_ProvideMainSchedulerFactory.provideMainScheduler(customServicesModule));
        return instance;
    }

    private RecipeShowInfoActivity injectRecipeShowInfoActivity(RecipeShowInfoActivity instance) {
        // These interactors are separate from the ones built inside the RecipePresenter set below.
        RecipeShowInfoActivity_MembersInjector.injectRecipeInteractor2(instance, getRecipeInteractor2());
        RecipeShowInfoActivity_MembersInjector.injectProfilesInteractor(instance, getProfilesInteractor());
        RecipeShowInfoActivity_MembersInjector.injectRecipeNavigator(instance, recipeNavigatorProvider.get());
        RecipeShowInfoActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        // Builds a RecipeInteractor, a RecipeInteractor2, a BundleInteractor and two
        // ProfilesInteractor instances for this activity.
        RecipeShowInfoActivity_MembersInjector.injectRecipePresenter(instance, getRecipePresenter());
        return instance;
    }

    private RecipeOAuthActivity injectRecipeOAuthActivity(RecipeOAuthActivity instance) {
        RecipeOAuthActivity_MembersInjector.injectRecipeNavigator(instance, recipeNavigatorProvider.get());
        // The field is named for RecipeInteractor but is given a RecipeInteractor2 from
        // getRecipeInteractor2.
        RecipeOAuthActivity_MembersInjector.injectRecipeInteractor(instance, getRecipeInteractor2());
        // The presenter carries its own RecipeInteractor2, distinct from the one set on the line
        // above.
        RecipeOAuthActivity_MembersInjector.injectRecipePresenter(instance, getRecipePresenter());
        RecipeOAuthActivity_MembersInjector.injectChannelService(instance, provideChannelServiceProvider.get());
        RecipeOAuthActivity_MembersInjector.injectProfilesInteractor(instance, getProfilesInteractor());
        RecipeOAuthActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        return instance;
    }

    private RecipeCardsActivity injectRecipeCardsActivity(RecipeCardsActivity instance) {
        RecipeCardsActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        RecipeCardsActivity_MembersInjector.injectRecipeNavigator(instance, recipeNavigatorProvider.get());
        RecipeCardsActivity_MembersInjector.injectChannelService(instance, provideChannelServiceProvider.get());
        RecipeCardsActivity_MembersInjector.injectProfilesInteractor(instance, getProfilesInteractor());
        RecipeCardsActivity_MembersInjector.injectRecipeInteractor2(instance, getRecipeInteractor2());
        // Like the other recipe screens, gets a presenter whose interactors differ from the ones
        // set directly.
        RecipeCardsActivity_MembersInjector.injectRecipePresenter(instance, getRecipePresenter());
        return instance;
    }

    /**
     * Holds the three modules until build, which turns them into one component; each build call
     * produces an independent component with its own cached objects.
     */
    public static final class Builder {

        /**
         * Required: build fails if this stays null.
         */
        private AppModule appModule;

        /**
         * Optional; if unset, build creates a default module with the no-argument constructor.
         */
        private CustomServicesModule customServicesModule;

        /**
         * Optional, defaulted the same way as the custom services module.
         */
        private ExternalServicesModule externalServicesModule;

        private Builder() {
        }

        /**
         * For example, builder().appModule(m).build() creates default CustomServicesModule and
         * ExternalServicesModule instances, while builder().build() with no appModule throws
         * before constructing anything.
         */
        public AppComponent build() {
            // Throws IllegalStateException naming AppModule when the module was never set.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);

            // A module set earlier through its setter is kept; only a null one is replaced.
            if (customServicesModule == null) {
                this.customServicesModule = new CustomServicesModule();
            }

            if (externalServicesModule == null) {
                this.externalServicesModule = new ExternalServicesModule();
            }
            // The constructor runs initialize, so the returned component is fully wired.
            return new DaggerAppComponent(appModule, customServicesModule, externalServicesModule);
        }

        /**
         * checkNotNull throws NullPointerException here on null, so a null never reaches build.
         */
        public Builder appModule(AppModule appModuleParam) {
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        /**
         * Replaces the default module, for example to supply different service bindings.
         */
        public Builder customServicesModule(CustomServicesModule customServicesModuleParam) {
            this.customServicesModule = Preconditions.checkNotNull(customServicesModuleParam);
            return this;
        }

        /**
         * Rejects null the same way; a non-null module replaces the default built in build.
         */
        public Builder externalServicesModule(ExternalServicesModule externalServicesModuleParam) {
            this.externalServicesModule = Preconditions.checkNotNull(externalServicesModuleParam);
            return this;
        }
    }
}
