package com.renmevel.providers;

import com.renmevel.services.FileCache;
import com.renmevel.util.preference.InterfacesPreference;
import com.renmevel.util.retrofit.RenmevelApiService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A {@code Binding<InterfaceProvider>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting InterfaceProvider members
 * <li>Satisfying the {@code Binding<InterfaceProvider>} inherited
 *     dependencies, so they can be reused for bindings of other types.
 * <li>Being a {@code Provider<InterfaceProvider>} to resolve circular
 *     dependencies rooted in {@code InterfaceProvider}.
 * </ul>
 */
public final class InterfaceProvider$$InjectAdapter extends Binding<InterfaceProvider>
        implements Provider<InterfaceProvider>, MembersInjector<InterfaceProvider> {
  private Binding<InterfacesPreference> interfacesPreference;
  private Binding<FileCache> fileCache;
  private Binding<RenmevelApiService> renmevelApiService;
  private Binding<ExecutorService> executorService;

  public InterfaceProvider$$InjectAdapter() {
    super("com.renmevel.providers.InterfaceProvider", "members/com.renmevel.providers.InterfaceProvider", true, InterfaceProvider.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are fully qualified type names, so renaming a dependency type must be mirrored here.
    interfacesPreference = (Binding<InterfacesPreference>) linker.requestBinding("com.renmevel.util.preference.InterfacesPreference", InterfaceProvider.class, getClass().getClassLoader());
    fileCache = (Binding<FileCache>) linker.requestBinding("com.renmevel.services.FileCache", InterfaceProvider.class, getClass().getClassLoader());
    renmevelApiService = (Binding<RenmevelApiService>) linker.requestBinding("com.renmevel.util.retrofit.RenmevelApiService", InterfaceProvider.class, getClass().getClassLoader());
    executorService = (Binding<ExecutorService>) linker.requestBinding("java.util.concurrent.ExecutorService", InterfaceProvider.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies of the Binding, if it
   * has any. This happens after linker has attempted to attach
   * all of the Bindings in its classpath.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four dependencies are field-injected, so they belong in injectMembersBindings and none
    // in getBindings.
    injectMembersBindings.add(interfacesPreference);
    injectMembersBindings.add(fileCache);
    injectMembersBindings.add(renmevelApiService);
    injectMembersBindings.add(executorService);
  }

  /**
   * The fields are null inside the no-arg constructor and are set only by injectMembers
   * afterwards.
   */
  @Override public InterfaceProvider get() {
    InterfaceProvider result = new InterfaceProvider();
    injectMembers(result);
    return result;
  }

  /**
   * Assigns the package-private fields directly, which requires this class to stay in the same
   * package.
   */
  @Override public void injectMembers(InterfaceProvider object) {
    object.interfacesPreference = interfacesPreference.get();
    object.fileCache = fileCache.get();
    object.renmevelApiService = renmevelApiService.get();
    object.executorService = executorService.get();
  }

}
