/*
 * Supplies RenmevelCoreApiAdapter to a Dagger 1 object graph: attach resolves the UserPreference
 * binding through the linker, getDependencies reports that binding to the graph, and get builds
 * the adapter from the preference it provides. attach must run before get, because userPreference
 * is null until then.
 */
package com.renmevel.util.retrofit;

import com.renmevel.util.preference.UserPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RenmevelCoreApiAdapter$$InjectAdapter extends Binding<RenmevelCoreApiAdapter> implements Provider<RenmevelCoreApiAdapter> {
  private Binding<UserPreference> userPreference;

  public RenmevelCoreApiAdapter$$InjectAdapter() {
    // Passes the provide key, the members-injection key, true to mark the binding as a singleton,
    // and the adapter class as the requiring object.
    super("com.renmevel.util.retrofit.RenmevelCoreApiAdapter", "members/com.renmevel.util.retrofit.RenmevelCoreApiAdapter", true, RenmevelCoreApiAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", RenmevelCoreApiAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userPreference);
  }

  @Override
  public RenmevelCoreApiAdapter get() {
    RenmevelCoreApiAdapter result = new RenmevelCoreApiAdapter(userPreference.get());
    return result;
  }

}
