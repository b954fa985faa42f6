/*
 * Builds a PostmanActivity and fills its five injected fields from bindings that the linker
 * resolves, then passes the inherited members to the DaggerableFragmentActivity members binding.
 * attach must run before get or injectMembers, because every binding field stays null until then.
 * getDependencies reports all six bindings as members-injection dependencies, so the graph links
 * them before any injection happens.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.services.RealtimeService;
import com.renmevel.util.dagger.DaggerableFragmentActivity;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@code PostmanActivity} and injects its members,
 * delegating the inherited members to the {@code supertype} binding.
 */
public final class PostmanActivity$$InjectAdapter extends Binding<PostmanActivity>
    implements Provider<PostmanActivity>, MembersInjector<PostmanActivity> {
  private Binding<PostmanActivityController> controller;
  private Binding<Navigator> navigator;
  private Binding<UserPreference> userPreference;
  private Binding<RealtimeService> realtimeService;
  private Binding<StringPreference> devicePreference;
  private Binding<DaggerableFragmentActivity> supertype;

  public PostmanActivity$$InjectAdapter() {
    // The first key is used for construction and the second for field injection only; false marks
    // the binding as not singleton, so each get builds a new activity.
    super("com.renmevel.app.PostmanActivity", "members/com.renmevel.app.PostmanActivity", false,
        PostmanActivity.class);
  }

  /**
   * Each key is a fully qualified type name, and the class loader of this adapter is used to find
   * the binding classes.
   */
  @Override public void attach(Linker linker) {
    controller = (Binding<PostmanActivityController>) linker.requestBinding(
        "com.renmevel.app.PostmanActivityController", PostmanActivity.class,
        getClass().getClassLoader());
    navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator",
        PostmanActivity.class, getClass().getClassLoader());
    userPreference = (Binding<UserPreference>) linker.requestBinding(
        "com.renmevel.util.preference.UserPreference", PostmanActivity.class,
        getClass().getClassLoader());
    // The Named qualifier is part of the key, so only a RealtimeService bound with the
    // lib-single-session name matches, not an unqualified one; the device preference below works
    // the same way.
    realtimeService = (Binding<RealtimeService>) linker.requestBinding(
        "@javax.inject.Named(value=lib-single-session)/com.renmevel.services.RealtimeService",
        PostmanActivity.class, getClass().getClassLoader());
    devicePreference = (Binding<StringPreference>) linker.requestBinding(
        "@javax.inject.Named(value=device)/com.renmevel.util.preference.StringPreference",
        PostmanActivity.class, getClass().getClassLoader());
    // Uses the superclass's members-only key, so only its field injection is linked here and not
    // its construction.
    supertype = (Binding<DaggerableFragmentActivity>) linker.requestBinding(
        "members/com.renmevel.util.dagger.DaggerableFragmentActivity", PostmanActivity.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Nothing is added to getBindings because construction takes no arguments; all dependencies are
   * needed only for field injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(controller);
    injectMembersBindings.add(navigator);
    injectMembersBindings.add(userPreference);
    injectMembersBindings.add(realtimeService);
    injectMembersBindings.add(devicePreference);
    injectMembersBindings.add(supertype);
  }

  @Override public PostmanActivity get() {
    PostmanActivity result = new PostmanActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Fills this class's own fields first and then runs the superclass injection, so fields declared
   * in both classes end with the superclass's values.
   */
  @Override public void injectMembers(PostmanActivity object) {
    object.controller = controller.get();
    object.navigator = navigator.get();
    object.userPreference = userPreference.get();
    object.realtimeService = realtimeService.get();
    object.devicePreference = devicePreference.get();
    supertype.injectMembers(object);
  }
}
