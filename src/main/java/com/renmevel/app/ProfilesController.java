/*
 * Fetches profiles and profile authorization through the Retrofit ChannelService and reports the
 * outcomes on the event bus instead of returning them. Both calls run on the io scheduler and
 * deliver on the Android main thread. A profiles result is posted as its profiles list. A failure
 * becomes ControllerData for a 303 redirect with a Location header, or otherwise a
 * ControllerError, flagged as a network error when the cause is an IOException.
 */
package com.renmevel.app;

import com.renmevel.providers.BusProvider;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.ChannelService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Headers;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProfilesController {

    @Inject
    UserPreference userPreference;

    @Inject
    ChannelService channelService;

    @Inject
    public ProfilesController() {

    }

    public void getProfiles() {

        // Success posts the profiles field of the reply; any error goes to onError.
        channelService.getProfiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profilesData -> BusProvider.getInstance().post(profilesData.profiles), this::onError);
    }

    private void onError(Throwable error) {

        if (error != null) {
            // Only an HttpException carries a response; for other throwables response is null and
            // the status check is skipped. A 303 with a Location header posts ControllerData
            // holding that value, and a 303 without one posts a non-network ControllerError.
            Response<?> response = error instanceof HttpException ? ((HttpException) error).response() : null;
            if (response != null && response.code() == 303) {
                String redirectLocation = getLocationFromHeader(response.headers());
                if (redirectLocation != null) {
                    BusProvider.getInstance().post(new ControllerData(redirectLocation));
                } else {
                    BusProvider.getInstance().post(new ControllerError(false));
                }
            } else if (error instanceof IOException) {
                // An IOException, as from a failed connection, is the only case flagged as a
                // network error; everything else, including a null error, is not.
                BusProvider.getInstance().post(new ControllerError(true));
            } else {
                BusProvider.getInstance().post(new ControllerError(false));
            }
        } else {
            BusProvider.getInstance().post(new ControllerError(false));
        }
    }

    private String getLocationFromHeader(Headers headersList) {
        String location = null;
        for (int i = 0; i < headersList.size(); i++) {
            String name = headersList.name(i);
            // Header names match in any case, as HTTP has them. The first match wins.
            if ("location".equalsIgnoreCase(name)) {
                location = headersList.value(i);
                break;
            }
        }
        return location;
    }

    public void getAuthorization(String profileId) {

        // Success posts nothing. Only failures reach the bus, including a 303 redirect, whose
        // response is not successful and is handled as a failure.
        channelService.getProfileAuthorization3(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.isSuccessful()) {
                        onError(new HttpException(response));
                    }
                }, this::onError);
    }

    /**
     * An inner non-static class, so each instance holds a reference to the ProfilesController that
     * created it.
     */
    public class ControllerData {

        private String data;

        public ControllerData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    public class ControllerError {

        private boolean isNetwork;

        public ControllerError(boolean isNetwork) {
            this.isNetwork = isNetwork;
        }

        public boolean isNetwork() {
            return isNetwork;
        }
    }
}
