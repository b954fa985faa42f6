/*
 * Copies nine dependencies into HomeActivity's fields. The constructor, or create, stores one
 * Provider per dependency. Each injectMembers call then asks every provider for a value and hands
 * it to the matching static setter, in the same order as the constructor parameters. The injector
 * holds no state but those providers, so one instance can fill many activities. Whether each
 * activity receives fresh or shared objects depends on what each provider returns.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.notifications.NotificationsInteractor;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.LocationInteractor;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.VersionUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeActivity's nine fields after the activity exists, because Android creates activities
 * itself and passes them no constructor arguments.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * There is one provider per injected field. get is called only inside injectMembers and never at
   * construction, so the objects behind a provider need not be ready until injection.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SignUserController> signUserControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<NotificationsInteractor> notificationsInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<UserPreferences2> userPreferences2Provider;

  private final Provider<ModelsStore> modelsStoreProvider;

  private final Provider<VersionUtil> versionUtilProvider;

  /**
   * All nine parameter types differ, so passing providers in the wrong order fails to compile
   * rather than wiring the wrong object into a field.
   */
  public HomeActivity_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SignUserController> signUserControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<UserPreferences2> userPreferences2Provider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<VersionUtil> versionUtilProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.signUserControllerProvider = signUserControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.notificationsInteractorProvider = notificationsInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.userPreferences2Provider = userPreferences2Provider;
    this.modelsStoreProvider = modelsStoreProvider;
    this.versionUtilProvider = versionUtilProvider;
  }

  /**
   * Forwards to the constructor and adds no checks, so a null provider is stored and only fails
   * with a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SignUserController> signUserControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<UserPreferences2> userPreferences2Provider,
      Provider<ModelsStore> modelsStoreProvider,
      Provider<VersionUtil> versionUtilProvider) {
    return new HomeActivity_MembersInjector(
        preferencesRepositoryProvider,
        signUserControllerProvider,
        navigatorProvider,
        analyticsTrackerProvider,
        notificationsInteractorProvider,
        locationInteractorProvider,
        userPreferences2Provider,
        modelsStoreProvider,
        versionUtilProvider);
  }

  /**
   * Calls get on each provider once per injection, so a provider that builds new objects gives
   * each activity its own instances.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectSignUserController(instance, signUserControllerProvider.get());
    // The order of these calls matters only if a provider's get has side effects, because each
    // setter writes a separate field.
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectNotificationsInteractor(instance, notificationsInteractorProvider.get());
    injectLocationInteractor(instance, locationInteractorProvider.get());
    injectUserPreferences2(instance, userPreferences2Provider.get());
    injectModelsStore(instance, modelsStoreProvider.get());
    // If any earlier get throws, the fields already set keep their new values and the later ones
    // are not assigned.
    injectVersionUtil(instance, versionUtilProvider.get());
  }

  /**
   * These setters are static, so one field can be set without creating the injector or its nine
   * providers.
   */
  public static void injectPreferencesRepository(HomeActivity instance,
      PreferencesRepository preferencesRepository) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectSignUserController(HomeActivity instance,
      SignUserController signUserController) {
    instance.signUserController = signUserController;
  }

  public static void injectNavigator(HomeActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsTracker(HomeActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectNotificationsInteractor(HomeActivity instance,
      NotificationsInteractor notificationsInteractor) {
    instance.notificationsInteractor = notificationsInteractor;
  }

  public static void injectLocationInteractor(HomeActivity instance,
      LocationInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  public static void injectUserPreferences2(HomeActivity instance,
      UserPreferences2 userPreferences2) {
    instance.userPreferences2 = userPreferences2;
  }

  public static void injectModelsStore(HomeActivity instance, ModelsStore modelsStore) {
    instance.modelsStore = modelsStore;
  }

  public static void injectVersionUtil(HomeActivity instance, VersionUtil versionUtil) {
    // This is the last setter injectMembers calls. Like the others, it overwrites whatever the
    // field held, so injecting the same activity twice replaces every dependency.
    instance.versionUtil = versionUtil;
  }
}
