package com.renmevel.app;

import com.google.gson.JsonObject;
import com.renmevel.model.profiles.ProfilesData;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.util.retrofit.ChannelApi;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Results are delivered through the BusProvider bus rather than returned. Success posts the
 * profile list, a 303 posts ControllerData holding the redirect location, and other failures post
 * a ControllerError.
 */
public class ProfilesController {

    @Inject
    UserPreference userPreference;

    @Inject
    ChannelApi channelApi;

    @Inject
    public ProfilesController() {

    }

    public void getProfiles() {

        channelApi.channelService.getProfiles(new Callback<ProfilesData>() {
            @Override
            public void success(ProfilesData profilesData, Response response) {
                BusProvider.getInstance().post(profilesData.profiles);
            }

            @Override
            public void failure(RetrofitError error) {
                onError(error);
            }
        });
    }

    private void onError(RetrofitError error) {

        if (error != null) {
            Response response = error.getResponse();
            // A 303 without a "location" header is reported as a non-network error.
            if (response != null && response.getStatus() == 303) {
                String redirectLocation = getLocationFromHeader(response.getHeaders());
                if (redirectLocation != null) {
                    BusProvider.getInstance().post(new ControllerData(redirectLocation));
                } else {
                    BusProvider.getInstance().post(new ControllerError(false));
                }
            } else if (error.getKind() == RetrofitError.Kind.NETWORK) {
                BusProvider.getInstance().post(new ControllerError(true));
            } else {
                BusProvider.getInstance().post(new ControllerError(false));
            }
        } else {
            BusProvider.getInstance().post(new ControllerError(false));
        }
    }

    private String getLocationFromHeader(List<Header> headersList) {
        String location = null;
        for (Header header : headersList) {
            String name = header.getName();
            // Only the exact lower-case header name "location" matches. The first match wins.
            if ("location".equals(name)) {
                location = header.getValue();
                break;
            }
        }
        return location;
    }

    public void getAuthorization(String profileId) {

        // Success posts nothing. Only failures reach the bus, including a 303 redirect that is
        // delivered as a failure.
        channelApi.channelService.getAuthorization(profileId, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {
                onError(error);
            }
        });
    }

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
