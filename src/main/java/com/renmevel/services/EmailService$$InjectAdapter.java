package com.renmevel.services;

import android.content.Context;

import com.renmevel.util.preference.StringPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<EmailService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting EmailService members
 * <li>Satisfying the {@code Binding<EmailService>} inherited
 *     dependencies, so they can be reused for bindings of other types.
 * <li>Being a {@code Provider<EmailService>} to resolve circular
 *     dependencies rooted in {@code EmailService}.
 * </ul>
 */
public final class EmailService$$InjectAdapter extends Binding<EmailService>
        implements Provider<EmailService>, MembersInjector<EmailService> {
  private Binding<Context> context;
  private Binding<StringPreference> loginPreference;

  public EmailService$$InjectAdapter() {
    // The true flag marks a singleton binding, matching @Singleton on EmailService.
    super("com.renmevel.services.EmailService", "members/com.renmevel.services.EmailService", true, EmailService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", EmailService.class, getClass().getClassLoader());
    // The key carries the @Named("login") qualifier. Without it, an unqualified StringPreference
    // binding would be requested instead.
    loginPreference = (Binding<StringPreference>) linker.requestBinding("@javax.inject.Named(value=login)/com.renmevel.util.preference.StringPreference", EmailService.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies of the Binding, if it
   * has any. This happens after linker has attempted to attach
   * all of the Bindings in its classpath.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is a constructor argument, so it goes in getBindings, while the preference is
    // field-injected.
    getBindings.add(context);
    injectMembersBindings.add(loginPreference);
  }

  @Override public EmailService get() {
    // loginPreference is still null here and is set only by the injectMembers call below.
    EmailService result = new EmailService(context.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(EmailService object) {
    object.loginPreference = loginPreference.get();
  }

}
