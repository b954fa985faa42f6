package com.renmevel.util.retrofit;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. A binding can refer to its linked
 * bindings, or delegate to another binding.
 */
public final class RenmevelApiAdapter$$InjectAdapter extends Binding<RenmevelApiAdapter> implements Provider<RenmevelApiAdapter>  {

  /**
   * Singleton binding with no dependencies, so attach and getDependencies keep their defaults.
   */
  public RenmevelApiAdapter$$InjectAdapter() {
    super("com.renmevel.util.retrofit.RenmevelApiAdapter", "members/com.renmevel.util.retrofit.RenmevelApiAdapter", true, RenmevelApiAdapter.class);
  }

  /**
   * Returns the fully provisioned instance.
   */
  @Override
  public RenmevelApiAdapter get() {
    // The no-argument @Inject constructor is all that is needed.
    RenmevelApiAdapter result = new RenmevelApiAdapter();
    return result;
  }

}
