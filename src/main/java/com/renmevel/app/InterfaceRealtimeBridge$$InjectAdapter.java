/*
 * Builds and fills InterfaceRealtimeBridge instances for a Dagger 1 object graph. The Linker calls
 * attach first, which looks up bindings for Gson, Handler, RealtimeService, UserPreference,
 * ModelsStore and the members of the Controller superclass. getDependencies reports those bindings
 * so the graph can be checked, for example for cycles. get then calls the no-argument constructor,
 * and injectMembers copies each binding's value into the bridge's package-visible fields before
 * handing the object to the superclass binding.
 */
package com.renmevel.app;

import android.os.Handler;

import com.google.gson.Gson;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.Controller;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of com.renmevel.app.InterfaceRealtimeBridge
 *
 */
public final class InterfaceRealtimeBridge$$InjectAdapter extends Binding<InterfaceRealtimeBridge> implements Provider<InterfaceRealtimeBridge>, MembersInjector<InterfaceRealtimeBridge> {
  private Binding<Gson> gson;
  private Binding<Handler> handler;
  private Binding<RealtimeService> realtimeService;
  private Binding<UserPreference> userPreference;
  private Binding<ModelsStore> modelsStore;
  private Binding<com.renmevel.util.Controller> supertype;

  public InterfaceRealtimeBridge$$InjectAdapter() {
    // The first key is the provide key and the second is the members key; NOT_SINGLETON makes
    // every get call build a new bridge.
    super("com.renmevel.app.InterfaceRealtimeBridge", "members/com.renmevel.app.InterfaceRealtimeBridge", NOT_SINGLETON, InterfaceRealtimeBridge.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", InterfaceRealtimeBridge.class, getClass().getClassLoader());
    handler = (Binding<Handler>) linker.requestBinding("android.os.Handler", InterfaceRealtimeBridge.class, getClass().getClassLoader());
    realtimeService = (Binding<RealtimeService>) linker.requestBinding("com.renmevel.services.RealtimeService", InterfaceRealtimeBridge.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", InterfaceRealtimeBridge.class, getClass().getClassLoader());
    modelsStore = (Binding<ModelsStore>) linker.requestBinding("com.renmevel.app.tiles.ModelsStore", InterfaceRealtimeBridge.class, getClass().getClassLoader());
    // Because mustHaveInjections is false, the linker accepts Controller even if it declares no
    // injectable members of its own.
    supertype = (Binding<com.renmevel.util.Controller>) linker.requestBinding("members/com.renmevel.util.Controller", InterfaceRealtimeBridge.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into injectMembersBindings and none into getBindings, because the
    // constructor takes no arguments and only fields are injected.
    injectMembersBindings.add(gson);
    injectMembersBindings.add(handler);
    injectMembersBindings.add(realtimeService);
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(modelsStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public InterfaceRealtimeBridge get() {
    InterfaceRealtimeBridge result = new InterfaceRealtimeBridge();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InterfaceRealtimeBridge object) {
    object.gson = gson.get();
    object.handler = handler.get();
    object.realtimeService = realtimeService.get();
    object.userPreference = userPreference.get();
    object.modelsStore = modelsStore.get();
    // Controller's own members are filled after the subclass fields, so a superclass injection can
    // already see them.
    supertype.injectMembers(object);
  }

}
