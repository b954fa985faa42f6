/*
 * Supplies and fills StepHandler instances for Dagger 1 through explicit field injection. attach
 * must run first: it looks up a binding for each of the five dependencies by type name.
 * getDependencies then reports these as members-injection dependencies. get constructs a handler
 * and fills its package-visible fields from the linked bindings.
 */
package com.renmevel.util.discovery;

import com.renmevel.app.LocalDiscoveryController;
import com.renmevel.services.NetworkInfoService;
import com.renmevel.services.UPnPService;
import com.renmevel.services.UdpService;
import com.renmevel.util.okhttp.HttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StepHandler$$InjectAdapter extends Binding<StepHandler> implements Provider<StepHandler>, MembersInjector<StepHandler> {
  private Binding<HttpRequest> httpRequest;
  private Binding<UPnPService> uPnPService;
  private Binding<NetworkInfoService> networkInfoService;
  private Binding<UdpService> udpService;
  private Binding<LocalDiscoveryController> controller;

  public StepHandler$$InjectAdapter() {
    // Registers the provide key (the class name) and the members key. The false argument marks the
    // binding as not a singleton.
    super("com.renmevel.util.discovery.StepHandler", "members/com.renmevel.util.discovery.StepHandler", false, StepHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified type name. StepHandler is passed as the requester, and the
    // adapter's class loader is used to resolve the binding.
    httpRequest = (Binding<HttpRequest>) linker.requestBinding("com.renmevel.util.okhttp.HttpRequest", StepHandler.class, getClass().getClassLoader());
    uPnPService = (Binding<UPnPService>) linker.requestBinding("com.renmevel.services.UPnPService", StepHandler.class, getClass().getClassLoader());
    networkInfoService = (Binding<NetworkInfoService>) linker.requestBinding("com.renmevel.services.NetworkInfoService", StepHandler.class, getClass().getClassLoader());
    udpService = (Binding<UdpService>) linker.requestBinding("com.renmevel.services.UdpService", StepHandler.class, getClass().getClassLoader());
    controller = (Binding<LocalDiscoveryController>) linker.requestBinding("com.renmevel.app.LocalDiscoveryController", StepHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(httpRequest);
    injectMembersBindings.add(uPnPService);
    injectMembersBindings.add(networkInfoService);
    injectMembersBindings.add(udpService);
    injectMembersBindings.add(controller);
  }

  @Override
  public StepHandler get() {
    StepHandler result = new StepHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StepHandler object) {
    // Each call pulls a fresh value from its linked binding. If attach has not run, these bindings
    // are still null and injection throws.
    object.httpRequest = httpRequest.get();
    object.uPnPService = uPnPService.get();
    object.networkInfoService = networkInfoService.get();
    object.udpService = udpService.get();
    object.controller = controller.get();
  }
}
