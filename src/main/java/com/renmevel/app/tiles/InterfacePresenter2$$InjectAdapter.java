package com.renmevel.app.tiles;

import com.google.gson.Gson;
import com.renmevel.providers.InterfaceProvider;
import com.renmevel.util.Controller;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of com.renmevel.app.tiles.InterfacePresenter2
 *
 */
public final class InterfacePresenter2$$InjectAdapter extends Binding<InterfacePresenter2> implements MembersInjector<InterfacePresenter2> {
  private Binding<InterfaceProvider> interfaceProvider;
  private Binding<Gson> gson;
  private Binding<com.renmevel.util.Controller> supertype;

  public InterfacePresenter2$$InjectAdapter() {
    // Members only: Dagger 2 constructs the presenter, which then has these fields injected
    // through the "members/" key.
    super(null, "members/com.renmevel.app.tiles.InterfacePresenter2", NOT_SINGLETON, InterfacePresenter2.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    interfaceProvider = (Binding<InterfaceProvider>) linker.requestBinding("com.renmevel.providers.InterfaceProvider", InterfacePresenter2.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", InterfacePresenter2.class, getClass().getClassLoader());
    // Controller is requested with mustHaveInjections false, so linking does not fail if
    // Controller declares no injected members.
    supertype = (Binding<com.renmevel.util.Controller>) linker.requestBinding("members/com.renmevel.util.Controller", InterfacePresenter2.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(interfaceProvider);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(InterfacePresenter2 object) {
    object.interfaceProvider = interfaceProvider.get();
    object.gson = gson.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
