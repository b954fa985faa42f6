/*
 * Fills nine dependency fields of an existing BundleCardsActivity. The constructor stores only the
 * providers. Nothing is resolved until injectMembers, which calls each provider's get() once and
 * assigns the results in a fixed order through static setters, one per field. Each setter writes a
 * package-visible field directly, so the fields cannot be private. BundleInteractor and FibaroApi
 * also take dependencies of their own from the same graph.
 */
package com.renmevel.app.profiles;

import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BundleCardsActivity_MembersInjector implements MembersInjector<BundleCardsActivity> {
  private final Provider<BundleFlow> bundleFlowProvider;

  private final Provider<ChannelService> channelServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Realtime> realtimeProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<FibaroApi> fibaroApiProvider;

  private final Provider<BundleInteractor> bundleInteractorProvider;

  private final Provider<ProfilesInteractor> profilesInteractorProvider;

  /**
   * No provider is called here, so building the injector cannot fail on a missing dependency. That
   * failure surfaces later, in injectMembers.
   */
  public BundleCardsActivity_MembersInjector(Provider<BundleFlow> bundleFlowProvider, Provider<ChannelService> channelServiceProvider, Provider<UserService> userServiceProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<FibaroApi> fibaroApiProvider, Provider<BundleInteractor> bundleInteractorProvider, Provider<ProfilesInteractor> profilesInteractorProvider) {
    this.bundleFlowProvider = bundleFlowProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.realtimeProvider = realtimeProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fibaroApiProvider = fibaroApiProvider;
    this.bundleInteractorProvider = bundleInteractorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
  }

  /**
   * create returns a new injector wrapping the same nine providers, in the constructor's parameter
   * order.
   */
  public static MembersInjector<BundleCardsActivity> create(Provider<BundleFlow> bundleFlowProvider, Provider<ChannelService> channelServiceProvider, Provider<UserService> userServiceProvider, Provider<Realtime> realtimeProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<FibaroApi> fibaroApiProvider, Provider<BundleInteractor> bundleInteractorProvider, Provider<ProfilesInteractor> profilesInteractorProvider) {
    return new BundleCardsActivity_MembersInjector(bundleFlowProvider, channelServiceProvider, userServiceProvider, realtimeProvider, preferencesRepositoryProvider, mainSchedulerProvider, fibaroApiProvider, bundleInteractorProvider, profilesInteractorProvider);
  }

  @Override
  public void injectMembers(BundleCardsActivity instance) {
    // Fields are written one after another. If any provider's get() throws, the fields before it
    // are already set and the ones after it stay unset.
    injectBundleFlow(instance, bundleFlowProvider.get());
    injectChannelService(instance, channelServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectRealtime(instance, realtimeProvider.get());
    // The activity's repository and the ones given to BundleInteractor or FibaroApi are the same
    // object only if the provider returns a shared instance.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    // The Scheduler is taken from an unqualified Provider<Scheduler> and stored as mainScheduler.
    // Which scheduler arrives is decided by whatever binds Scheduler.
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectFibaroApi(instance, fibaroApiProvider.get());
    injectBundleInteractor(instance, bundleInteractorProvider.get());
    // BundleInteractor's factory also resolves a ProfilesInteractor. The one assigned here is a
    // separate get() call, so both objects hold the same instance only if that binding is shared.
    injectProfilesInteractor(instance, profilesInteractorProvider.get());
  }

  /**
   * Each static setter assigns one field and leaves the others untouched. It can be called alone,
   * without a provider, to put a specific value in place.
   */
  public static void injectBundleFlow(BundleCardsActivity instance, BundleFlow bundleFlow) {
    instance.bundleFlow = bundleFlow;
  }

  public static void injectChannelService(BundleCardsActivity instance, ChannelService channelService) {
    instance.channelService = channelService;
  }

  public static void injectUserService(BundleCardsActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectRealtime(BundleCardsActivity instance, Realtime realtime) {
    instance.realtime = realtime;
  }

  public static void injectPreferencesRepository(BundleCardsActivity instance, PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectMainScheduler(BundleCardsActivity instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectFibaroApi(BundleCardsActivity instance, FibaroApi fibaroApi) {
    instance.fibaroApi = fibaroApi;
  }

  public static void injectBundleInteractor(BundleCardsActivity instance, BundleInteractor bundleInteractor) {
    instance.bundleInteractor = bundleInteractor;
  }

  public static void injectProfilesInteractor(BundleCardsActivity instance, ProfilesInteractor profilesInteractor) {
    instance.profilesInteractor = profilesInteractor;
  }
}
