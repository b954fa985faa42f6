package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.LoginService;
import com.renmevel.util.dagger.DaggerableFragment;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A {@code Binding<LoginFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code LoginFragment} and their
 * dependencies.</li>
 * <li>Being a {@code Provider<LoginFragment>} and handling creation,
 * resolution and injection of the {@code LoginFragment} type.</li>
 * <li>Being a {@code MembersInjector<LoginFragment>} and handling the
 * injection of any {@code @Inject} annotated fields and the prerequisite
 * classes dependencies.
 * </ul>
 */
public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment>
    implements Provider<LoginFragment>, MembersInjector<LoginFragment> {
  /**
   * Dagger binding for LoginFragment. Each key below must match the field's type and qualifier, or
   * linking fails.
   */
  private Binding<Navigator> navigator;
  private Binding<ExecutorService> executorService;
  private Binding<LoginService> loginService;
  private Binding<UserPreference> userPreference;
  private Binding<StringPreference> loginPreference;
  private Binding<AnalyticsTracker> analyticsTracker;
  private Binding<DaggerableFragment> supertype;

  public LoginFragment$$InjectAdapter() {
    // Arguments: provide key, members-injection key, not a singleton, and the class that requires
    // it.
    super("com.renmevel.app.LoginFragment", "members/com.renmevel.app.LoginFragment", false, LoginFragment.class);
  }

  /**
   * Used internally to link bindings/provider together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator", LoginFragment.class, getClass().getClassLoader());
    executorService = (Binding<ExecutorService>) linker.requestBinding("java.util.concurrent.ExecutorService", LoginFragment.class, getClass().getClassLoader());
    loginService = (Binding<LoginService>) linker.requestBinding("com.renmevel.services.LoginService", LoginFragment.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", LoginFragment.class, getClass().getClassLoader());
    // The key carries the @Named("login") qualifier, so it only resolves against a
    // StringPreference provided under that same name.
    loginPreference = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=login)/com.renmevel.util.preference.StringPreference", LoginFragment.class, getClass().getClassLoader());
    analyticsTracker = (Binding<AnalyticsTracker>) linker.requestBinding("com.renmevel.app.analytics.AnalyticsTracker", LoginFragment.class, getClass().getClassLoader());
    // The superclass members binding is requested with mustHaveInjections false and library true,
    // so DaggerableFragment need not declare @Inject fields.
    supertype = (Binding<DaggerableFragment>) linker.requestBinding("members/com.renmevel.util.dagger.DaggerableFragment", LoginFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve binding dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field, so all go to injectMembersBindings. getBindings stays empty
    // because the constructor takes no arguments.
    injectMembersBindings.add(navigator);
    injectMembersBindings.add(executorService);
    injectMembersBindings.add(loginService);
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(loginPreference);
    injectMembersBindings.add(analyticsTracker);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<LoginFragment>}.
   */
  @Override public LoginFragment get() {
    // Built with the no-argument constructor, then filled through injectMembers.
    LoginFragment result = new LoginFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<LoginFragment>}.
   */
  @Override public void injectMembers(LoginFragment object) {
    object.navigator = navigator.get();
    object.executorService = executorService.get();
    object.loginService = loginService.get();
    object.userPreference = userPreference.get();
    object.loginPreference = loginPreference.get();
    object.analyticsTracker = analyticsTracker.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
