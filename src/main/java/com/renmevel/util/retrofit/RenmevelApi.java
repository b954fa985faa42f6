package com.renmevel.util.retrofit;

import android.content.Context;
import android.util.Base64;

import com.renmevel.R;
import com.renmevel.util.preference.UserPreference;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * Holds the RenmevelApiService built against site_url. userPreference is field-injected after
 * construction, so the constructor must not use it.
 */
@Singleton
public class RenmevelApi {

    @Inject
    public RenmevelApi(RenmevelApiAdapter adapter, Context context) {
        RestAdapter restAdapter = adapter.build(context.getString(R.string.site_url));
        this.renmevelApiService = restAdapter.create(RenmevelApiService.class);
    }

    public RenmevelApiService renmevelApiService;

    @Inject
    UserPreference userPreference;

    /**
     * Builds the same "Basic base64(id:token)" value that ChannelApiAdapter adds by itself.
     * RenmevelApiAdapter adds no auth header.
     */
    public String getBasiAuth(){
        String authValue = userPreference.get().getId() + ":" + userPreference.get().getAuthToken();
        String base64Auth = Base64.encodeToString(authValue.getBytes(), Base64.NO_WRAP);
        return "Basic " + base64Auth;
    }
}
