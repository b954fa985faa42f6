package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 */
public final class SubscriptionsActivity$$InjectAdapter extends Binding<SubscriptionsActivity>
    implements Provider<SubscriptionsActivity>, MembersInjector<SubscriptionsActivity> {
  /**
   * Resolved once in attach and read on each call to injectMembers.
   */
  private Binding<AnalyticsTracker> analyticsTracker;
  private Binding<ExecutorService> executorService;
  private Binding<Navigator> navigator;
  private Binding<SubscriptionsController> controller;
  private Binding<UserPreference> userPreference;
  private Binding<DaggerableActionBarActivity> supertype;

  public SubscriptionsActivity$$InjectAdapter() {
    // Provide key and members key for the activity. false means not a singleton, so every get
    // builds a new instance.
    super("com.renmevel.app.SubscriptionsActivity", "members/com.renmevel.app.SubscriptionsActivity", false, SubscriptionsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", SubscriptionsActivity.class, getClass().getClassLoader());
    navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator", SubscriptionsActivity.class, getClass().getClassLoader());
    executorService = (Binding<ExecutorService>) linker.requestBinding("java.util.concurrent.ExecutorService", SubscriptionsActivity.class, getClass().getClassLoader());
    controller = (Binding<SubscriptionsController>) linker.requestBinding("com.renmevel.app.SubscriptionsController", SubscriptionsActivity.class, getClass().getClassLoader());
    analyticsTracker = (Binding<AnalyticsTracker>) linker.requestBinding("com.renmevel.app.analytics.AnalyticsTracker", SubscriptionsActivity.class, getClass().getClassLoader());
    // Uses the base class's members key so only its fields are injected. The trailing flags let
    // the base class have no injectable members and mark the binding as a library binding.
    supertype = (Binding<DaggerableActionBarActivity>) linker.requestBinding("members/com.renmevel.util.dagger.DaggerableActionBarActivity", SubscriptionsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding for the given object's direct dependencies.
   * Used to get bindings for members injection, and this binding's static dependencies.
   *
   * @param getBindings the binding for each of this object's direct dependencies
   * @param injectMembersBindings the binding for each of this object's members
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All dependencies are fields, so getBindings stays empty.
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(navigator);
    injectMembersBindings.add(executorService);
    injectMembersBindings.add(controller);
    injectMembersBindings.add(analyticsTracker);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any member fields on the given object. This injection is
   * not recursive.
   *
   * @param object the object whose members to inject
   */
  @Override
  public void injectMembers(SubscriptionsActivity object) {
    // This class's fields are set first, then the base class's fields through the supertype
    // binding.
    object.userPreference = userPreference.get();
    object.navigator = navigator.get();
    object.executorService = executorService.get();
    object.controller = controller.get();
    object.analyticsTracker = analyticsTracker.get();
    supertype.injectMembers(object);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override
  public SubscriptionsActivity get() {
    // Built with the no-argument constructor, then fields are injected.
    SubscriptionsActivity result = new SubscriptionsActivity();
    injectMembers(result);
    return result;
  }
}
