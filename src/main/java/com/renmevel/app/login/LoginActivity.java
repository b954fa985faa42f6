/*
 * Runs the email sign-in screen. onCreate injects dependencies, binds views and prebuilds two
 * error dialogs, and a shared TextWatcher keeps submit disabled until both fields are non-empty. A
 * submit captures the field text into username and password, shows the loading view, and starts
 * createSession. The Me result is then passed to login, and a User result leads to userSignIn,
 * which broadcasts the login and routes onward. Every failure ends in handleError, which restores
 * the form and picks a message. The invisible flag links the forgot-password fade-out with the
 * fade-in in onResume.
 */
package com.renmevel.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.Me;
import com.renmevel.model.User;
import com.renmevel.util.Callback;
import com.renmevel.util.FeedbackMessages;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Sign-in screen. It reads the email and password and opens a session through AccountInteractor,
 * which reports back through this Callback<Me>. On success it logs in and then routes to the next
 * screen.
 */
public class LoginActivity extends AppCompatActivity implements Callback<Me> {

  @InjectView(R.id.toolbar) Toolbar toolbar;

  @InjectView(R.id.edit_username) EditText viewUsername;
  @InjectView(R.id.edit_password) EditText viewPassword;
  @InjectView(R.id.layout_container) View container;
  @InjectView(R.id.container_login) View containerLogin;
  @InjectView(R.id.button_submit) Button submit;

  @InjectView(R.id.layout_loading) View loading;

  @Inject AccountInteractor accountInteractor;
  @Inject AnalyticsTracker analyticsTracker;
  /**
   * Not field-injected; onCreate fetches it from the component right after inject().
   */
  Navigator navigator;
  /**
   * A local Gson instance, used only to parse HTTP error bodies in handleError.
   */
  Gson gson = new Gson();

  private MaterialDialog dialog;
  private MaterialDialog resetPasswordDialog;
  InputMethodManager imm;

  /**
   * Set once the user leaves for password reset, so that every later onResume fades the container
   * back to full opacity.
   */
  private boolean invisible;
  private String username;
  private String password;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before anything uses accountInteractor or analyticsTracker.
    // ButterKnife.inject must follow setContentView because the views come from that layout.
    App.obtain(this).getComponent().inject(this);
    navigator = App.obtain(this).getComponent().navigator();
    setContentView(R.layout.activity_sign_in);
    ButterKnife.inject(this);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Layout-fullscreen lets content draw under the status bar, which is why the toolbar gets
      // top padding below.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setTitle(R.string.sign_in);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // 10dp converted to pixels and truncated; at density 2.0 that is 20 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        toolbar.setPadding(0, padding, 0, 0);
      }
    }

    dialog = new MaterialDialog.Builder(this)
    .title("Error")
    .positiveColorRes(R.color.default_green)
    .positiveText(R.string.try_again)
    .build();

    // The negative button leads into the forgot-password flow. handleError shows this dialog for
    // HTTP 409.
    resetPasswordDialog = new MaterialDialog.Builder(this)
    .title("Error")
    .positiveColorRes(R.color.default_green)
    .positiveText(R.string.try_again)
    .negativeColorRes(R.color.default_green)
    .negativeText(R.string.recover_password)
    .callback(new MaterialDialog.ButtonCallback() {
      @Override public void onNegative(MaterialDialog dialog) {
        OnClickForgotPasswordButton();
      }
    })
    .build();

    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    TextChangedListener textChangedListener = new TextChangedListener();

    viewUsername.addTextChangedListener(textChangedListener);
    viewUsername.setHintTextColor(getResources().getColor(R.color.white_opacity_65));
    viewPassword.addTextChangedListener(textChangedListener);
    viewPassword.setHintTextColor(getResources().getColor(R.color.white_opacity_65));

    // Stays disabled until the TextWatcher sees text in both fields.
    submit.setEnabled(false);

    analyticsTracker.trackSignInStart("Email");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onResume() {
    super.onResume();

    // Shows the form and hides the spinner, for example after returning from password reset or
    // from a sign-in that left the screen.
    switchViews(containerLogin, loading);

    if (invisible) {
      ViewPropertyAnimator viewAnimator = container.animate();
      viewAnimator.alpha(1f).setDuration(200);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(0, R.anim.zoom_out_to_point_85);
  }

  @OnClick(R.id.button_submit) public void OnClickSubmitButton() {
    // These checks also store username and password as side effects, and createSession reads those
    // fields. They fail only if getText() returns null with no earlier value stored; empty strings
    // pass, but the disabled button normally blocks them.
    if (isUsernameValid() && isPasswordValid()) {
      // The spinner replaces the form while the request runs. handleError swaps them back on
      // failure.
      switchViews(loading, containerLogin);
      accountInteractor.createSession(this, username, password);
    } else {
      FeedbackMessages.showError(container);
    }
    // The keyboard is hidden whichever branch ran.
    imm.hideSoftInputFromWindow(viewUsername.getWindowToken(), 0);
  }

  @OnClick(R.id.button_forgot_password) public void OnClickForgotPasswordButton() {
    if (resetPasswordDialog != null) {
      resetPasswordDialog.dismiss();
    }
    // The container fades to transparent over 200 ms before the reset screen opens; onResume uses
    // the flag to restore it.
    invisible = true;
    ViewPropertyAnimator viewAnimator = container.animate();
    viewAnimator.alpha(0f).setDuration(200);
    Intent resetPasswordIntent = new Intent(this, ResetPasswordActivity.class);
    resetPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Passes the username captured at the last submit attempt, which is null if none was made.
    resetPasswordIntent.putExtra("extra-username", username);
    startActivity(resetPasswordIntent);
    overridePendingTransition(R.anim.zoom_in_from_point_60, 0);
  }

  private boolean isUsernameValid() {
    if (viewUsername.getText() != null) {
      username = viewUsername.getText().toString();
    }
    // Returns false only when no text was ever read; an empty string counts as valid.
    return username != null;
  }

  private boolean isPasswordValid() {
    if (viewPassword.getText() != null) {
      password = viewPassword.getText().toString();
    }
    return password != null;
  }

  private class TextChangedListener implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
      // Both fields share this listener, so an edit in either one rechecks both.
      if (!"".equals(viewUsername.getText().toString()) && !"".equals(viewPassword.getText().toString())) {
        submit.setEnabled(true);
      } else {
        submit.setEnabled(false);
      }
    }
  }

  /**
   * The login call answers on the main thread.
   */
  @Override public void onResult(final Me me) {
    // Second step: the session result Me is exchanged for a User. Both steps report failures
    // through the same handleError.
    accountInteractor.login(me, new Callback<User>() {
      @Override public void onResult(User user) {
        userSignIn(user);
      }

      @Override public void onError(Exception e) {
        handleError(e);
      }
    });
  }

  @Override public void onError(Exception e) {
    handleError(e);
  }

  public void userSignIn(User user) {
    final Intent intent = new Intent("com.renmevel.action.LOGIN");
    intent.putExtra("com.renmevel.extra.LOGIN_TYPE", 2);
    // Addressed to the app: a receiver named in the manifest gets no implicit broadcast.
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
    boolean firstTime = false;

    Intent nextIntent;

    // GetStartedActivity.requiredLogin routes this sign-in to subscriptions and is cleared, so the
    // next sign-in goes home.
    if (firstTime) {
      nextIntent = navigator.newOnBoardingIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    } else if (GetStartedActivity.requiredLogin) {
      nextIntent = navigator.newSubscriptionsIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      GetStartedActivity.requiredLogin = false;
    } else {
      nextIntent = navigator.newHomeIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    startActivity(nextIntent);
    // The result is set before finish() so that a caller waiting on this activity receives
    // RESULT_OK.
    setResult(RESULT_OK);
    finish();
  }

  private void handleError(Exception e) {
    // The form is restored before the finishing check, so the view state is reset even when no
    // dialog follows.
    switchViews(containerLogin, loading);
    // The user left while the request was pending: a finished screen can't show a dialog.
    if (isFinishing()) {
      return;
    }
    String message;
    // An HttpException with an error body is parsed. Without a body it gets the Renmevel
    // connection message. An IOException gets the server connection message, and any other
    // exception gets the generic message.
    if (e instanceof HttpException || e instanceof IOException) {
      if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
        // The error body is parsed as a LoginResponse with Gson.
        try {
          AccountInteractor.LoginResponse response = gson.fromJson(((HttpException) e).response().errorBody().string(),
              AccountInteractor.LoginResponse.class);
          // A body that parses to a failed response supplies the server's message. A null result,
          // such as from an empty body, or a response marked successful falls back to invalid
          // credentials.
          if (response != null && !response.isSuccess()) {
            message = response.getMessage();
            // A 409 shows the server message in the reset-password dialog and returns before the
            // plain error dialog.
            if (((HttpException) e).code() == 409) {
              resetPasswordDialog.setContent(message);
              resetPasswordDialog.show();
              return;
            }
          } else {
            message = getString(R.string.invalid_credentials);
          }
        } catch (IOException | JsonParseException ex) {
          // An unreadable body or malformed JSON also maps to invalid credentials.
          message = getString(R.string.invalid_credentials);
        }
      } else {
        if (e instanceof IOException) {
          message = getString(R.string.error_connecting_server);
        } else {
          message = getString(R.string.error_connecting_renmevel);
        }
      }
    } else {
      message = getString(R.string.error_generic);
    }

    dialog.setContent(message);
    dialog.show();
  }

  private void switchViews(View show, View hide) {
    // INVISIBLE rather than GONE, so the hidden view keeps its layout space and the screen doesn't
    // shift when the views swap.
    show.setVisibility(View.VISIBLE);
    hide.setVisibility(View.INVISIBLE);
  }

}
