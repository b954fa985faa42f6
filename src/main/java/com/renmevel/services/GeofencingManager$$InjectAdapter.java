package com.renmevel.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. A binding can refer to its linked
 * bindings, or delegate to another binding.
 */
public final class GeofencingManager$$InjectAdapter extends Binding<GeofencingManager> implements Provider<GeofencingManager>  {
  private Binding<Context> context;

  public GeofencingManager$$InjectAdapter() {
    super("com.renmevel.services.GeofencingManager", "members/com.renmevel.services.GeofencingManager", true, GeofencingManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time according to their
   * dependencies. This method is only called if the graph is linkable at runtime.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", GeofencingManager.class, getClass().getClassLoader());
  }

  /**
   * Gets the set of this binding's dependencies, appending all dependencies to the given set.
   * Used internally to initialize the graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  /**
   * Returns the fully provisioned instance.
   */
  @Override
  public GeofencingManager get() {
    GeofencingManager result = new GeofencingManager(context.get());
    return result;
  }

}
