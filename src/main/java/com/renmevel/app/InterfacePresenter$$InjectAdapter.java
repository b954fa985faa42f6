package com.renmevel.app;

import com.google.gson.Gson;
import com.renmevel.providers.InterfaceProvider;
import com.renmevel.services.WebApi;
import com.renmevel.util.Controller;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of com.renmevel.app.InterfacePresenter
 *
 */
public final class InterfacePresenter$$InjectAdapter extends Binding<InterfacePresenter> implements Provider<InterfacePresenter>, MembersInjector<InterfacePresenter> {
  private Binding<InterfaceProvider> interfaceProvider;
  private Binding<WebApi> webApi;
  private Binding<Gson> gson;
  private Binding<com.renmevel.util.Controller> supertype;

  public InterfacePresenter$$InjectAdapter() {
    // NOT_SINGLETON means each get() builds a new presenter. The "members/" key is the one used to
    // inject fields into an existing instance.
    super("com.renmevel.app.InterfacePresenter", "members/com.renmevel.app.InterfacePresenter", NOT_SINGLETON, InterfacePresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    interfaceProvider = (Binding<InterfaceProvider>) linker.requestBinding("com.renmevel.providers.InterfaceProvider", InterfacePresenter.class, getClass().getClassLoader());
    webApi = (Binding<WebApi>) linker.requestBinding("com.renmevel.services.WebApi", InterfacePresenter.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", InterfacePresenter.class, getClass().getClassLoader());
    // Controller is requested with mustHaveInjections false, so linking does not fail if
    // Controller declares no injected members.
    supertype = (Binding<com.renmevel.util.Controller>) linker.requestBinding("members/com.renmevel.util.Controller", InterfacePresenter.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(interfaceProvider);
    injectMembersBindings.add(webApi);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(supertype);
  }

  @Override
  public InterfacePresenter get() {
    // The constructor runs first and injection second, so the injected fields are still null
    // inside the constructor.
    InterfacePresenter result = new InterfacePresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InterfacePresenter object) {
    object.interfaceProvider = interfaceProvider.get();
    object.webApi = webApi.get();
    object.gson = gson.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
