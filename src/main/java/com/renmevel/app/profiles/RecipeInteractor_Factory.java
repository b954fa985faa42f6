/*
 * Builds RecipeInteractor objects for Dagger from seven providers: a Context, an HTTP request
 * helper, UPnP, network-info and UDP services, and two Scheduler values. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() asks each provider for a
 * value and passes the results straight into the RecipeInteractor constructor. The static
 * newInstance path skips providers and takes values the caller already has.
 */
package com.renmevel.app.profiles;

import android.content.Context;

import com.renmevel.services.NetworkInfoService;
import com.renmevel.services.UPnPService;
import com.renmevel.services.UdpService;
import com.renmevel.util.okhttp.HttpRequest;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecipeInteractor_Factory implements Factory<RecipeInteractor> {
  private final Provider<Context> contextProvider;
  private final Provider<HttpRequest> httpRequestProvider;
  private final Provider<UPnPService> upnpServiceProvider;
  private final Provider<NetworkInfoService> networkInfoServiceProvider;
  private final Provider<UdpService> udpServiceProvider;
  private final Provider<Scheduler> schedulerProvider;
  /**
   * Has the same type as schedulerProvider, so swapping the two still compiles; only their
   * position decides which constructor parameter each one feeds.
   */
  private final Provider<Scheduler> scheduler1Provider;

  public RecipeInteractor_Factory(Provider<Context> contextProvider, Provider<HttpRequest> httpRequestProvider, Provider<UPnPService> upnpServiceProvider, Provider<NetworkInfoService> networkInfoServiceProvider, Provider<UdpService> udpServiceProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> scheduler1Provider) {
    this.contextProvider = contextProvider;
    this.httpRequestProvider = httpRequestProvider;
    this.upnpServiceProvider = upnpServiceProvider;
    this.networkInfoServiceProvider = networkInfoServiceProvider;
    this.udpServiceProvider = udpServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.scheduler1Provider = scheduler1Provider;
  }

  /**
   * Builds a new RecipeInteractor on every call, and the providers are queried left to right in
   * constructor order. Whether the dependencies themselves are fresh or shared depends on the
   * providers passed in.
   */
  @Override public RecipeInteractor get() {
    return new RecipeInteractor(contextProvider.get(), httpRequestProvider.get(), upnpServiceProvider.get(), networkInfoServiceProvider.get(), udpServiceProvider.get(), schedulerProvider.get(), scheduler1Provider.get());
  }

  public static RecipeInteractor_Factory create(Provider<Context> contextProvider, Provider<HttpRequest> httpRequestProvider, Provider<UPnPService> upnpServiceProvider, Provider<NetworkInfoService> networkInfoServiceProvider, Provider<UdpService> udpServiceProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> scheduler1Provider) {
    return new RecipeInteractor_Factory(contextProvider, httpRequestProvider, upnpServiceProvider, networkInfoServiceProvider, udpServiceProvider, schedulerProvider, scheduler1Provider);
  }

  /**
   * Constructs directly from values already in hand, in the same argument order as get().
   */
  public static RecipeInteractor newInstance(Context context, HttpRequest httpRequest, UPnPService upnpService, NetworkInfoService networkInfoService, UdpService udpService, Scheduler scheduler, Scheduler scheduler1) {
    return new RecipeInteractor(context, httpRequest, upnpService, networkInfoService, udpService, scheduler, scheduler1);
  }
}
