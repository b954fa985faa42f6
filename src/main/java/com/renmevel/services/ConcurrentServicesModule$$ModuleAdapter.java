/*
 * Registers ConcurrentServicesModule with a Dagger 1 object graph. newModule creates the module,
 * and getBindings adds one binding per provides method, keyed by the provided type's name. When
 * the graph needs an ExecutorService or a Handler, that binding's get() calls the module method.
 * Both bindings are marked singleton, so the graph keeps the first result and reuses it.
 */
package com.renmevel.services;

import android.os.Handler;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class ConcurrentServicesModule$$ModuleAdapter extends ModuleAdapter<ConcurrentServicesModule> {
  /**
   * These are empty because the module names no injected types, no static injections and no
   * included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ConcurrentServicesModule$$ModuleAdapter() {
    // The flags mirror the module annotation: no overrides, incomplete so that unbound
    // dependencies pass, and library so that unused bindings pass.
    super(ConcurrentServicesModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ConcurrentServicesModule newModule() {
    return new ConcurrentServicesModule();
  }

  @Override public void getBindings(BindingsGroup map, ConcurrentServicesModule module) {
    map.contributeProvidesBinding("java.util.concurrent.ExecutorService", new ProvideExecutorServiceProvidesAdapter(module));
    map.contributeProvidesBinding("android.os.Handler", new ProvideHandlerProvidesAdapter(module));
  }

  public static final class ProvideExecutorServiceProvidesAdapter extends ProvidesBinding<ExecutorService> implements Provider<ExecutorService> {
    private final ConcurrentServicesModule module;

    public ProvideExecutorServiceProvidesAdapter(ConcurrentServicesModule module) {
      // The arguments are the key, the singleton flag, and then the module class and method that
      // describe the binding.
      super("java.util.concurrent.ExecutorService", true, "com.renmevel.services.ConcurrentServicesModule", "provideExecutorService");
      this.module = module;
      setLibrary(true);
    }

    @Override public ExecutorService get() {
      return module.provideExecutorService();
    }
  }

  public static final class ProvideHandlerProvidesAdapter extends ProvidesBinding<Handler> implements Provider<Handler> {
    private final ConcurrentServicesModule module;

    public ProvideHandlerProvidesAdapter(ConcurrentServicesModule module) {
      super("android.os.Handler", true, "com.renmevel.services.ConcurrentServicesModule", "provideHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override public Handler get() {
      return module.provideHandler();
    }
  }
}
