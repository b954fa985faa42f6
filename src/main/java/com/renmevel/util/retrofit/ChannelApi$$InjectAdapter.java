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
public final class ChannelApi$$InjectAdapter extends Binding<ChannelApi> implements Provider<ChannelApi>  {
  private Binding<ChannelApiAdapter> adapter;
  private Binding<Context> context;

  public ChannelApi$$InjectAdapter() {
    super("com.renmevel.util.retrofit.ChannelApi", "members/com.renmevel.util.retrofit.ChannelApi", true, ChannelApi.class);
  }

  /**
   * Used internally to link bindings/providers together at run time according to their
   * dependencies. This method is only called if the graph is linkable at runtime.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names resolved with this class's loader. ChannelApi.class is
    // recorded as the type that needs them.
    adapter = (Binding<ChannelApiAdapter>) linker.requestBinding("com.renmevel.util.retrofit.ChannelApiAdapter", ChannelApi.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ChannelApi.class, getClass().getClassLoader());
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
  public ChannelApi get() {
    // Both dependencies go through the constructor. ChannelApi has no injected fields, so no
    // members step follows.
    ChannelApi result = new ChannelApi(adapter.get(), context.get());
    return result;
  }

}
