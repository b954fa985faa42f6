/*
 * Stand-in for the social-login manager (Facebook and Google sign-in are not rebuilt here). A
 * login emits the account that the device's provider holds, set with signIn(); with none the user
 * has cancelled: Facebook's login completes empty, Google's fails with "Cancelled".
 */
package com.jaychang.slm;

import android.content.Context;

import rx.Observable;

public class SocialLoginManager {

    private static final SocialLoginManager instance = new SocialLoginManager();
    private static SocialUser account;
    private boolean google;

    public static SocialLoginManager getInstance(Context context) {
        return instance;
    }

    /**
     * The account the provider signs in with, or null for none.
     */
    public static void signIn(SocialUser user) {
        account = user;
    }

    public SocialLoginManager facebook() {
        google = false;
        return this;
    }

    public SocialLoginManager google(String webClientId) {
        google = true;
        return this;
    }

    public Observable<SocialUser> login() {
        if (account != null) {
            return Observable.just(account);
        }
        return google ? Observable.<SocialUser>error(new RuntimeException("Cancelled")) : Observable.<SocialUser>empty();
    }
}
