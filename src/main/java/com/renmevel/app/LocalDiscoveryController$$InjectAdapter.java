/*
 * Creates LocalDiscoveryController instances and injects their single HttpRequest field for
 * Dagger. attach resolves the HttpRequest binding, and getDependencies reports it as a
 * members-injection dependency. get constructs the controller with its no-argument constructor,
 * and injectMembers then assigns the field. attach has to run first, otherwise the binding is
 * still null.
 */
package com.renmevel.app;

import com.renmevel.util.okhttp.HttpRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} to inject the dependencies of the {@link
 * LocalDiscoveryController}.
 */
public final class LocalDiscoveryController$$InjectAdapter
	extends Binding<LocalDiscoveryController>
	implements Provider<LocalDiscoveryController>, MembersInjector<LocalDiscoveryController>
{
	private Binding<HttpRequest> httpRequest;

	public LocalDiscoveryController$$InjectAdapter()
	{
		// Not a singleton, so each get call yields a new controller with its own injected
		// HttpRequest.
		super(
			"com.renmevel.app.LocalDiscoveryController",
			"members/com.renmevel.app.LocalDiscoveryController",
			false, LocalDiscoveryController.class);
	}

	@Override
	public void attach(Linker linker)
	{
		httpRequest = (Binding<HttpRequest>) linker.requestBinding(
			"com.renmevel.util.okhttp.HttpRequest",
			LocalDiscoveryController.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(
		Set<Binding<?>> getBindings,
		Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(httpRequest);
	}

	@Override
	public LocalDiscoveryController get()
	{
		LocalDiscoveryController result = new LocalDiscoveryController();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LocalDiscoveryController object)
	{
		object.httpRequest = httpRequest.get();
	}

}
