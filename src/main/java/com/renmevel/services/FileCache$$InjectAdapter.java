/*
 * Supplies FileCache to the Dagger 1 graph. attach looks up the Context binding by type name,
 * getDependencies reports it for linking, and get builds a FileCache from that Context, so attach
 * must run before get. The true constructor argument marks the binding singleton, matching
 * FileCache's @Singleton.
 */
package com.renmevel.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FileCache$$InjectAdapter extends Binding<FileCache> implements Provider<FileCache> {
  private Binding<Context> context;

  public FileCache$$InjectAdapter() {
    super("com.renmevel.services.FileCache", "members/com.renmevel.services.FileCache", true, FileCache.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", FileCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public FileCache get() {
    FileCache result = new FileCache(context.get());
    return result;
  }

}
