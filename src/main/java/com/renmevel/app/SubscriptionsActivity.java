/*
 * Shows the channels a profile can subscribe to, lets the user pick unsubscribed ones and submits
 * the picks. On the first resume it asks the controller, on the injected executor, to fetch
 * channels for profileId. Results and errors come back as bus events, and they reach this activity
 * only between onResume and onPause, because it registers and unregisters there. Item clicks
 * toggle a check box view and the selected list, which shows or hides the submit bar. Submitting
 * turns the selected list into a Subscription that the controller posts; success opens the tiles
 * screen, while errors show feedback or the no-network layout.
 */
package com.renmevel.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.analytics.EventStatus;
import com.renmevel.model.Subscription;
import com.renmevel.model.channels.Channel;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.dagger.DaggerableActionBarActivity;
import com.renmevel.util.preference.UserPreference;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class SubscriptionsActivity extends DaggerableActionBarActivity {

  @Inject AnalyticsTracker analyticsTracker;
  @Inject ExecutorService executorService;
  @Inject Navigator navigator;
  @Inject SubscriptionsController controller;
  @Inject UserPreference userPreference;

  @InjectView(R.id.list_profiles) ListView listView;
  @InjectView(R.id.layout_loading) View layoutLoading;
  @InjectView(R.id.layout_no_network) View layoutNoNetwork;
  @InjectView(R.id.container) FrameLayout container;
  @InjectView(R.id.layout_submit) ViewGroup buttonSubmit;

  /**
   * The same list object is handed to the adapter and is only filled in place, never replaced, so
   * notifyDataSetChanged is enough for the list view to see new channels.
   */
  private List<Channel> channels;
  /**
   * Channels the user has ticked, in tick order; unticking removes them again.
   */
  private List<Channel> selected;
  private BaseAdapter adapter;
  private String profileId;
  private String profileName;
  private String userId;
  private String errorReason;
  /**
   * Set when the first fetch starts, so later resumes do not fetch again. An unauthorized error
   * clears it, so the next resume fetches once more.
   */
  private boolean didRequest = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_background);
    final ViewGroup container = ButterKnife.findById(this, R.id.container);
    getLayoutInflater().inflate(R.layout.activity_subscriptions, container);
    // Views are bound only after activity_subscriptions is inflated into the container, so the
    // injected fields exist before useExternalBrowser or loadListView touch them.
    ButterKnife.inject(this);

    final Intent intent = getIntent();
    this.profileId = intent.getStringExtra("profile_id");
    // Without the profile_id extra, profileId and userId are parsed from the intent's data URI
    // instead.
    if (profileId == null) {
      useExternalBrowser(intent);
    }
    this.profileName = intent.getStringExtra("extra-profile-name");
    this.selected = new ArrayList<Channel>();
    this.configActionBar();
    this.loadListView();
    this.buttonSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        analyticsTracker.trackDeviceAction("Add Device - Select Channel", profileId);
        showButtonLoading();
        postItems();

      }
    });


  }

  private void configActionBar() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.channel_results);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }
  }

  private void loadListView() {
    channels = new ArrayList<Channel>();
    adapter = new SubscriptionsAdapter(this, channels);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks on channels that are already subscribed are ignored, so those channels never
        // enter the selected list.
        Channel channel = (Channel) parent.getItemAtPosition(position);
        if (!channel.subscribed) {
          final View checkBox = view.findViewById(R.id.checkbox_channelsresults);
          toggleCheckBox(checkBox, channel);
        }
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean retval = true;
    switch (item.getItemId()) {
      // Up navigation is tracked as a cancel, the same as the back button, before the activity
      // finishes.
      case android.R.id.home:
        cancelActivity();
        finish();
        break;
      default:
        retval = super.onOptionsItemSelected(item);
        break;
    }
    return retval;
  }

  @Override
  protected void onResume() {
    super.onResume();
    BusProvider.getInstance().register(this);
    if (!didRequest) {
      getItems();
      didRequest = true;
    }
  }

  @Override
  protected void onPause() {
    BusProvider.getInstance().unregister(this);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    selected.clear();
    channels.clear();
    super.onDestroy();
  }

  /**
   * Starts background work with the loading and content views, then runs the fetch on the
   * executor. Both bus handlers call doingBackgroundWork with false to end it, whether the fetch
   * succeeds or fails.
   */
  private void getItems() {
    doingBackgroundWork(true, layoutLoading, container);
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        controller.getResults(profileId);
      }
    });
  }

  /**
   * The selection is read on the calling thread and posted on the executor thread. Success or
   * failure comes back through the bus.
   */
  private void postItems() {
    final Subscription subscription = getSelectedChannels();
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        controller.postSubscriptions(subscription);
      }
    });
  }

  /**
   * The check box's selected state mirrors whether the channel is in selected. For example,
   * ticking two channels shows the submit bar on the first tick, and unticking both hides it once
   * the list is back to zero.
   */
  private void toggleCheckBox(View v, Channel channel) {
    if (v.isSelected()) {
      v.setSelected(false);
      selected.remove(channel);
      if (selected.size() == 0) {
        hideSubmitButton();
      }
    } else {
      v.setSelected(true);
      selected.add(channel);
      if (buttonSubmit.getVisibility() == View.GONE) {
        showSubmitButton();
      }
    }
  }

  @Subscribe
  public void onItemsUpdate(ArrayList<Channel> channels) {
    doingBackgroundWork(false, layoutLoading, container);
    // Results are taken only while the list is empty, so a repeated fetch, such as one from the
    // try-again button, does not add the channels twice.
    if (this.channels.isEmpty()) {
      this.channels.addAll(channels);
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe
  public void onControllerError(final SubscriptionsController.ControllerError error) {
    doingBackgroundWork(false, layoutLoading, container);
    hideButtonLoading();
    // A network error swaps the container for the no-network layout and is not sent to analytics.
    // Any other error shows a message and is tracked as a failed finish with that message.
    if (error.isNetwork()) {
      switchLayouts(layoutNoNetwork, container);
    } else {
      String errorMessage;
      if (error.isUnauthorized()) {
        errorMessage = getString(R.string.error_not_logged_in);
        FeedbackMessages.showMessage(container, getString(R.string.error_not_logged_in));
        // After clearing didRequest, the screen waits 2000 ms and then opens the get-started
        // screen with FLAG_ACTIVITY_CLEAR_TOP and a flag asking for login.
        didRequest = false;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

          @Override
          public void run() {
            final Intent intent = navigator.newGetStartedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra-require-login", true);
            startActivity(intent);
          }
        }, 2000);
      } else {
        errorMessage = getString(R.string.error_generic);
        FeedbackMessages.showMessage(container, getString(R.string.error_generic));
      }

      analyticsTracker.trackDeviceAction("Add Device - Finish", profileId, EventStatus.Error, errorMessage);
    }
  }

  @Subscribe
  public void onControllerData(SubscriptionsController.ControllerData data) {

    // The event's payload is not read: any successful post is tracked and leads to the tiles
    // screen.
    analyticsTracker.trackDeviceAction("Add Device - Finish", profileId, EventStatus.Success, "Success");
    startActivity(navigator.newTilesWithRefresh());
  }

  public void showSubmitButton() {
    final Animation anim = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
    buttonSubmit.startAnimation(anim);
    buttonSubmit.setVisibility(View.VISIBLE);
  }

  public void hideSubmitButton() {
    final Animation anim = AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_bottom);
    buttonSubmit.startAnimation(anim);
    buttonSubmit.setVisibility(View.GONE);
  }

  /**
   * Copies each selected channel's id, content and activity into a Subscription for profileId. An
   * empty selection gives an empty channel list.
   */
  private Subscription getSelectedChannels() {
    final List<Subscription.Channel> channelsSelected = new ArrayList<Subscription.Channel>();
    for (Channel c : selected) {
      channelsSelected.add(new Subscription.Channel(c.id, c.content, c.activity));
    }
    return new Subscription(profileId, channelsSelected);
  }

  private void switchLayouts(View show, View hide) {
    show.setVisibility(View.VISIBLE);
    hide.setVisibility(View.GONE);
  }

  /**
   * Retry after a network error. onControllerError hid the container and showed layoutNoNetwork,
   * so this shows the loading layout again while the new fetch runs.
   */
  @OnClick(R.id.button_try_again)
  public void onButtonTryAgainClick() {
    getItems();
    switchLayouts(layoutLoading, layoutNoNetwork);
  }

  private void showButtonLoading() {
    //TODO: complete
  }

  private void hideButtonLoading() {
    //TODO: complete
  }

  /**
   * Path segments after "users" and "profiles" become userId and profileId. For example, the
   * segments users/42/profiles/7 give 1 and 3 as indexes, so userId is "42" and profileId is "7".
   * If a keyword is the last segment, the index equals the size and that id stays unset. A reason
   * query parameter skips the parsing entirely.
   */
  private void useExternalBrowser(Intent intent) {
    Uri data = intent.getData();
    if (data != null) {

      errorReason = data.getQueryParameter("reason");
      if (errorReason == null) {
        final List<String> params = data.getPathSegments();
        int nextIsUserId = -1;
        int nextIsProfileId = -1;
        int nextId = 0;
        for (String param : params) {
          if (param.compareToIgnoreCase("users") == 0) {
            nextIsUserId = nextId + 1;
          }
          if (param.compareToIgnoreCase("profiles") == 0) {
            nextIsProfileId = nextId + 1;
          }
          nextId++;
        }
        if (nextIsUserId > 0 && nextIsUserId < params.size()) {
          userId = params.get(nextIsUserId);
        }
        if (nextIsProfileId > 0 && nextIsProfileId < params.size()) {
          profileId = params.get(nextIsProfileId);
        }
      } else {
        // An empty reason falls back to the generic error text; any other reason is shown exactly
        // as given.
        if ("".compareToIgnoreCase(errorReason) == 0) {
          FeedbackMessages.showMessage(container, getString(R.string.error_generic));
        } else {
          FeedbackMessages.showMessage(container, errorReason);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    cancelActivity();
    super.onBackPressed();
  }

  /**
   * Shared by back and Up, so both paths record the same cancel event for the current profileId.
   */
  private void cancelActivity() {
    analyticsTracker.trackDeviceAction("Add Device - Cancel", profileId);
  }

  /**
   * Declares this activity as an injection target. complete = false lets its dependencies come
   * from other modules in the graph.
   */
  @dagger.Module(complete = false, injects = {SubscriptionsActivity.class})
  public static final class Module {

  }
}
