package com.renmevel.services;

import android.content.Context;

import com.renmevel.model.Me;
import com.renmevel.util.Callback;
import com.renmevel.util.preference.StringPreference;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class EmailService {

    @Inject
    @Named("login")
    StringPreference loginPreference;

    @Inject
    public EmailService(Context context) {
    }


    /**
     * Stores the "email" login type and hands back a Me with the given credentials
     */
    public void createSession(final Callback<Me> callback, final String email, final String password) {
        // The login type is stored before the callback runs, so the callback already sees it set.
        loginPreference.set("email");

        // Only the email, the type "email" and the password are passed; every other argument is
        // null.
        final Me me = new Me(null, null, email, null, "email", null, password);
        callback.onResult(me);
    }


    /**
     * Stores the "account" login type and hands back a Me with the given name and credentials
     */
    public void createSession(final Callback<Me> callback, final String email, final String password, final String name) {
        // Stores "account", which distinguishes this session type from the email-only overload.
        loginPreference.set("account");

        // Same layout as the email overload, with the name added and the type "account".
        final Me me = new Me(null, name, email, null, "account", null, password);
        callback.onResult(me);
    }


}
