package com.renmevel.app.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.LoginFragment;
import com.renmevel.model.User;

/**
 * The signed-out start: the login fragment's social sign-in, sign-in and sign-up.
 */
public class GetStartedActivity extends FragmentActivity {

    /**
     * Set when a link needed a signed-in user: after the sign-in the user goes to the link's
     * subscriptions instead of home.
     */
    public static boolean requiredLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_get_started);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new LoginFragment()).commit();
        }
    }

    public void userSignIn(User user) {
        Navigator navigator = App.obtain(this).getComponent().navigator();
        startActivity(requiredLogin ? navigator.newSubscriptionsIntent(0) : navigator.newHomeIntent(0));
        requiredLogin = false;
        finish();
    }
}
