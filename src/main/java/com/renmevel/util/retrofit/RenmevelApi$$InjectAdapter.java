package com.renmevel.util.retrofit;

import android.content.Context;

import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. A binding can refer to its linked
 * bindings, or delegate to another binding.
 */
public final class RenmevelApi$$InjectAdapter extends Binding<RenmevelApi> implements Provider<RenmevelApi>, MembersInjector<RenmevelApi>  {
  /**
   * adapter and context feed the constructor. userPreference is set afterwards, through the field.
   */
  private Binding<RenmevelApiAdapter> adapter;
  private Binding<Context> context;
  private Binding<UserPreference> userPreference;

  public RenmevelApi$$InjectAdapter() {
    super("com.renmevel.util.retrofit.RenmevelApi", "members/com.renmevel.util.retrofit.RenmevelApi", true, RenmevelApi.class);
  }

  /**
   * Used internally to link bindings/providers together at run time according to their
   * dependencies. This method is only called if the graph is linkable at runtime.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    adapter = (Binding<RenmevelApiAdapter>) linker.requestBinding("com.renmevel.util.retrofit.RenmevelApiAdapter", RenmevelApi.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", RenmevelApi.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", RenmevelApi.class, getClass().getClassLoader());
  }

  /**
   * Gets the set of this binding's dependencies, appending all dependencies to the given set.
   * Used internally to initialize the graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(adapter);
    getBindings.add(context);
    // userPreference goes into the members set because it is a field dependency, not a constructor
    // argument.
    injectMembersBindings.add(userPreference);
  }

  /**
   * Returns the fully provisioned instance.
   */
  @Override
  public RenmevelApi get() {
    // Construction must come before injectMembers; userPreference stays null until that call
    // returns.
    RenmevelApi result = new RenmevelApi(adapter.get(), context.get());
    injectMembers(result);
    return result;
  }

  /**
   * Inject the fields for {@code object}.
   */
  @Override
  public void injectMembers(RenmevelApi object) {
    // Writes the package-private field directly, which only works because this class shares
    // RenmevelApi's package.
    object.userPreference = userPreference.get();
  }

}
