package com.renmevel.app;

import com.google.gson.JsonObject;
import com.renmevel.model.Subscription;
import com.renmevel.model.channels.Channel;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.ChannelApi;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Results go out only as bus events on BusProvider; the methods return nothing to the caller.
 */
public class SubscriptionsController {

  @Inject ChannelApi channelApi;
  @Inject UserPreference userPreference;

  @Inject
  public SubscriptionsController() {

  }

  public void getResults(String profile) {
    channelApi.channelService.getChannels(profile, new Callback<List<Channel>>() {
      @Override
      public void success(List<Channel> channels, Response response) {
        BusProvider.getInstance().post(channels);
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        onError(retrofitError);
      }
    });
  }

  public void postSubscriptions(Subscription postSubscription) {
    // The user id is read from stored preferences at the time of the call.
    channelApi.channelService.postSubscriptions(postSubscription, userPreference.get().getId(), new Callback<JsonObject>() {
      @Override
      public void success(JsonObject responseResult, Response response) {
        BusProvider.getInstance().post(new ControllerData(true));
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        onError(retrofitError);
      }
    });
  }

  /**
   * Exactly one ControllerError is posted. The network kind sets isNetwork. A message equal to
   * "401 Unauthorized", ignoring case, sets isUnauthorized. Anything else, including a null error,
   * sets neither flag.
   */
  private void onError(RetrofitError error) {
    if (error != null && RetrofitError.Kind.NETWORK == (error.getKind())) {
      BusProvider.getInstance().post(new ControllerError(true, false));
    } else if (error != null && "401 Unauthorized" .compareToIgnoreCase(error.getMessage()) == 0) {
      BusProvider.getInstance().post(new ControllerError(false, true));
    } else {
      BusProvider.getInstance().post(new ControllerError(false, false));
    }
  }

  /**
   * At most one of the two flags is ever true.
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
   * Subscribers act on the event type alone; the flag is only carried.
   */
  public class ControllerData {
    private boolean data;
    public ControllerData(boolean data) {
      this.data = data;
    }
  }

}
