/*
 * Registers CustomServicesModule with a Dagger 1 object graph. getBindings contributes only two
 * bindings: SharedPreferences and the realtime service named lib-single-session. None of the
 * module's other provides methods can be reached through this adapter. The SharedPreferences
 * binding depends on the graph's Application, which Dagger links first through attach; get then
 * passes it to the module.
 */
package com.renmevel.services;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import java.util.Set;
import javax.inject.Provider;

public final class CustomServicesModule$$ModuleAdapter extends ModuleAdapter<CustomServicesModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CustomServicesModule$$ModuleAdapter() {
    super(CustomServicesModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public CustomServicesModule newModule() {
    return new CustomServicesModule();
  }

  @Override public void getBindings(BindingsGroup map, CustomServicesModule module) {
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    // The key puts the Named qualifier before the type, so only a request with that same qualifier
    // matches this binding.
    map.contributeProvidesBinding("@javax.inject.Named(value=lib-single-session)/com.renmevel.services.RealtimeService", new ProvideSingleSessionRealtimeProvidesAdapter(module));
  }

  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final CustomServicesModule module;
    /**
     * Stays null until attach runs, so calling get before linking would fail on it.
     */
    private Binding<Application> application;

    public ProvideSharedPreferencesProvidesAdapter(CustomServicesModule module) {
      super("android.content.SharedPreferences", true, "com.renmevel.services.CustomServicesModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks the linker for the Application binding and names this module as the one that requires
      // it.
      application = (Binding<Application>) linker.requestBinding("android.app.Application", CustomServicesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the Application binding as needed, so the graph can check it and link it.
      getBindings.add(application);
    }

    @Override public SharedPreferences get() {
      return module.provideSharedPreferences(application.get());
    }
  }

  public static final class ProvideSingleSessionRealtimeProvidesAdapter extends ProvidesBinding<RealtimeService> implements Provider<RealtimeService> {
    private final CustomServicesModule module;

    public ProvideSingleSessionRealtimeProvidesAdapter(CustomServicesModule module) {
      // The arguments are the qualified key, the singleton flag, the module class and the method.
      // This binding has no dependencies, so it needs no attach.
      super("@javax.inject.Named(value=lib-single-session)/com.renmevel.services.RealtimeService", true, "com.renmevel.services.CustomServicesModule", "provideSingleSessionRealtime");
      this.module = module;
      setLibrary(true);
    }

    @Override public RealtimeService get() {
      return module.provideSingleSessionRealtime();
    }
  }
}
