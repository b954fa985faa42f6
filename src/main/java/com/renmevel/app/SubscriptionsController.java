/*
 * Runs the channel fetch and the subscription post for the subscriptions screen and reports
 * outcomes through the shared event bus instead of returning them. Each call subscribes on the IO
 * scheduler and observes on the Android main thread, so every bus post happens on the main thread
 * where the activity's handlers run. A fetch posts the channel list itself, a post posts a
 * ControllerData, and any failure goes through onError.
 */
package com.renmevel.app;

import com.renmevel.model.Subscription;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SubscriptionsController {

  @Inject ChannelService channelService;
  @Inject UserService userService;

  @Inject
  public SubscriptionsController() {

  }

  public void getResults(String profile) {
    channelService.getProfileChannels(profile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(channels -> BusProvider.getInstance().post(channels), this::onError);
  }

  public void postSubscriptions(Subscription postSubscription) {
    // The user's id goes in the path through the authorization.
    userService.postSubscriptions(postSubscription)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> BusProvider.getInstance().post(new ControllerData(true)), this::onError);
  }

  /**
   * Exactly one ControllerError is posted. A network failure sets isNetwork. A 401 answer sets
   * isUnauthorized. Anything else sets neither flag.
   */
  private void onError(Throwable error) {
    if (error instanceof IOException) {
      BusProvider.getInstance().post(new ControllerError(true, false));
    } else if (error instanceof HttpException && ((HttpException) error).code() == 401) {
      BusProvider.getInstance().post(new ControllerError(false, true));
    } else {
      BusProvider.getInstance().post(new ControllerError(false, false));
    }
  }

  /**
   * A non-static inner class, so each instance keeps a reference to the controller that created
   * it. The activity uses its two flags to tell network errors, login errors and other errors
   * apart.
   */
  public class ControllerError {
    private boolean isNetwork;
    private boolean isUnauthorized;
    public ControllerError(boolean isNetwork, boolean isUnauthorized) {
      this.isNetwork = isNetwork;
      this.isUnauthorized = isUnauthorized;
    }
    public boolean isNetwork() {
      return isNetwork;
    }
    public boolean isUnauthorized() {
      return isUnauthorized;
    }
  }

  /**
   * The activity reacts to the arrival of this event and does not read the flag it carries.
   */
  public class ControllerData {
    private boolean data;
    public ControllerData(boolean data) {
      this.data = data;
    }
  }

}
