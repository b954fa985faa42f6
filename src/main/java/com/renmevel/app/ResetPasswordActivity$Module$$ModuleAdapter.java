/*
 * Dagger module adapter for ResetPasswordActivity.Module. It declares that the module may inject
 * the members of com.renmevel.app.ResetPasswordActivity, has no static injections and includes no
 * other modules, and it creates the module through newModule.
 */
package com.renmevel.app;

import dagger.internal.ModuleAdapter;

public final class ResetPasswordActivity$Module$$ModuleAdapter extends ModuleAdapter<ResetPasswordActivity.Module> {
  private static final String[] INJECTS = { "members/com.renmevel.app.ResetPasswordActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ResetPasswordActivity$Module$$ModuleAdapter() {
    super(ResetPasswordActivity.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ResetPasswordActivity.Module newModule() {
    return new ResetPasswordActivity.Module();
  }
}
