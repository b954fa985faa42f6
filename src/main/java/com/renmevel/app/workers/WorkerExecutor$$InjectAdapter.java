/*
 * Lets Dagger build and fill a WorkerExecutor without reflection. attach must run first to resolve
 * the four bindings; get then makes an instance and injectMembers copies each binding's value into
 * the matching field.
 */
package com.renmevel.app.workers;

import com.google.gson.Gson;
import com.renmevel.app.SignUserController;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WorkerExecutor$$InjectAdapter extends Binding<WorkerExecutor> implements Provider<WorkerExecutor>, MembersInjector<WorkerExecutor> {
  private Binding<SignUserController> signUserController;
  private Binding<UserPreference> userPreference;
  private Binding<RealtimeService> realtimeService;
  private Binding<Gson> gson;

  public WorkerExecutor$$InjectAdapter() {
    // Sets the provide key and the members key; false means not a singleton, so each get() builds
    // a new executor.
    super("com.renmevel.app.workers.WorkerExecutor", "members/com.renmevel.app.workers.WorkerExecutor", false, WorkerExecutor.class);
  }

  /**
   * Asks the linker for a binding for each injected field type, named by its class name.
   */
  @Override public void attach(Linker linker) {
    signUserController = (Binding<SignUserController>) linker.requestBinding("com.renmevel.app.SignUserController", WorkerExecutor.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", WorkerExecutor.class, getClass().getClassLoader());
    realtimeService = (Binding<RealtimeService>) linker.requestBinding("com.renmevel.services.RealtimeService", WorkerExecutor.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", WorkerExecutor.class, getClass().getClassLoader());
  }

  /**
   * All four go to the members set because they fill fields; the no-argument constructor needs no
   * bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(signUserController);
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(realtimeService);
    injectMembersBindings.add(gson);
  }

  @Override public WorkerExecutor get() {
    WorkerExecutor result = new WorkerExecutor();
    injectMembers(result);
    return result;
  }

  /**
   * Reads each binding afresh, so what is injected depends on how each dependency is itself bound.
   */
  @Override public void injectMembers(WorkerExecutor object) {
    object.signUserController = signUserController.get();
    object.userPreference = userPreference.get();
    object.realtimeService = realtimeService.get();
    object.gson = gson.get();
  }
}
