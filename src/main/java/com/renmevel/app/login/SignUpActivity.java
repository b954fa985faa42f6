/*
 * A sign-up screen that gathers name, username, password and its confirmation, asks the injected
 * AccountInteractor to create the account, then logs in with the returned Me and opens the home
 * screen. A shared text listener enables submit only once all four fields hold text. Submit
 * validates, swaps the form for a loading view and passes this activity as the callback, so both
 * the create call and the chained login end in onResult or onError. Every failure goes through
 * handleError, which restores the form and shows either the generic dialog or, for a 409, a dialog
 * offering password recovery. The username, password and name fields are filled by the validators
 * and read by createSession and by the recovery intent.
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
 * Receives the outcome of accountInteractor.createSession: onResult gets the new Me and onError
 * gets the failure.
 */
public class SignUpActivity extends AppCompatActivity implements Callback<Me> {

    @Inject AnalyticsTracker analyticsTracker;
    @Inject AccountInteractor accountInteractor;
    Navigator navigator;
    /**
     * Used only to parse HTTP error bodies into AccountInteractor.LoginResponse in handleError.
     */
    Gson gson = new Gson();

    @InjectView(R.id.layout_container) View container;

    @InjectView(R.id.toolbar) Toolbar toolbar;

    @InjectView(R.id.edit_username) EditText viewUsername;
    @InjectView(R.id.edit_password) EditText viewPassword;
    @InjectView(R.id.edit_confirm_password) EditText viewConfirmPassword;
    @InjectView(R.id.edit_name) EditText viewName;

    @InjectView(R.id.container_login) View containerLogin;
    @InjectView(R.id.button_submit) Button submit;

    @InjectView(R.id.layout_loading) View loading;

    /**
     * Single-button error dialog for every failure except the 409 case, built once in onCreate and
     * reused by setting new content.
     */
    private MaterialDialog dialog;
    /**
     * Shown only for a 409 with a failure message; its negative button leads to
     * ResetPasswordActivity.
     */
    private MaterialDialog resetPasswordDialog;

    InputMethodManager imm;
    /**
     * Captured from the fields by the validators on each submit, so they hold the last submitted
     * values, not live text.
     */
    private String username;
    private String name;
    private String password;
    /**
     * Set when the form is faded out to open password recovery; onResume checks it to fade the
     * form back in.
     */
    private boolean invisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection must run before anything below uses analyticsTracker,
        // accountInteractor or navigator.
        App.obtain(this).getComponent().inject(this);
        navigator = App.obtain(this).getComponent().navigator();
        setContentView(R.layout.activity_sign_up);
        // View binding runs after setContentView, because the required views only exist once the
        // layout is inflated.
        ButterKnife.inject(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The layout now extends under the status bar, which is why the toolbar gets top
            // padding below on the same versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(R.string.sign_up);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // Converts 10dp to pixels for the current screen, for example 30 px at a density
                // of 3.0.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                toolbar.setPadding(0,padding,0,0);
            }
        }
        dialog = new MaterialDialog.Builder(this)
                .title("Error")
                .positiveColorRes(R.color.default_green)
                .positiveText(R.string.try_again)
                .build();
        resetPasswordDialog = new MaterialDialog.Builder(this)
                .title("Error")
                .positiveColorRes(R.color.default_green)
                .positiveText(R.string.try_again)
                .negativeColorRes(R.color.default_green)
                .negativeText(R.string.recover_password)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        OnClickForgotPasswordButton();
                    }
                })
                .build();
        imm  = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        TextChangedListener textChangedListener = new TextChangedListener();
        viewName.addTextChangedListener(textChangedListener);
        viewName.setHintTextColor(getResources().getColor(R.color.white_opacity_65));
        viewUsername.addTextChangedListener(textChangedListener);
        viewUsername.setHintTextColor(getResources().getColor(R.color.white_opacity_65));
        viewPassword.addTextChangedListener(textChangedListener);
        viewPassword.setHintTextColor(getResources().getColor(R.color.white_opacity_65));
        viewConfirmPassword.addTextChangedListener(textChangedListener);
        viewConfirmPassword.setHintTextColor(getResources().getColor(R.color.white_opacity_65));

        // Starts disabled; only the text listener enables it, once every field is non-empty.
        submit.setEnabled(false);
        analyticsTracker.trackSignUpStart("Email");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response;
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed so it gets the same exit animation
            // as the back key.
            case android.R.id.home:
                onBackPressed();
                response = true;
                break;
            default:
                response = super.onOptionsItemSelected(item);
        }
        return response;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the form back after a pending request or a return from password recovery left the
        // loading view showing.
        switchViews(containerLogin, loading);
        if(invisible){
            container.animate().alpha(1).setDuration(200);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.zoom_out_to_point_95);
    }

    @OnClick(R.id.button_submit)
    public void OnClickSubmitButton(){
        // The && chain runs in this order and stops early, and each validator stores its field's
        // text as a side effect; all three must run before createSession reads username, password
        // and name.
        if(isUsernameValid() && isPasswordValid() && isNameValid()){
            if(isConfirmPasswordValid()){
                switchViews(loading, containerLogin);
                accountInteractor.createSession(this, username, password, name);
            } else {
                // The message is the string resource itself, so handleError can recognise this
                // case by comparing the message text.
                handleError(new Exception(getString(R.string.passwords_dont_match)));
            }
        } else {
            FeedbackMessages.showError(container);
        }
        // Hides the keyboard on every path, whether or not the request was sent.
        imm.hideSoftInputFromWindow(viewUsername.getWindowToken(), 0);
    }

    private boolean isNameValid() {
        if (viewName.getText() != null) {
            name = viewName.getText().toString();
        }
        // Only null fails: an empty field gives "" and passes, so blank input is kept out by the
        // disabled submit button instead.
        return name != null;
    }

    private boolean isUsernameValid(){
        if(viewUsername.getText() != null){
            username = viewUsername.getText().toString();
        }
        return username != null;
    }

    private boolean isPasswordValid(){
        if(viewPassword != null){
            password = viewPassword.getText().toString();
        }
        return password != null;
    }

    /**
     * Relies on isPasswordValid having stored password first; if it is still null it reads the
     * password field directly. Matching is exact and case-sensitive.
     */
    private boolean isConfirmPasswordValid() {
        boolean isValid = false;
        if (viewConfirmPassword.getText() != null && viewPassword.getText() != null) {
            String confirmPassword = viewConfirmPassword.getText().toString();
            if(password == null){
                password = viewPassword.getText().toString();
            }
            if (password.equals(confirmPassword)) {
                isValid =  true;
            }
        }
        return isValid;

    }

    /**
     * One instance watches all four fields, and every edit rechecks all of them, so clearing any
     * field disables submit again.
     */
    private class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if(!"".equals(viewUsername.getText().toString()) && !"".equals(viewPassword.getText().toString()) && !"".equals(viewName.getText().toString()) && !"".equals(viewConfirmPassword.getText().toString())){
                submit.setEnabled(true);
            }else{
                submit.setEnabled(false);
            }
        }
    }


    /**
     * Also called from the recovery dialog's negative button. Passes the last submitted username
     * so the reset screen can prefill it.
     */
    public void OnClickForgotPasswordButton(){
        if(resetPasswordDialog != null) {
            resetPasswordDialog.dismiss();
        }
        this.invisible = true;
        // Fades the form out while the next screen zooms in; onResume fades it back in because
        // invisible stays set.
        container.animate().alpha(0).setDuration(200);
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra-username", username);
        startActivity(intent);
        overridePendingTransition(R.anim.zoom_in_from_point_85, 0);
    }


    @Override
    public void onResult(final Me me) {
        // The login call answers on the main thread.
        accountInteractor.login(me, new Callback<User>() {
            @Override
            public void onResult(User user) {
                final Intent loginIntent = new Intent("com.renmevel.action.LOGIN");
                loginIntent.putExtra("com.renmevel.extra.LOGIN_TYPE", 1);
                // Addressed to the app: a receiver named in the manifest gets no implicit broadcast.
                loginIntent.setPackage(getPackageName());
                sendBroadcast(loginIntent);

                // Home is opened with CLEAR_TOP, and RESULT_OK tells the caller that sign-up
                // finished.
                final Intent intent = navigator.newHomeIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(final Exception e) {
                // A failed login after a successful sign-up uses the same error handling as a
                // failed sign-up.
                SignUpActivity.this.handleError(e);
            }
        });

    }

    @Override
    public void onError(final Exception e) {
        handleError(e);
    }

    /**
     * Always restores the form first, then, unless the screen is finishing, picks a message. Error
     * bodies that carry a failure message show it, and a 409 shows the recovery dialog instead.
     * Unparseable or success-flagged bodies become invalid credentials. A missing response gives a
     * network or connection message. Anything else falls back to a generic error.
     */
    private void handleError(final Exception exception) {
        // Runs before the isFinishing check so the loading view is hidden even when no dialog
        // follows.
        switchViews(containerLogin, loading);
        // The user left while the request was pending: a finished screen can't show a dialog.
        if (isFinishing()) {
            return;
        }
        CharSequence content;
        if (exception != null) {
            if (exception instanceof HttpException || exception instanceof IOException) {
                // An HttpException without an error body skips parsing and falls through to the
                // server-connection message below.
                if (exception instanceof HttpException && ((HttpException) exception).response().errorBody() != null) {
                    try {
                        AccountInteractor.LoginResponse loginResponse = gson.fromJson(((HttpException) exception).response().errorBody().string(), AccountInteractor.LoginResponse.class);
                        if (loginResponse != null && !loginResponse.isSuccess()) {
                            content = loginResponse.getMessage();
                            // Returns before the generic dialog so only the recovery dialog
                            // appears, carrying the server's own message.
                            if(((HttpException) exception).code() == 409){
                                resetPasswordDialog.setContent(content);
                                resetPasswordDialog.show();
                                return;
                            }
                        } else {
                            // A body that parses to null, or to a response flagged as success,
                            // cannot explain the failure.
                            content = getString(R.string.invalid_credentials);
                        }
                    } catch (IOException | JsonParseException e){
                        content = getString(R.string.invalid_credentials);
                    }

                } else if (exception instanceof IOException) {
                    // An IOException here means the request got no HTTP response at all.
                    content = getString(R.string.error_connecting_server);
                } else {
                    content = getString(R.string.error_connecting_renmevel);
                }
            } else {
                // Matches the mismatch exception from OnClickSubmitButton; any other plain
                // exception gets the generic text.
                if(getString(R.string.passwords_dont_match).equals(exception.getMessage()))
                    content = getString(R.string.passwords_dont_match);
                else
                    content = getString(R.string.error_generic);
            }
        } else {
            content = getString(R.string.error_generic);
        }
        dialog.setContent(content);
        dialog.show();
    }


    /**
     * The hidden view becomes INVISIBLE rather than GONE, so it keeps its place in the layout and
     * nothing shifts when the two views swap.
     */
    private void switchViews(final View show, final View hide){
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.INVISIBLE);
    }

}
