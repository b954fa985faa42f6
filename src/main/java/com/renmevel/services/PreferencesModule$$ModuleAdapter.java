/*
 * Registers the eighteen provider methods of PreferencesModule with Dagger's object graph. Each
 * provider is wrapped in a small binding class that resolves its inputs and then calls the module
 * method. Dagger calls newModule for a module instance, then getBindings, which adds one binding
 * per key into the BindingsGroup. During linking, each binding's attach looks up the
 * SharedPreferences binding, and also a Gson binding for five of them, while getDependencies
 * reports those same bindings for validation. Only after linking does get() read the dependency
 * values and pass them to the module, so attach must run before get.
 */
package com.renmevel.services;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renmevel.util.picasso.DatePreference;
import com.renmevel.util.preference.BooleanPreference;
import com.renmevel.util.preference.HashmapPreference;
import com.renmevel.util.preference.HistoryPreference;
import com.renmevel.util.preference.InterfacesPreference;
import com.renmevel.util.preference.LocationPreference;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.StringSetPreference;
import com.renmevel.util.preference.UserPreference;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Connects PreferencesModule to its bindings; the type parameter is the class that newModule
 * returns and getBindings receives.
 */
public final class PreferencesModule$$ModuleAdapter extends ModuleAdapter<PreferencesModule> {
  /**
   * All three arrays are empty because the module declares no injects entries, no static
   * injections and no included modules, so its only contribution is provides bindings.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PreferencesModule$$ModuleAdapter() {
    // The flags mirror @Module(library = true, complete = false). Overrides is false. Complete is
    // false, so the graph accepts that SharedPreferences and Gson are not bound by this module.
    // Library is true, so bindings that nothing injects are not reported.
    super(PreferencesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * PreferencesModule has no instance fields and no constructor arguments, so a no-argument new is
   * all a fresh instance needs.
   */
  @Override public PreferencesModule newModule() {
    return new PreferencesModule();
  }

  @Override public void getBindings(BindingsGroup map, PreferencesModule module) {
    // The first three keys have no qualifier because their module methods carry no @Named, so any
    // other unqualified binding of these types would share the key.
    map.contributeProvidesBinding("com.renmevel.util.preference.UserPreference", new ProvideProfilePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.preference.InterfacesPreference", new ProvideInterfacesPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("com.renmevel.util.preference.HistoryPreference", new ProvideLogPreferenceProvidesAdapter(module));
    // Seven StringPreference bindings share one type and differ only by qualifier, so the Named
    // value alone selects device, activity, showcase, login, renmevel-connection,
    // key-customer-user-id or fences.
    map.contributeProvidesBinding("@javax.inject.Named(value=device)/com.renmevel.util.preference.StringPreference", new ProvideDevicePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=activity)/com.renmevel.util.preference.StringPreference", new ProvideActivityPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=showcase)/com.renmevel.util.preference.StringPreference", new ProvideShowcasePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=login)/com.renmevel.util.preference.StringPreference", new ProvideLoginPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=renmevel-connection)/com.renmevel.util.preference.StringPreference", new ProvideRenmevelConnectionProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=mychannels-help)/com.renmevel.util.preference.BooleanPreference", new ProvideMyChannelsHelpProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=location-alert)/com.renmevel.util.preference.BooleanPreference", new ProvideLocationAlertProvidesAdapter(module));
    // A qualifier written with a module constant appears here as that constant's text; for
    // example, KEY_CUSTOMER_USER_ID_PREFERENCE becomes value=key-customer-user-id. Changing the
    // constant's value would move the module's @Named but not this literal.
    map.contributeProvidesBinding("@javax.inject.Named(value=key-customer-user-id)/com.renmevel.util.preference.StringPreference", new ProvideCustomerUserIdPreferenceProvidesAdapter(module));
    // The module passes Gson to five providers: calls, the two StringSetPreference bindings, the
    // history binding and the interfaces binding.
    map.contributeProvidesBinding("@javax.inject.Named(value=calls)/com.renmevel.util.preference.HashmapPreference", new CallsPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=key-muzz-capabilities)/com.renmevel.util.preference.StringSetPreference", new MuzzCapabilitiesPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=key-device-permissions)/com.renmevel.util.preference.StringSetPreference", new MuzzDevicePermissionsPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=key-goodUntil)/com.renmevel.util.picasso.DatePreference", new ProvideGoodUntilPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=fences)/com.renmevel.util.preference.StringPreference", new ProvideFencesProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=key-last-known-location)/com.renmevel.util.preference.LocationPreference", new ProvideLastKnownLocationPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=push)/com.renmevel.util.preference.BooleanPreference", new ProvidePushAlertsProvidesAdapter(module));
  }

  /**
   * Binding for the "push" BooleanPreference; providePushAlerts stores it under the
   * SharedPreferences key "push" and passes true as a default.
   */
  public static final class ProvidePushAlertsProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    /**
     * The module instance handed in by getBindings, shared by every adapter created in that same
     * call.
     */
    private final PreferencesModule module;
    /**
     * Null until attach runs; get() dereferences it, so calling get() before linking throws
     * NullPointerException.
     */
    private Binding<SharedPreferences> preferences;

    public ProvidePushAlertsProvidesAdapter(PreferencesModule module) {
      // The arguments are the binding key, true for singleton to match @Singleton on the module
      // method, and the module class and method name that identify where the binding comes from.
      super("@javax.inject.Named(value=push)/com.renmevel.util.preference.BooleanPreference", true, "com.renmevel.services.PreferencesModule", "providePushAlerts");
      this.module = module;
      // Marks the binding as library-provided, so leaving it uninjected is not an error, in line
      // with library = true on the module.
      setLibrary(true);
    }

    /**
     * Looks up the binding registered under the SharedPreferences key; this adapter contributes
     * none for that key, so another module in the graph has to supply it.
     */
    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    /**
     * Lists the single binding that get() reads so the graph can check it. The members-injection
     * set stays untouched because nothing is injected into fields here.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    /**
     * Reads the current SharedPreferences from its binding and passes it to providePushAlerts.
     */
    @Override public BooleanPreference get() {
      return module.providePushAlerts(preferences.get());
    }
  }

  /**
   * Binding for the LocationPreference qualified key-last-known-location; the module uses
   * KEY_LAST_KNOWN_LOCATION as both qualifier and storage key, so the two strings coincide.
   */
  public static final class ProvideLastKnownLocationPreferenceProvidesAdapter extends ProvidesBinding<LocationPreference> implements Provider<LocationPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideLastKnownLocationPreferenceProvidesAdapter(PreferencesModule module) {
      // The singleton flag is true here as on every adapter in this class, matching @Singleton on
      // each module method.
      super("@javax.inject.Named(value=key-last-known-location)/com.renmevel.util.preference.LocationPreference", true, "com.renmevel.services.PreferencesModule", "provideLastKnownLocationPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public LocationPreference get() {
      // Calls provideLastKnownLocationPreference, which passes no default argument to
      // LocationPreference.
      return module.provideLastKnownLocationPreference(preferences.get());
    }
  }

  /**
   * Binding for the "fences" StringPreference; provideFences passes "[]" as its third argument
   * rather than an empty string.
   */
  public static final class ProvideFencesProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideFencesProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=fences)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideFences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      // The resulting wrapper reads and writes the entry whose key is "fences", the same text as
      // its qualifier.
      return module.provideFences(preferences.get());
    }
  }

  /**
   * Binding for the DatePreference qualified key-goodUntil. Its key embeds the package
   * com.renmevel.util.picasso, so moving that class to another package would change the key the
   * graph expects.
   */
  public static final class ProvideGoodUntilPreferenceProvidesAdapter extends ProvidesBinding<DatePreference> implements Provider<DatePreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideGoodUntilPreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=key-goodUntil)/com.renmevel.util.picasso.DatePreference", true, "com.renmevel.services.PreferencesModule", "provideGoodUntilPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public DatePreference get() {
      // provideGoodUntilPreference passes an empty string as the third argument.
      return module.provideGoodUntilPreference(preferences.get());
    }
  }

  /**
   * One of two StringSetPreference bindings; it differs from
   * MuzzCapabilitiesPreferenceProvidesAdapter only in its qualifier, key-device-permissions, and
   * in the module method it calls.
   */
  public static final class MuzzDevicePermissionsPreferenceProvidesAdapter extends ProvidesBinding<StringSetPreference> implements Provider<StringSetPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;
    /**
     * Needed because muzzDevicePermissionsPreference takes a Gson as its second argument; like
     * preferences, it stays null until attach.
     */
    private Binding<Gson> gson;

    public MuzzDevicePermissionsPreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=key-device-permissions)/com.renmevel.util.preference.StringSetPreference", true, "com.renmevel.services.PreferencesModule", "muzzDevicePermissionsPreference");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests both bindings. Neither SharedPreferences nor Gson is contributed in getBindings, so
     * both must come from another module in the same graph.
     */
    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PreferencesModule.class, getClass().getClassLoader());
    }

    /**
     * The set lists every binding that get() reads, here both of them.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(gson);
    }

    @Override public StringSetPreference get() {
      // Arguments follow the module method's order: preferences, then Gson.
      return module.muzzDevicePermissionsPreference(preferences.get(), gson.get());
    }
  }

  /**
   * Qualifier key-muzz-capabilities. This binding has the same type as the device-permissions
   * binding, so only the Named value keeps the two apart, and the module uses that same constant
   * as the storage key.
   */
  public static final class MuzzCapabilitiesPreferenceProvidesAdapter extends ProvidesBinding<StringSetPreference> implements Provider<StringSetPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;
    private Binding<Gson> gson;

    public MuzzCapabilitiesPreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=key-muzz-capabilities)/com.renmevel.util.preference.StringSetPreference", true, "com.renmevel.services.PreferencesModule", "muzzCapabilitiesPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(gson);
    }

    @Override public StringSetPreference get() {
      // Builds a StringSetPreference stored under key-muzz-capabilities and backed by the shared
      // Gson.
      return module.muzzCapabilitiesPreference(preferences.get(), gson.get());
    }
  }

  /**
   * Binding for the "calls" HashmapPreference. The qualifier is "calls", but callsPreferences
   * stores the value under "key-calls", so the two names are not interchangeable.
   */
  public static final class CallsPreferencesProvidesAdapter extends ProvidesBinding<HashmapPreference> implements Provider<HashmapPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;
    private Binding<Gson> gson;

    public CallsPreferencesProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=calls)/com.renmevel.util.preference.HashmapPreference", true, "com.renmevel.services.PreferencesModule", "callsPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(gson);
    }

    @Override public HashmapPreference get() {
      // Passes both dependencies to callsPreferences, which hands them to HashmapPreference
      // together with its storage key.
      return module.callsPreferences(preferences.get(), gson.get());
    }
  }

  /**
   * Customer user id binding: the module method passes an empty-string default, and its qualifier
   * and storage key are the same constant.
   */
  public static final class ProvideCustomerUserIdPreferenceProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideCustomerUserIdPreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=key-customer-user-id)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideCustomerUserIdPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      return module.provideCustomerUserIdPreference(preferences.get());
    }
  }

  /**
   * Location-alert BooleanPreference: qualifier location-alert, stored under key-location-alert,
   * with no default argument, unlike the push binding.
   */
  public static final class ProvideLocationAlertProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideLocationAlertProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=location-alert)/com.renmevel.util.preference.BooleanPreference", true, "com.renmevel.services.PreferencesModule", "provideLocationAlert");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public BooleanPreference get() {
      return module.provideLocationAlert(preferences.get());
    }
  }

  /**
   * Mychannels-help BooleanPreference: qualifier mychannels-help, stored under
   * key-mychannels-help, with no default argument.
   */
  public static final class ProvideMyChannelsHelpProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideMyChannelsHelpProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=mychannels-help)/com.renmevel.util.preference.BooleanPreference", true, "com.renmevel.services.PreferencesModule", "provideMyChannelsHelp");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public BooleanPreference get() {
      // As with every adapter here, the singleton flag lets the graph keep the first wrapper
      // rather than building a new one per injection.
      return module.provideMyChannelsHelp(preferences.get());
    }
  }

  /**
   * The qualifier "renmevel-connection" here is a literal in the module, not a constant, and must
   * be kept in step with it.
   */
  public static final class ProvideRenmevelConnectionProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideRenmevelConnectionProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=renmevel-connection)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideRenmevelConnection");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      // Builds the StringPreference stored under key-renmevel-connection, with no default
      // argument.
      return module.provideRenmevelConnection(preferences.get());
    }
  }

  /**
   * Login binding: qualifier login, storage key key-login. That key is a public constant on the
   * module, so code outside it can name the same entry.
   */
  public static final class ProvideLoginPreferenceProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideLoginPreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=login)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideLoginPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      return module.provideLoginPreference(preferences.get());
    }
  }

  /**
   * Showcase binding, stored under key-showcase-activity with an empty-string default.
   */
  public static final class ProvideShowcasePreferenceProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideShowcasePreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=showcase)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideShowcasePreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      return module.provideShowcasePreference(preferences.get());
    }
  }

  /**
   * Activity binding: the qualifier value is activity, while the stored entry is key-activity.
   */
  public static final class ProvideActivityPreferenceProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideActivityPreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=activity)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideActivityPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      return module.provideActivityPreference(preferences.get());
    }
  }

  /**
   * Device binding: qualifier device, storage key key-device-id.
   */
  public static final class ProvideDevicePreferenceProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideDevicePreferenceProvidesAdapter(PreferencesModule module) {
      super("@javax.inject.Named(value=device)/com.renmevel.util.preference.StringPreference", true, "com.renmevel.services.PreferencesModule", "provideDevicePreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public StringPreference get() {
      return module.provideDevicePreference(preferences.get());
    }
  }

  /**
   * HistoryPreference binding. It has no qualifier, so its key is the bare class name and it is
   * the binding for any unqualified HistoryPreference injection.
   */
  public static final class ProvideLogPreferenceProvidesAdapter extends ProvidesBinding<HistoryPreference> implements Provider<HistoryPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;
    private Binding<Gson> gson;

    public ProvideLogPreferenceProvidesAdapter(PreferencesModule module) {
      // The key has no @Named prefix because provideLogPreference carries no qualifier; the
      // adapter's class name follows that method name, not the HistoryPreference type.
      super("com.renmevel.util.preference.HistoryPreference", true, "com.renmevel.services.PreferencesModule", "provideLogPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(gson);
    }

    @Override public HistoryPreference get() {
      // Passes preferences and Gson to provideLogPreference, which stores the history under
      // key-history.
      return module.provideLogPreference(preferences.get(), gson.get());
    }
  }

  /**
   * InterfacesPreference binding, unqualified and backed by the storage key key-interfaces-cache
   * plus the shared Gson.
   */
  public static final class ProvideInterfacesPreferenceProvidesAdapter extends ProvidesBinding<InterfacesPreference> implements Provider<InterfacesPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;
    private Binding<Gson> gson;

    public ProvideInterfacesPreferenceProvidesAdapter(PreferencesModule module) {
      super("com.renmevel.util.preference.InterfacesPreference", true, "com.renmevel.services.PreferencesModule", "provideInterfacesPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(gson);
    }

    @Override public InterfacesPreference get() {
      // Both dependencies must have been attached already, or this call throws before reaching the
      // module.
      return module.provideInterfacesPreference(preferences.get(), gson.get());
    }
  }

  /**
   * UserPreference binding. The adapter is named after provideProfilePreference, and the value is
   * stored under key-profile.
   */
  public static final class ProvideProfilePreferenceProvidesAdapter extends ProvidesBinding<UserPreference> implements Provider<UserPreference> {
    private final PreferencesModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideProfilePreferenceProvidesAdapter(PreferencesModule module) {
      super("com.renmevel.util.preference.UserPreference", true, "com.renmevel.services.PreferencesModule", "provideProfilePreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", PreferencesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public UserPreference get() {
      // Only SharedPreferences is passed, because UserPreference is built without a Gson.
      return module.provideProfilePreference(preferences.get());
    }
  }
}
