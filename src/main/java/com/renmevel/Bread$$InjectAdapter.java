/*
 * Binds Bread into the Dagger 1 object graph. attach looks up the bindings for the two injected
 * fields, and getDependencies reports them so the graph can link them. get builds a Bread and
 * fills realtimeService and gson through injectMembers. attach must run before get or
 * injectMembers, because both read the binding fields that attach sets. The true flag in the
 * constructor marks the binding as a singleton, which matches the @Singleton on Bread.
 */
package com.renmevel;

import com.google.gson.Gson;
import com.renmevel.services.RealtimeService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} injecting members of Bread.   Injected members include:
 * <ul>
 * <li>com.renmevel.services.RealtimeService realtimeService</li>
 * <li>com.google.gson.Gson gson</li>
 * </ul>
 */
public final class Bread$$InjectAdapter extends Binding<Bread> implements Provider<Bread>, MembersInjector<Bread> {
  private Binding<RealtimeService> realtimeService;
  private Binding<Gson> gson;

  public Bread$$InjectAdapter() {
    super("com.renmevel.Bread", "members/com.renmevel.Bread", true, Bread.class);
  }

  @Override public void attach(Linker linker) {
    realtimeService = (Binding<RealtimeService>) linker.requestBinding("com.renmevel.services.RealtimeService", Bread.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", Bread.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(realtimeService);
    injectMembersBindings.add(gson);
  }

  @Override public Bread get() {
    Bread result = new Bread();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Bread object) {
    object.realtimeService = realtimeService.get();
    object.gson = gson.get();
  }

}
