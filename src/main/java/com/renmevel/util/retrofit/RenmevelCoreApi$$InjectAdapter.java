package com.renmevel.util.retrofit;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. A binding can refer to its linked
 * bindings, or delegate to another binding.
 */
public final class RenmevelCoreApi$$InjectAdapter extends Binding<RenmevelCoreApi> implements Provider<RenmevelCoreApi>  {
  private Binding<RenmevelCoreApiAdapter> adapter;
  private Binding<Context> context;

  public RenmevelCoreApi$$InjectAdapter() {
    super("com.renmevel.util.retrofit.RenmevelCoreApi", "members/com.renmevel.util.retrofit.RenmevelCoreApi", true, RenmevelCoreApi.class);
  }

  /**
   * Used internally to link bindings/providers together at run time according to their
   * dependencies. This method is only called if the graph is linkable at runtime.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both bindings are looked up by fully qualified type name with this class's loader.
    // RenmevelCoreApi.class is recorded as the type requiring them.
    adapter = (Binding<RenmevelCoreApiAdapter>) linker.requestBinding("com.renmevel.util.retrofit.RenmevelCoreApiAdapter", RenmevelCoreApi.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", RenmevelCoreApi.class, getClass().getClassLoader());
  }

  /**
   * Gets the set of this binding's dependencies, appending all dependencies to the given set.
   * Used internally to initialize the graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(adapter);
    getBindings.add(context);
  }

  /**
   * Returns the fully provisioned instance.
   */
  @Override
  public RenmevelCoreApi get() {
    // RenmevelCoreApi has no injected fields, so no members step follows construction.
    RenmevelCoreApi result = new RenmevelCoreApi(adapter.get(), context.get());
    return result;
  }

}
