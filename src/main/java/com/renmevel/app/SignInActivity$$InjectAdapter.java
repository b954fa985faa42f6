/*
 * Binds SignInActivity's dependencies for the Dagger 1 object graph. attach() resolves each
 * dependency's binding through the Linker by its string key, and getDependencies() reports those
 * same bindings back. get() builds a new activity and hands it to injectMembers(). injectMembers()
 * sets the eight fields and then delegates to the superclass's members binding. attach() must run
 * before get() or injectMembers(), since until then every binding field is null.
 */
package com.renmevel.app;

import com.google.gson.Gson;
import com.renmevel.Navigator;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.EmailService;
import com.renmevel.services.LoginService;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.preference.HistoryPreference;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A binding representing com.renmevel.app.SignInActivity's dependencies.
 */
public final class SignInActivity$$InjectAdapter extends Binding<SignInActivity> implements Provider<SignInActivity>, MembersInjector<SignInActivity> {
    /**
     * Each Binding field stays null until attach() assigns it, and injectMembers() calls get() on
     * each of them.
     */
    private Binding<EmailService> emailService;
    private Binding<LoginService> loginService;
    private Binding<UserPreference> userPreference;
    private Binding<Navigator> navigator;
    private Binding<ExecutorService> executorService;
    private Binding<Gson> gson;
    private Binding<HistoryPreference> historyPreference;
    private Binding<AnalyticsTracker> analyticsTracker;
    private Binding<DaggerableActionBarActivity> supertype;

    public SignInActivity$$InjectAdapter() {
        // The arguments are the provide key, the members key, the singleton flag and the class
        // that requires the binding. Because the flag is false, each get() returns a new
        // SignInActivity.
        super("com.renmevel.app.SignInActivity", "members/com.renmevel.app.SignInActivity", false, SignInActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        // Keys are fully qualified type names. Passing SignInActivity.class as the requirer lets
        // the linker name this class if a binding can't be found.
        emailService = (Binding<EmailService>) linker.requestBinding("com.renmevel.services.EmailService", SignInActivity.class, getClass().getClassLoader());
        loginService = (Binding<LoginService>) linker.requestBinding("com.renmevel.services.LoginService", SignInActivity.class, getClass().getClassLoader());
        userPreference = (Binding<UserPreference>) linker.requestBinding("com.renmevel.util.preference.UserPreference", SignInActivity.class, getClass().getClassLoader());
        navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator", SignInActivity.class, getClass().getClassLoader());
        executorService = (Binding<ExecutorService>) linker.requestBinding("java.util.concurrent.ExecutorService", SignInActivity.class, getClass().getClassLoader());
        gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SignInActivity.class, getClass().getClassLoader());
        historyPreference = (Binding<HistoryPreference>) linker.requestBinding("com.renmevel.util.preference.HistoryPreference", SignInActivity.class, getClass().getClassLoader());
        analyticsTracker = (Binding<AnalyticsTracker>) linker.requestBinding("com.renmevel.app.analytics.AnalyticsTracker", SignInActivity.class, getClass().getClassLoader());
        // The "members/" prefix asks for the superclass's field-injection binding rather than a
        // provider, so DaggerableActionBarActivity is never constructed here, only its fields are
        // filled.
        supertype = (Binding<DaggerableActionBarActivity>) linker.requestBinding("members/com.renmevel.util.dagger.DaggerableActionBarActivity", SignInActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Upon injection, this method will be invoked to resolve all dependencies for the given object.
     *
     * @param getBindings A getBindings to the base binding map.
     * @param injectMembersBindings A getBindings to the member bindings map.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none into getBindings, because the
        // no-argument constructor takes nothing and all values arrive through fields.
        injectMembersBindings.add(emailService);
        injectMembersBindings.add(loginService);
        injectMembersBindings.add(userPreference);
        injectMembersBindings.add(navigator);
        injectMembersBindings.add(executorService);
        injectMembersBindings.add(gson);
        injectMembersBindings.add(historyPreference);
        injectMembersBindings.add(analyticsTracker);
        injectMembersBindings.add(supertype);
    }

    @Override public SignInActivity get() {
        // The instance is built with its no-argument constructor, so its fields are only usable
        // after injectMembers() returns.
        SignInActivity result = new SignInActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(SignInActivity object) {
        // Each get() call resolves a value from the attached binding. Those values are then
        // assigned straight into package-visible fields of the activity.
        object.emailService = emailService.get();
        object.loginService = loginService.get();
        object.userPreference = userPreference.get();
        object.navigator = navigator.get();
        object.executorService = executorService.get();
        object.gson = gson.get();
        object.historyPreference = historyPreference.get();
        object.analyticsTracker = analyticsTracker.get();
        // The superclass members are injected last, after this class's own fields are set.
        supertype.injectMembers(object);
    }
}
