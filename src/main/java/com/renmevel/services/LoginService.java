/*
 * Defines the login and password-reset contract. The type constants are the values an
 * implementation matches against a Me's type to choose its login path.
 */
package com.renmevel.services;

import com.google.gson.JsonObject;
import com.renmevel.model.Me;
import com.renmevel.model.User;
import com.renmevel.util.Callback;

public interface LoginService {
    String TYPE_ACCOUNT = "account";
    String TYPE_EMAIL = "email";
    String TYPE_FACEBOOK = "facebook";
    String TYPE_GOOGLE = "google";

    void login(Me me, Callback<User> callback);

    void resetPassword(JsonObject jsonObject, Callback<JsonObject> callback);
}
