/*
 * Stand-in for the social-login manager (Facebook and Google sign-in are not rebuilt here). A
 * login emits the account that the device's provider holds, set with signIn(); with none it
 * completes empty, as when the user cancels.
 */
package com.jaychang.slm;

import android.content.Context;

import rx.Observable;

public class SocialLoginManager {

    private static final SocialLoginManager instance = new SocialLoginManager();
    private static SocialUser account;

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
        return this;
    }

    public SocialLoginManager google(String webClientId) {
        return this;
    }

    public Observable<SocialUser> login() {
        return account == null ? Observable.<SocialUser>empty() : Observable.just(account);
    }
}
