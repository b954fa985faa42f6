/*
 * Screen for requesting a password reset by username. onCreate injects services, binds views and
 * pre-fills the username from the EXTRA_USERNAME extra. The submit button is enabled only for
 * non-empty text, and TextChangedListener keeps it in step as the user types. Submitting swaps the
 * form for the loading view and calls authService.resetPassword on an IO thread. onSuccess or
 * handleError then runs on the main thread, swaps the views back, shows the outcome and reports it
 * to analyticsTracker, while pending requests are held in disposables until onDestroy clears them.
 */
package com.renmevel.app.login;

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
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.analytics.EventStatus;
import com.renmevel.model.login.ResetData;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.retrofit.AuthService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

public class ResetPasswordActivity extends AppCompatActivity {

	@Inject AnalyticsTracker analyticsTracker;
	@Inject AuthService authService;
	/**
	 * Created directly rather than injected, and used only to parse error bodies in handleError.
	 */
	Gson gson = new Gson();

	@InjectView(R.id.container) View container;
	@InjectView(R.id.edit_username) EditText viewUsername;
	@InjectView(R.id.container_login) View containerLogin;
	@InjectView(R.id.button_submit) Button submit;
	@InjectView(R.id.layout_loading) View loading;
	@InjectView(R.id.toolbar) Toolbar toolbar;

	private MaterialDialog dialog;
	private boolean hasRequestedChange;
	/**
	 * Holds the reset request subscription so that onDestroy can dispose it.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	InputMethodManager imm;

	/**
	 * Set by isUsernameValid on submit, then reused in the analytics calls of onSuccess and
	 * handleError.
	 */
	private String username;
	private String usernameInExtra;

	public static final String EXTRA_USERNAME = "extra-username";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to come first, because analyticsTracker is used at the end of onCreate.
		App.obtain(this).getComponent().inject(this);
		setContentView(R.layout.activity_reset_password);
		// Must follow setContentView, since the views are looked up in the inflated layout.
		ButterKnife.inject(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            // Lets the layout draw behind the status bar; the toolbar padding set below makes room
            // for it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

		Intent intent = getIntent();
		if(intent!=null) {
			usernameInExtra = intent.getStringExtra(EXTRA_USERNAME);
		}

		if(toolbar!=null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setTitle(R.string.reset_password_title);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);

			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
				// Converts 10 dp to pixels for the current screen; at a density of 2.0 this gives
				// 20 px.
				int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
				toolbar.setPadding(0, paddingTop, 0, 0);
			}
		}

		dialog = new MaterialDialog.Builder(this)
				.title("Error")
				.positiveColorRes(R.color.default_green)
				.positiveText(R.string.try_again)
				.build();

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		TextChangedListener changedListener = new TextChangedListener();
		viewUsername.addTextChangedListener(changedListener);
		viewUsername.setHintTextColor(getResources().getColor(R.color.white_opacity_65));
		// A pre-filled username makes the form submittable at once; otherwise the button waits for
		// the text watcher.
		if(usernameInExtra!=null) {
			viewUsername.setText(usernameInExtra);
			submit.setEnabled(true);
		} else {
			submit.setEnabled(false);
		}

		hasRequestedChange = false;
		// Passes null when no username came with the intent.
		analyticsTracker.trackForgotPasswordStart(usernameInExtra);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the form and hides the loading view, so the screen resumes with the form visible.
		switchViews(containerLogin, loading);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Replaces the default exit animation, with 0 meaning no animation for the screen coming
		// back into view.
		overridePendingTransition(0, R.anim.zoom_out_to_point_60);

	}

	@Override
	protected void onDestroy() {
		// clear disposes every pending request, so onSuccess and handleError do not run on a
		// destroyed activity.
		disposables.clear();
		super.onDestroy();
	}

	@OnClick(R.id.button_submit)
    public void OnClickSubmitButton() {
        if(isUsernameValid()) {
            switchViews(loading, containerLogin);
			// observeOn moves both callbacks to the main thread, which they need in order to touch
			// views. Throwables that are not Exceptions are wrapped, so handleError always
			// receives an Exception.
			disposables.add(authService.resetPassword(new ResetData(username))
					.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::onSuccess, error -> handleError(error instanceof Exception ? (Exception) error : new Exception(error))));
		} else {
			FeedbackMessages.showError(container);
        }
		// Runs on both branches, so the keyboard closes whether or not a request was sent.
		imm.hideSoftInputFromWindow(viewUsername.getWindowToken(), 0);
	}

	private void onSuccess() {
		switchViews(containerLogin, loading);
		FeedbackMessages.showMessage(container, getString(R.string.reset_password_ok));
		analyticsTracker.trackForgotPasswordFinish(username, EventStatus.Success, "Success");
	}

	private void handleError(Exception exception) {
		switchViews(containerLogin, loading);
		String msg = "";
		// Error text priority is as follows. A response body parsed as a failed LoginResponse
		// shows the server message. An unparsable or "successful" body means invalid credentials.
		// A network failure is a connection error. Any other HTTP error is a generic server error,
		// and any other or null exception is the generic message.
		if(exception instanceof HttpException || exception instanceof IOException) {
			if(exception instanceof HttpException && ((HttpException) exception).response().errorBody()!=null) {
				try {
					// errorBody().string() reads the raw body; a read failure or malformed JSON
					// goes to the catch below and shows the invalid-credentials text.
					AccountInteractor.LoginResponse loginResponse = gson.fromJson(((HttpException) exception).response().errorBody().string(), AccountInteractor.LoginResponse.class);
					if(loginResponse != null && !loginResponse.isSuccess()) {
                        msg = loginResponse.getMessage();
					} else {
						msg = getString(R.string.invalid_credentials);
					}
				} catch(IOException | JsonParseException conversionException) {
					msg = getString(R.string.invalid_credentials);
				}
			} else if(exception instanceof IOException) {
				msg = getString(R.string.error_connecting_server);
			}else {
				msg = getResources().getString(R.string.error_connecting_renmevel);
			}
		}else {
			msg = getResources().getString(R.string.error_generic);
		}

		// The user left while the request was pending: a finished screen can't show a dialog.
		if (!isFinishing()) {
			dialog.setContent(msg);
			dialog.show();
		}
		// Reported even when the dialog was skipped, with the chosen message as the status text.
		analyticsTracker.trackForgotPasswordFinish(username, EventStatus.Error, msg);
	}

    /**
     * Copies the field text into username for the request and for analytics, and returns false
     * only while username is null.
     */
    private boolean isUsernameValid() {
		if (viewUsername.getText() != null)
			username = viewUsername.getText().toString();
        return username != null;
    }

    private class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text disables submit, while any other text, including spaces alone, enables
            // it.
            if("".equals(viewUsername.getText().toString())) {
                submit.setEnabled(false);
            } else {
                submit.setEnabled(true);
            }
        }
    }

	/**
	 * INVISIBLE keeps the hidden view's space in the layout, so swapping the two views does not
	 * shift the screen.
	 */
	private void switchViews(View vIn, View vOut) {
		vIn.setVisibility(View.VISIBLE);
		vOut.setVisibility(View.INVISIBLE);
	}

}
