/*
 * Turns a login request into a stored account. login() picks sign-up or sign-in from the request
 * type and chains authorize(), which saves the tokens on a background thread. onSuccess then
 * stores the parsed user, refreshes preferences and notifies the sign-in controller on the main
 * thread. onFailure tracks the error and forwards it. The two createSession overloads only record
 * the login type and hand back a Me. resetPassword is separate and writes no stored state.
 */
package com.renmevel.app.login;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.App;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.analytics.EventStatus;
import com.renmevel.app.userprofile.UserPreferences2;
import com.renmevel.model.Me;
import com.renmevel.model.User;
import com.renmevel.services.LoginService;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.AnalyticsUtil;
import com.renmevel.util.Callback;
import com.renmevel.util.UtilsExtensions;
import com.renmevel.model.login.ResetData;
import com.renmevel.util.retrofit.AuthService;
import com.renmevel.util.retrofit.UserService;

import dagger.Lazy;

import java.util.UUID;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Signs users up or in through the API, authorizes them, then stores the authorization and the
 * returned user and starts the user's sessions.
 */
public class AccountInteractor implements LoginService {
    /**
     * Passed as the first value of every Me that buildMe builds, whatever the login type.
     */
    private static final String DEVICE = "android";

    private final AuthService authService;
    /**
     * Used only in onSuccess, to turn the reply's "user" element into a User.
     */
    private final Gson gson = UtilsExtensions.Companion.getGson();
    private final AnalyticsTracker analyticsTracker;
    private final Context context;
    private final PreferencesRepository preferencesRepository;
    /**
     * Lazy, so the user service is only resolved when a login succeeds and onSuccess refreshes
     * preferences.
     */
    private final Lazy<UserService> userService;

    @Inject
    public AccountInteractor(AuthService authService, AnalyticsTracker analyticsTracker, Context context, PreferencesRepository preferencesRepository, Lazy<UserService> userService) {
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.context = context;
        this.preferencesRepository = preferencesRepository;
        this.userService = userService;
    }

    /**
     * Stores the "email" login type and hands back a Me with the given credentials
     */
    public void createSession(final Callback<Me> callback, final String email, final String password) {
        preferencesRepository.getLoginPreference().set("email");

        final Me me = new Me(null, null, email, null, "email", null, password);
        callback.onResult(me);
    }

    /**
     * Stores the "account" login type and hands back a Me with the given name and credentials
     */
    public void createSession(final Callback<Me> callback, final String email, final String password, final String name) {
        preferencesRepository.getLoginPreference().set("account");

        final Me me = new Me(null, name, email, null, "account", null, password);
        callback.onResult(me);
    }

    @Override
    public void login(Me me, final Callback<User> callback) {
        // The request body is rebuilt from me, but the branch below still reads the type of the
        // original me: "account" signs up, and every other type signs in.
        final Me finalMe = buildMe(me);

        if(TYPE_ACCOUNT.equals(me.getType())){
            // Signup and authorize run on the io scheduler, and both subscribers run on the main
            // thread. An error from either the signup call or the authorize call goes to
            // onFailure, with false marking it as a sign-up.
            authService.signup(finalMe).flatMap(jsonObject -> authorize(finalMe, jsonObject)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jsonObject -> onSuccess(false, finalMe, jsonObject, callback), error -> onFailure(false, finalMe, error, callback));
        } else {
            authService.signin(finalMe).flatMap(jsonObject -> authorize(finalMe, jsonObject)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jsonObject -> onSuccess(true, finalMe, jsonObject, callback), error -> onFailure(true, finalMe, error, callback));
        }
    }

    /**
     * The user's tokens for the main services, under this installation's client id; stored as they
     * come, before the user's own answer is looked at.
     */
    private Observable<JsonObject> authorize(Me me, JsonObject jsonObject) {
        // The client id is made once and then reused while the preference holds it, so later
        // logins on this installation send the same id.
        if (preferencesRepository.getAppClientId() == null) {
            preferencesRepository.setAppClientId(UUID.randomUUID().toString());
        }
        return authService.authorize(preferencesRepository.getAppClientId(), me.getEmail(), me.getPassword())
                .map(authorization -> {
                    preferencesRepository.setAuthorization(authorization);
                    return jsonObject;
                });
    }

    @Override
    public void resetPassword(JsonObject jsonObject, final Callback<JsonObject> callback){
        // The jsonObject must carry an "email" member. Gson's get returns null for a missing
        // member, and getAsString then throws before any request is sent. On completion the same
        // object is handed back to the callback.
        authService.resetPassword(new ResetData(jsonObject.get("email").getAsString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onResult(jsonObject), error -> callback.onError(new Exception(error)));
    }

    private void onSuccess(boolean typeSignIn, Me me, JsonObject jsonObject, Callback<User> callback){
        // A missing or null "user" field is reported as "Invalid user", and no user is stored.
        if(jsonObject.has("user")) {
            JsonElement jsonElement = jsonObject.get("user");
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                User siteUser = gson.fromJson(jsonElement, User.class);

                // Auth type and email are taken from the request, not from the server reply.
                siteUser.setAuthType(me.getAuthType());
                siteUser.setEmail(me.getEmail());
                siteUser.preferences = null;

                // The user is stored before preferences are refreshed and the sign-in controller
                // is told, so both can read it. The callback runs last.
                createUser(siteUser);
                trackEventSuccess(typeSignIn, siteUser);

                new UserPreferences2(preferencesRepository, userService.get(), context).update2runtime();
                App.obtain(context).getComponent().signUserController().onSignIn(siteUser);
                callback.onResult(siteUser);
            } else {
                callback.onError(new Exception("Invalid user"));
            }
        }else{
            callback.onError(new Exception("Invalid user"));
        }
    }

    private void onFailure(boolean typeSignIn, Me me, Throwable error, Callback<User> callback) {
        // Only HTTP errors carry a status, so a 401 reply gives 401, while network or parsing
        // errors give 0.
        int statusCode = error instanceof HttpException ? ((HttpException) error).code() : 0;
        trackEventError(typeSignIn, me, error.getMessage(), statusCode);
        // The callback takes an Exception, so an Error or other Throwable is wrapped rather than
        // cast.
        callback.onError(error instanceof Exception ? (Exception) error : new Exception(error));
    }

    private void createUser(User user){
        preferencesRepository.setUser(user);
    }

    private Me buildMe(Me me){
        // Only the fields of the chosen type are copied, so a Facebook login, for example, sends
        // no password. The type must not be null, since a switch on a null String throws
        // NullPointerException.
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
            // Any other type, for example "twitter", falls through to the Google fields.
            case TYPE_GOOGLE:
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
        // Chooses sign-up or sign-in from the server's isNewUser flag, so a Google sign-in that
        // creates an account is tracked as a sign-up.
        if(user.isNewUser()) {
            analyticsTracker.trackSignUpFinish(user.getEmail(), user.getName(), AnalyticsUtil.normalizeAuthType(user.getAuthType()), EventStatus.Success, "Success");
        } else {
            analyticsTracker.trackSignInFinish(user.getEmail(), user.getName(), AnalyticsUtil.normalizeAuthType(user.getAuthType()), EventStatus.Success, "Success");
        }
    }

    private void trackEventError(boolean signIn, Me me, String errorMessage, int errorCode){
        // Errors are split by the request path instead, since no user came back to read a flag
        // from.
        if(signIn){
            analyticsTracker.trackSignInFinish(me.getEmail(), me.getName(), AnalyticsUtil.normalizeAuthType(me.getAuthType()), EventStatus.Error, errorMessage);
        } else {
            analyticsTracker.trackSignUpFinish(me.getEmail(), me.getName(), AnalyticsUtil.normalizeAuthType(me.getAuthType()), EventStatus.Error, errorMessage);
        }
    }

    /**
     * Holds a success flag and a message. As a non-static inner class with a private constructor,
     * it can only be created inside AccountInteractor through an enclosing instance.
     */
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
