/*
 * Registers the three objects ExternalServicesModule provides (Gson, OkHttpClient and the Otto
 * Bus) with the Dagger 1 object graph. newModule makes the module instance. getBindings
 * contributes one ProvidesBinding per type, keyed by that type's fully qualified name. Each
 * binding's get calls back into the matching provide method of that module. Only the Gson binding
 * is flagged singleton, so the graph reuses one Gson, while the client and bus bindings call their
 * method on every request.
 */
package com.renmevel.services;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ExternalServicesModule$$ModuleAdapter extends ModuleAdapter<ExternalServicesModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ExternalServicesModule$$ModuleAdapter() {
    // Passes empty injects, static-injection and include lists, with overrides off, complete off
    // and library on, matching the module's @Module annotation. With complete off, the module may
    // depend on bindings supplied elsewhere in the graph.
    super(ExternalServicesModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ExternalServicesModule newModule() {
    return new ExternalServicesModule();
  }

  @Override public void getBindings(BindingsGroup map, ExternalServicesModule module) {
    // Keys are plain type names, the same form a linker request uses, as in the Context request of
    // FileCache's adapter.
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
  }

  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final ExternalServicesModule module;

    public ProvideGsonProvidesAdapter(ExternalServicesModule module) {
      // The true argument marks this binding singleton, so one Gson serves every injection. The
      // other two adapters pass false.
      super("com.google.gson.Gson", true, "com.renmevel.services.ExternalServicesModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      return module.provideGson();
    }
  }

  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final ExternalServicesModule module;

    public ProvideOkHttpClientProvidesAdapter(ExternalServicesModule module) {
      super("okhttp3.OkHttpClient", false, "com.renmevel.services.ExternalServicesModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public OkHttpClient get() {
      return module.provideOkHttpClient();
    }
  }

  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final ExternalServicesModule module;

    public ProvideBusProvidesAdapter(ExternalServicesModule module) {
      super("com.squareup.otto.Bus", false, "com.renmevel.services.ExternalServicesModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public Bus get() {
      return module.provideBus();
    }
  }
}
