package com.renmevel;

import com.renmevel.util.retrofit.RenmevelApiService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.okhttp.HttpRequest;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.SignUserController;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.Realtime;
import com.renmevel.app.ActivityTracker;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.InterfaceActivity;
import com.renmevel.app.InterfaceSettingsActivity;
import com.renmevel.app.LauncherActivity;
import com.renmevel.app.ProfilesActivity;
import com.renmevel.app.UserFragment;
import com.renmevel.app.WebViewActivity;
import com.renmevel.app.auth.AuthActivity;
import com.renmevel.app.cards.CardContainer;
import com.renmevel.app.cards.CardFragment;
import com.renmevel.app.cards.CardsController;
import com.renmevel.app.cards.DevicePickActivityCards;
import com.renmevel.app.cards.FieldTimeContainer;
import com.renmevel.app.cards.productdetails.ProductDetailsActivity;
import com.renmevel.app.cards.productdetails.ProductDetailsAdapter;
import com.renmevel.app.location.LocationService;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.app.login.LoginActivity;
import com.renmevel.app.login.ResetPasswordActivity;
import com.renmevel.app.login.SignUpActivity;
import com.renmevel.app.notifications.AzureNotificationsHandler;
import com.renmevel.app.notifications.MyFirebaseMessagingService;
import com.renmevel.app.profiles.BundleCardsActivity;
import com.renmevel.app.profiles.RecipeCardsActivity;
import com.renmevel.app.profiles.RecipeOAuthActivity;
import com.renmevel.app.profiles.RecipeShowInfoActivity;
import com.renmevel.app.profiles.SummaryActivity;
import com.renmevel.app.profiles.TutorialActivity;
import com.renmevel.app.receivers.BootReceiver;
import com.renmevel.app.receivers.CallReceiver;
import com.renmevel.app.receivers.LocationReceiver2;
import com.renmevel.app.receivers.SmsReceiver;
import com.renmevel.app.receivers.UpdateReceiver;
import com.renmevel.app.shortcuts.ShortcutWidgetProvider;
import com.renmevel.app.shortcuts.ShortcutsActivity;
import com.renmevel.app.shortcuts.ShortcutsActivity2;
import com.renmevel.app.tiles.EditGroupActivity;
import com.renmevel.app.tiles.TileControlHolder;
import com.renmevel.app.tiles.TileGroupsFragment;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.app.tiles.TilesFragment;
import com.renmevel.app.tiles.TilesHolder;
import com.renmevel.app.userprofile.AboutActivity;
import com.renmevel.app.userprofile.FeedbackActivity;
import com.renmevel.app.userprofile.NewUserPhotoActivity;
import com.renmevel.app.userprofile.PlacesActivity;
import com.renmevel.app.userprofile.SettingsActivity;
import com.renmevel.app.workers.DevicePickerActivity;
import com.renmevel.app.workers.RulesBuilder;
import com.renmevel.app.workers.WorkerWebviewActivity;
import com.renmevel.app.workers.WorkersController;
import com.renmevel.app.workers.WorkersFragment;
import com.renmevel.services.CustomServicesModule;
import com.renmevel.services.ExternalServicesModule;
import com.renmevel.util.ui.ijk.VideoFrame;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings from the three modules live as long as one instance of this component,
 * so every injected class shares them only if they all use that same instance.
 */
@Singleton
@Component(modules = {AppModule.class, CustomServicesModule.class, ExternalServicesModule.class})
public interface AppComponent {
    // Overloads are picked at compile time by the argument's static type, so callers must pass the
    // concrete class that declares the fields.
    void inject(App app);
    void inject(ActivityTracker activityTracker);
    void inject(HomeActivity activity);
    void inject(InterfaceActivity interfaceActivity);
    void inject(InterfaceSettingsActivity interfaceSettingsActivity);
    void inject(LauncherActivity launcherActivity);
    void inject(ProfilesActivity profilesActivity);
    void inject(UserFragment userFragment);
    void inject(WebViewActivity webViewActivity);
    void inject(AuthActivity authActivity);
    void inject(CardContainer cardContainer);
    void inject(CardFragment cardFragment);
    void inject(CardsController cardsController);
    void inject(DevicePickActivityCards devicePickActivityCards);
    void inject(FieldTimeContainer view);
    void inject(ProductDetailsActivity productDetailsActivity);
    void inject(ProductDetailsAdapter productDetailsActivity);
    void inject(LocationService locationService);
    void inject(GetStartedActivity getStartedActivity);
    void inject(LoginActivity loginActivity);
    void inject(ResetPasswordActivity resetPasswordActivity);
    void inject(SignUpActivity signUpActivity);
    void inject(AzureNotificationsHandler azureNotificationsHandler);
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
    // Nested view classes need their own entry like any top-level class. Injecting the outer
    // activity does not reach them.
    void inject(BundleCardsActivity.CardRecipeView cardRecipeView);
    void inject(BundleCardsActivity bundleCardsActivity);
    void inject(RecipeCardsActivity recipeCardsActivity);
    void inject(RecipeOAuthActivity recipeOAuthActivity);
    void inject(RecipeShowInfoActivity recipeShowInfoActivity);
    void inject(SummaryActivity summaryActivity);
    void inject(TutorialActivity tutorialActivity);
    void inject(BootReceiver bootReceiver);
    void inject(CallReceiver callReceiver);
    void inject(LocationReceiver2 locationReceiver2);
    void inject(SmsReceiver smsReceiver);
    void inject(UpdateReceiver updateReceiver);
    void inject(ShortcutWidgetProvider shortcutWidgetProvider);
    void inject(ShortcutsActivity2 shortcutsActivity2);
    void inject(ShortcutsActivity shortcutsActivity);
    void inject(EditGroupActivity editGroupActivity);
    void inject(TileControlHolder tileControlHolder);
    void inject(TileGroupsFragment tileGroupsFragment);
    void inject(TilesController tilesController);
    void inject(TilesFragment tilesFragment);
    void inject(TilesHolder tilesHolder);
    void inject(AboutActivity aboutActivity);
    void inject(FeedbackActivity feedbackActivity);
    void inject(NewUserPhotoActivity newUserPhotoActivity);
    void inject(PlacesActivity placesActivity);
    void inject(SettingsActivity settingsActivity);
    void inject(DevicePickerActivity devicePickerActivity);
    void inject(RulesBuilder rulesBuilder);
    void inject(WorkerWebviewActivity workerWebviewActivity);
    void inject(WorkersController workersController);
    void inject(WorkersFragment workersFragment);
    // Modules can also be injection targets. Their @Inject fields are set only when this is
    // called, not when the component builds the module, so @Provides methods that read those
    // fields see nothing before then.
    void inject(CustomServicesModule customServicesModule);
    void inject(ExternalServicesModule externalServicesModule);
    void inject(VideoFrame videoFrame);

    // The stateful services that the Dagger 1 graph takes from this component.
    Realtime realtime();
    AnalyticsTracker analyticsTracker();
    SignUserController signUserController();
    ModelsStore modelsStore();
    PreferencesRepository preferencesRepository();
    UserPreferences2 userPreferences2();
    HttpRequest httpRequest();
    Navigator navigator();
    AuthService authService();
    UserService userService();
    ChannelService channelService();
    RenmevelCoreService renmevelCoreService();
    RenmevelApiService renmevelApiService();
}
