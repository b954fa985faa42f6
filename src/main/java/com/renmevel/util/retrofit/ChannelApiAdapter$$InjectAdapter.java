package com.renmevel.util.retrofit;

import com.renmevel.util.preference.UserPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. A binding can refer to its linked
 * bindings, or delegate to another binding.
 */
public final class ChannelApiAdapter$$InjectAdapter extends Binding<ChannelApiAdapter> implements Provider<ChannelApiAdapter>  {
  private Binding<UserPreference> userPreference;

  /**
   * Singleton binding keyed by ChannelApiAdapter's fully qualified name, with a separate key for
   * member injection.
   */
  public ChannelApiAdapter$$InjectAdapter() {
    super("com.renmevel.util.retrofit.ChannelApiAdapter", "members/com.renmevel.util.retrofit.ChannelApiAdapter", true, ChannelApiAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time according to their
   * dependencies. This method is only called if the graph is linkable at runtime.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // UserPreference must be bound elsewhere in the graph. Linking fails if no binding exists for
    // that key.
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", ChannelApiAdapter.class, getClass().getClassLoader());
  }

  /**
   * Gets the set of this binding's dependencies, appending all dependencies to the given set.
   * Used internally to initialize the graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userPreference);
  }

  /**
   * Returns the fully provisioned instance.
   */
  @Override
  public ChannelApiAdapter get() {
    // ChannelApiAdapter takes UserPreference only through its constructor, so the instance is
    // complete here.
    ChannelApiAdapter result = new ChannelApiAdapter(userPreference.get());
    return result;
  }

}
