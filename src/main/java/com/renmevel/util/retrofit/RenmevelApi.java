package com.renmevel.util.retrofit;

import android.content.Context;
import android.util.Base64;

import com.renmevel.App;
import com.renmevel.util.preference.UserPreference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the program's RenmevelApiService, built against site_url. userPreference is field-injected
 * after construction, so the constructor must not use it.
 */
@Singleton
public class RenmevelApi {

    @Inject
    public RenmevelApi(RenmevelApiAdapter adapter, Context context) {
        this.renmevelApiService = App.obtain(context).getComponent().renmevelApiService();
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
