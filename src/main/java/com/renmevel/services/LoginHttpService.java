package com.renmevel.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.analytics.EventStatus;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.model.History;
import com.renmevel.model.Me;
import com.renmevel.model.User;
import com.renmevel.util.AnalyticsUtil;
import com.renmevel.util.Callback;
import com.renmevel.util.preference.HistoryPreference;
import com.renmevel.util.preference.UserPreference;
import com.renmevel.model.login.ResetData;
import com.renmevel.util.retrofit.AuthService;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Signs users up or in through the API, then stores the returned user and seeds per-user history
 * preferences.
 */
public class LoginHttpService implements LoginService {
    private static final String DEVICE = "android";

    @Inject AuthService authService;
    @Inject Gson gson;
    @Inject UserPreference userPreference;
    @Inject UserPreferences2 userPreferences;
    @Inject HistoryPreference historyPreference;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject
    Context context;

    @Override
    public void login(Me me, final Callback<User> callback) {
        final Me finalMe = buildMe(me);

        // The account type goes to sign-up; every other type goes to sign-in.
        if(TYPE_ACCOUNT.equals(me.getType())){
            authService.signup(finalMe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jsonObject -> onSuccess(false, finalMe, jsonObject, callback), error -> onFailure(false, finalMe, error, callback));
        } else {
            authService.signin(finalMe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jsonObject -> onSuccess(true, finalMe, jsonObject, callback), error -> onFailure(true, finalMe, error, callback));
        }
    }

    @Override
    public void resetPassword(JsonObject jsonObject, final Callback<JsonObject> callback){
        authService.resetPassword(new ResetData(jsonObject.get("email").getAsString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onResult(jsonObject), error -> callback.onError(new Exception(error)));
    }

    private void onSuccess(boolean typeSignIn, Me me, JsonObject jsonObject, Callback<User> callback){
        // A missing or null "user" field is reported as "Invalid user", and nothing is stored.
        if(jsonObject.has("user")) {
            JsonElement jsonElement = jsonObject.get("user");
            if (jsonElement != null) {
                User siteUser = gson.fromJson(jsonElement, User.class);

                // Auth type and email come from the request, not the response.
                siteUser.setAuthType(me.getAuthType());
                siteUser.setEmail(me.getEmail());
                siteUser.preferences = null;

                // The user is stored before preferences are refreshed and before the callback
                // runs, so both see the new user.
                createUser(siteUser);
                trackEventSuccess(typeSignIn, siteUser);

                userPreferences.update2runtime();
                callback.onResult(siteUser);
            } else {
                callback.onError(new Exception("Invalid user"));
            }
        }else{
            callback.onError(new Exception("Invalid user"));
        }
    }

    private void onFailure(boolean typeSignIn, Me me, Throwable error, Callback<User> callback) {
        // Status is 0 when there is no HTTP response, for example on a network error.
        int statusCode = error instanceof HttpException ? ((HttpException) error).code() : 0;
        trackEventError(typeSignIn, me, error.getMessage(), statusCode);
        callback.onError(error instanceof Exception ? (Exception) error : new Exception(error));
    }

    private void createUser(User user){
        userPreference.set(user);

        // Defaults are seeded only the first time a user id is seen. Existing per-user preferences
        // are kept. History is read, changed and written back.
        if(!( historyPreference.get().getUsersPreferences().containsKey(user.getId()) )) {
            Map<String, Boolean> defaultPreferences = History.getDefaultPreferences();

            History history = historyPreference.get();
            history.getUsersPreferences().put( user.getId(), defaultPreferences);
            historyPreference.set(history);
        }
    }

    private Me buildMe(Me me){
        // Only the fields needed by each type are copied onto a new Me. A null type throws
        // NullPointerException from the string switch.
        Me finalMe = new Me(DEVICE, me.getEmail());
        switch (me.getType()){
            case TYPE_ACCOUNT:
                finalMe.setName(me.getName());
                finalMe.setPassword(me.getPassword());
                break;
            case TYPE_EMAIL:
                finalMe.setAuthType(TYPE_EMAIL);
                finalMe.setPassword(me.getPassword());
                break;
            case TYPE_FACEBOOK:
                finalMe.setName(me.getName());
                finalMe.setAuthType(TYPE_FACEBOOK);
                finalMe.setFacebookSessionToken(me.getToken());
                finalMe.setFacebookUserID(me.getId());
                break;
            case TYPE_GOOGLE:
            // Unknown types are treated as Google.
            default:
                finalMe.setName(me.getName());
                finalMe.setAuthType(TYPE_GOOGLE);
                finalMe.setGoogleSessionToken(me.getToken());
                finalMe.setGoogleUserID(me.getId());
                finalMe.setPhotoUrl(me.getPhotoUrl());
                break;
        }
        return finalMe;
    }

    private void trackEventSuccess(boolean signIn, User user){
        // Sign-up versus sign-in event is chosen by the server's isNewUser flag, not by which
        // endpoint was called.
        if(user.isNewUser()) {
            analyticsTracker.trackSignUpFinish(user.getEmail(), user.getName(), AnalyticsUtil.normalizeAuthType(user.getAuthType()), EventStatus.Success, "Success");
        } else {
            analyticsTracker.trackSignInFinish(user.getEmail(), user.getName(), AnalyticsUtil.normalizeAuthType(user.getAuthType()), EventStatus.Success, "Success");
        }
    }

    private void trackEventError(boolean signIn, Me me, String errorMessage, int errorCode){
        if(signIn){
            analyticsTracker.trackSignInFinish(me.getEmail(), me.getName(), AnalyticsUtil.normalizeAuthType(me.getAuthType()), EventStatus.Error, errorMessage);
        } else {
            analyticsTracker.trackSignUpFinish(me.getEmail(), me.getName(), AnalyticsUtil.normalizeAuthType(me.getAuthType()), EventStatus.Error, errorMessage);
        }
    }

    public class LoginResponse{
        private boolean success;
        private String message;

        private LoginResponse(boolean success, String message){
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
