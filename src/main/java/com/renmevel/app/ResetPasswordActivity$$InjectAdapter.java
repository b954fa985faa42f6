/*
 * Dagger binding that builds and fills a com.renmevel.app.ResetPasswordActivity. attach resolves
 * one binding for each injected field, plus a members-only binding for
 * DaggerableActionBarActivity. getDependencies reports those bindings to the graph. get constructs
 * an instance, and injectMembers copies each resolved value into its field before handing the
 * object to the parent-class binding. attach has to run before get or injectMembers, because the
 * binding fields are null until it does.
 */
package com.renmevel.app;

import com.google.gson.Gson;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.LoginService;
import com.renmevel.util.dagger.DaggerableActionBarActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ResetPasswordActivity$$InjectAdapter extends Binding<ResetPasswordActivity> implements MembersInjector<ResetPasswordActivity>, Provider<ResetPasswordActivity> {
  private Binding<LoginService> loginService;
  private Binding<Gson> gson;
  private Binding<AnalyticsTracker> analyticsTracker;
  private Binding<DaggerableActionBarActivity> supertype;

  public ResetPasswordActivity$$InjectAdapter() {
    // The first key is for provision and the second for members injection; NOT_SINGLETON makes get
    // create a new activity on every call.
    super("com.renmevel.app.ResetPasswordActivity", "members/com.renmevel.app.ResetPasswordActivity", NOT_SINGLETON, ResetPasswordActivity.class);
  }

  @Override public void attach(Linker linker) {
    loginService = (Binding<LoginService>)linker.requestBinding("com.renmevel.services.LoginService", ResetPasswordActivity.class, getClass().getClassLoader());
    gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", ResetPasswordActivity.class, getClass().getClassLoader());
    analyticsTracker = (Binding<AnalyticsTracker>)linker.requestBinding("com.renmevel.app.analytics.AnalyticsTracker", ResetPasswordActivity.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the parent class, not for a way to
    // construct it.
    supertype = (Binding<DaggerableActionBarActivity>)linker.requestBinding("members/com.renmevel.util.dagger.DaggerableActionBarActivity", ResetPasswordActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set rather than the provision set, because only injectMembers
    // uses them.
    injectMembersBindings.add(loginService);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(analyticsTracker);
    injectMembersBindings.add(supertype);
  }

  @Override public ResetPasswordActivity get() {
    ResetPasswordActivity result = new ResetPasswordActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ResetPasswordActivity object) {
    object.loginService = loginService.get();
    object.gson = gson.get();
    object.analyticsTracker = analyticsTracker.get();
    // The parent class's fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
