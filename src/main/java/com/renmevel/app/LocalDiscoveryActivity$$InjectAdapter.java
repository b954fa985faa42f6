/*
 * Supplies LocalDiscoveryActivity instances and fills their injected fields for Dagger's object
 * graph. The linker first calls attach, which resolves a binding for each of the four field types
 * plus the members binding of DaggerableActionBarActivity. getDependencies then reports all five
 * as members-injection dependencies. get builds a new activity through the no-argument constructor
 * and delegates to injectMembers, which assigns the four fields and then hands the same object to
 * the supertype binding. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.renmevel.app;

import com.renmevel.Navigator;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.preference.UserPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} to inject the dependencies of the {@link
 * LocalDiscoveryActivity}.  The members of its supertype {@link
 * DaggerableActionBarActivity} are injected from this binding as well.
 */
public final class LocalDiscoveryActivity$$InjectAdapter
	extends Binding<LocalDiscoveryActivity>
	implements Provider<LocalDiscoveryActivity>, MembersInjector<LocalDiscoveryActivity>
{
	private Binding<UserPreference> userPreference;
	private Binding<ExecutorService> executorService;
	private Binding<LocalDiscoveryController> controller;
	private Binding<Navigator> navigator;
	private Binding<DaggerableActionBarActivity> supertype;

	public LocalDiscoveryActivity$$InjectAdapter()
	{
		// The first key is the provider key and the second the members-injection key; false marks
		// the binding as not a singleton, so each get call yields a new activity.
		super(
			"com.renmevel.app.LocalDiscoveryActivity",
			"members/com.renmevel.app.LocalDiscoveryActivity",
			false, LocalDiscoveryActivity.class);
	}

	@Override
	public void attach(Linker linker)
	{
		userPreference = (Binding<UserPreference>) linker.requestBinding(
			"com.renmevel.util.preference.UserPreference",
			LocalDiscoveryActivity.class, getClass().getClassLoader());
		executorService = (Binding<ExecutorService>) linker.requestBinding(
			"java.util.concurrent.ExecutorService",
			LocalDiscoveryActivity.class, getClass().getClassLoader());
		controller = (Binding<LocalDiscoveryController>) linker.requestBinding(
			"com.renmevel.app.LocalDiscoveryController",
			LocalDiscoveryActivity.class, getClass().getClassLoader());
		navigator = (Binding<Navigator>) linker.requestBinding("com.renmevel.Navigator",
			LocalDiscoveryActivity.class, getClass().getClassLoader());
		// Requested by its members key with mustHaveInjections false and library true, so the
		// supertype only contributes its field injections and is not required to declare any.
		supertype = (Binding<DaggerableActionBarActivity>)
			linker.requestBinding(
				"members/com.renmevel.util.dagger.DaggerableActionBarActivity",
				LocalDiscoveryActivity.class, getClass().getClassLoader(), false,
				true);
	}

	@Override
	public void getDependencies(
		Set<Binding<?>> getBindings,
		Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(userPreference);
		injectMembersBindings.add(executorService);
		injectMembersBindings.add(controller);
		injectMembersBindings.add(navigator);
		injectMembersBindings.add(supertype);
	}

	@Override
	public LocalDiscoveryActivity get()
	{
		LocalDiscoveryActivity result = new LocalDiscoveryActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LocalDiscoveryActivity object)
	{
		object.userPreference = userPreference.get();
		object.executorService = executorService.get();
		object.controller = controller.get();
		object.navigator = navigator.get();
		// Supertype fields are filled last, after this class's own four fields.
		supertype.injectMembers(object);
	}

}
