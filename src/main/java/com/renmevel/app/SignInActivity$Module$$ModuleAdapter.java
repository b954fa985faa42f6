/*
 * Module manifest whose only injectable entry is SignInActivity's members key. It has no static
 * injections or included modules, and newModule() supplies a fresh SignInActivity.Module.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code Provides} methods for SignInActivity$Module.
 */
public final class SignInActivity$Module$$ModuleAdapter extends ModuleAdapter<SignInActivity.Module> {
  private static final String[] INJECTS = { "members/com.renmevel.app.SignInActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SignInActivity$Module$$ModuleAdapter() {
    // The booleans after STATIC_INJECTIONS and INCLUDES pass false for overrides, complete and
    // library.
    super(SignInActivity.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public SignInActivity.Module newModule() {
    return new SignInActivity.Module();
  }
}
