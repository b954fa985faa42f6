package com.renmevel.app.login;

import android.content.Intent;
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
        requiredLogin = getIntent().getBooleanExtra("extra-require-login", false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, LoginFragment.newInstance()).commit();
        }
    }

    /**
     * The fragment starts the sign-in (8061) and sign-up (8062) screens through this activity:
     * their results are the fragment's.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(requestCode, resultCode, data);
    }

    public void userSignIn(User user) {
        Navigator navigator = App.obtain(this).getComponent().navigator();
        startActivity(requiredLogin ? navigator.newSubscriptionsIntent(0) : navigator.newHomeIntent(0));
        requiredLogin = false;
        finish();
    }
}
