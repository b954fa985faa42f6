/*
 * Supplies Dagger with GeofenceTransitionsIntentService instances and fills their injected fields.
 * attach must run first: it looks up four field bindings by type key, plus the members-only
 * binding of DaggerableIntentService. getDependencies reports all five as members-injection
 * dependencies, so the linker readies them before injection. get builds a service with the no-arg
 * constructor and passes it to injectMembers, which assigns each field from its binding and then
 * lets the superclass binding fill the inherited fields.
 */
package com.renmevel.services;

import com.google.gson.Gson;
import com.renmevel.util.dagger.DaggerableIntentService;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.RenmevelCoreService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injections of fields.
 */
public final class GeofenceTransitionsIntentService$$InjectAdapter extends Binding<GeofenceTransitionsIntentService> implements Provider<GeofenceTransitionsIntentService>, MembersInjector<GeofenceTransitionsIntentService> {
  private Binding<UserPreference> userPreference;
  private Binding<Gson> gson;
  private Binding<GeofencingManager> geoFenceRegister;
  private Binding<RenmevelCoreService> renmevelCoreService;
  /**
   * Keyed with the "members/" prefix, so it only injects fields declared on
   * DaggerableIntentService and never supplies an instance.
   */
  private Binding<DaggerableIntentService> supertype;

  public GeofenceTransitionsIntentService$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; the false
    // flag means instances are not cached as a singleton, so each get() builds a new service.
    super("com.renmevel.services.GeofenceTransitionsIntentService", "members/com.renmevel.services.GeofenceTransitionsIntentService", false, GeofenceTransitionsIntentService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", GeofenceTransitionsIntentService.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", GeofenceTransitionsIntentService.class, getClass().getClassLoader());
    geoFenceRegister = (Binding<GeofencingManager>) linker.requestBinding("com.renmevel.services.GeofencingManager", GeofenceTransitionsIntentService.class, getClass().getClassLoader());
    renmevelCoreService = (Binding<RenmevelCoreService>) linker.requestBinding("com.renmevel.util.retrofit.RenmevelCoreService", GeofenceTransitionsIntentService.class, getClass().getClassLoader());
    // The two extra flags are mustHaveInjections=false and library=true, so the lookup still
    // resolves if the superclass declares no injected fields of its own.
    supertype = (Binding<DaggerableIntentService>) linker.requestBinding("members/com.renmevel.util.dagger.DaggerableIntentService", GeofenceTransitionsIntentService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings that must be injected before {@link #injectMembers}
   * is called.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because construction needs no injected arguments; every dependency
    // is used only when fields are filled.
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(geoFenceRegister);
    injectMembersBindings.add(renmevelCoreService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an injected instance of this Binding's type.
   */
  @Override
  public GeofenceTransitionsIntentService get() {
    // Fields stay null until injectMembers runs on the new instance.
    GeofenceTransitionsIntentService result = new GeofenceTransitionsIntentService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}{@code Inject} annotated fields in the given instance,
   * delegating to the instances superclass.
   */
  @Override
  public void injectMembers(GeofenceTransitionsIntentService object) {
    // Each binding here was set in attach, so calling this before attach throws
    // NullPointerException. Subclass fields are filled first and inherited fields last.
    object.userPreference = userPreference.get();
    object.gson = gson.get();
    object.geoFenceRegister = geoFenceRegister.get();
    object.renmevelCoreService = renmevelCoreService.get();
    supertype.injectMembers(object);
  }

}
