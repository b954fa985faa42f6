/*
 * Shows the sign-in screen: two social login entries, plus buttons that open separate sign-in and
 * sign-up activities for a result. A social login is turned into a Me, and onResult passes it to
 * loginService on executorService. On success it broadcasts a login event to the app and hands the
 * User to the hosting GetStartedActivity on the UI thread. Every failure funnels through
 * displayText, which dismisses the progress dialog and shows a message. onCreateView must have run
 * before any click or callback, because they use the dialog and the bound views.
 */
package com.renmevel.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaychang.slm.SocialLoginManager;
import com.jaychang.slm.SocialUser;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.login.GetStartedActivity;
import com.renmevel.app.login.LoginActivity;
import com.renmevel.app.login.SignUpActivity;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.model.Me;
import com.renmevel.model.User;
import com.renmevel.providers.BusProvider;
import com.renmevel.services.LoginService;
import com.renmevel.util.Callback;
import com.renmevel.util.FeedbackMessages;
import com.renmevel.util.dagger.DaggerableFragment;
import com.renmevel.util.preference.StringPreference;
import com.renmevel.util.preference.UserPreference;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class LoginFragment extends DaggerableFragment implements Callback<Me> {

    /**
     * Indeterminate progress dialog built in onCreateView. It is shown when a social login starts
     * or when onActivityResult finds a stored login. It is dismissed on errors and on unsuccessful
     * activity results.
     */
    private MaterialDialog dialog;
    private OnSignListener listener;
    /**
     * Written on the main thread in onDetach and read on the executor thread in onResult, so it is
     * volatile to make the change visible there.
     */
    private volatile boolean detached = false;

    @Inject Navigator navigator;
    @Inject ExecutorService executorService;
    @Inject LoginService loginService;
    @Inject UserPreference userPreference;

    /**
     * Named binding "login". Its exists() decides in onActivityResult whether the progress dialog
     * is shown again.
     */
    @Inject @Named("login") StringPreference loginPreference;

    @Inject AnalyticsTracker analyticsTracker;

    public static LoginFragment newInstance(){
        return new LoginFragment();
    }

    @InjectView(R.id.container) View container;
    @InjectView(R.id.login_facebook) View facebookLayout;
    @InjectView(R.id.login_googleplus) View googleLayout;
    @InjectView(R.id.button_sign_in) View buttonSignIn;
    @InjectView(R.id.button_sign_up) View buttonSignUp;
    @InjectView(R.id.text_facebook) TextView iconFacebook;
    @InjectView(R.id.text_google) TextView iconGoogle;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,final Bundle savedInstanceState){

        final View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binds the @InjectView fields from this layout. Everything below reads them, so this must
        // come first.
        ButterKnife.inject(this,view);

        Timber.d("onCreateView");

        // If the icon font cannot be loaded, the error is only logged and the icons keep the
        // default typeface. Their text is still set below.
        try{
            final Typeface iconFont = Typeface.createFromAsset(getActivity().getAssets(), "fontello.ttf");
            iconFacebook.setTypeface(iconFont);
            iconGoogle.setTypeface(iconFont);
        }catch (Exception e){
            Timber.e("Error loading font. Probably instant run bug");
        }

        iconFacebook.setText("\ue801");
        iconGoogle.setText("\ue800");

        // Built once per view creation with a spinner and no fixed progress. The click handlers
        // check it for null before showing it.
        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.verifying_credentials)
                .progress(true, 0)
                .build();

        // The dialog goes up before the login starts and stays up until an error reaches
        // displayText or the screen moves on.
        facebookLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null)
                    dialog.show();

                loginFacebook();
            }
        });

        googleLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null)
                    dialog.show();

                loginGoogle();
            }
        });

        // The listener is told first. Then the sign-in screen is started for a result from the
        // host activity with request code 8061, which onActivityResult checks. CLEAR_TOP reuses a
        // running LoginActivity in the task by closing the activities above it.
        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClicked();
                }

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivityForResult(intent,8061);
                getActivity().overridePendingTransition(R.anim.zoom_in_from_point_85,0);
            }
        });

        // Same flow as sign-in, but with request code 8062 and a different zoom animation.
        buttonSignUp.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(listener != null){
                    listener.onButtonClicked();
                }

                Intent intent = new Intent(getActivity(), SignUpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivityForResult(intent,8062);
                getActivity().overridePendingTransition(R.anim.zoom_in_from_point_95,0);
            }
        });

        return view;

    }

    private void loginFacebook(){
        // defaultIfEmpty turns a login that completes without emitting into one blank SocialUser.
        // The first action treats that user's null userId as a cancel.
        SocialLoginManager.getInstance(getContext()).facebook().login()
                .defaultIfEmpty(new SocialUser())
                .subscribe(new Action1<SocialUser>() {
                    @Override
                    public void call(SocialUser socialUser) {

                        // An empty user means the login was cancelled
                        if (socialUser.userId == null) {
                            // RxJava 1 routes an exception thrown from the next action to the
                            // error action, so a cancel ends in onError(Throwable) and shows the
                            // text "Cancelled".
                            throw new RuntimeException("Cancelled");
                        }

                        String id = socialUser.userId;
                        String name = socialUser.profile.name;
                        String email = socialUser.profile.email;
                        String photo = socialUser.photoUrl;
                        String token = socialUser.accessToken;

                        Timber.d(String.format("facebook: id: %s, name: %s, email: %s, photo: %s", id, name, email, photo));
                        // The type string given here is what onResult later maps to login type 3.
                        Me me = new Me(id, name, email, photo, "facebook", token);
                        onResult(me);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.d(throwable, "onError");
                        onError(throwable);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        Timber.d("onCompleted");
                    }
                });

        // Recorded once subscribing returns, whether or not the login goes on to succeed.
        analyticsTracker.trackSignInStart("Facebook");
    }

    private void loginGoogle(){
        // The web client id string resource is passed to the provider. A user emitted here becomes
        // a Me of type "google", which onResult maps to login type 4.
        SocialLoginManager.getInstance(getContext()).google(
                getString(R.string.default_web_client_id)
        ).login().subscribe(new Action1<SocialUser>() {
            @Override
            public void call(SocialUser socialUser) {

                String id = socialUser.userId;
                String name = socialUser.profile.name;
                String email = socialUser.profile.email;
                String photo = socialUser.photoUrl;
                String token = socialUser.accessToken;

                Timber.d(String.format("google: id: %s, name: %s, email: %s, photo: %s", id, name, email, photo));
                Me me = new Me(id, name, email, photo, "google", token);
                onResult(me);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }
        });

        analyticsTracker.trackSignInStart("Google");
    }

    public void onResume(){
        super.onResume();
        // Registering on resume and unregistering in onPause, before super, means bus events reach
        // this fragment only while it is in the foreground.
        BusProvider.getInstance().register(this);

        Timber.d("onResume");
    }

    public void onPause(){
        BusProvider.getInstance().unregister(this);
        super.onPause();

        Timber.d("onPause");
    }

    /**
     * Runs the backend login on the executor, off the calling thread. For example, a Me of type
     * "google" broadcasts LOGIN_TYPE 4, "facebook" gives 3, and any other type gives 2. The host
     * activity must be a GetStartedActivity, or the cast in the success path fails.
     */
    @Override
    public void onResult(final Me me) {
        Timber.d("OnResult called");
        Timber.d(String.format("me: id: %s, type: %s, name: %s, email: %s, photo: %s",
                me.getId(), me.getType(), me.getName(), me.getEmail(), me.getPhotoUrl()));

        // The application context is taken now, while the fragment is attached, so the background
        // callback can still send the broadcast after a detach.
        final Context appContext = getContext().getApplicationContext();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                loginService.login(me,new Callback<User>() {
                    @Override
                    public void onResult(final User user) {
                        int type = 2;
                        if ("google".equals(me.getType())) {
                            type = 4;
                        } else if ("facebook".equals(me.getType())) {
                            type = 3;
                        }

                        Intent intent = new Intent("com.renmevel.action.LOGIN");
                        intent.putExtra("com.renmevel.extra.LOGIN_TYPE", type);
                        // Addressed to the app: a receiver named in the manifest gets no implicit
                        // broadcast.
                        intent.setPackage(appContext.getPackageName());
                        appContext.sendBroadcast(intent);

                        final Activity activity = getActivity();
                        // Checked here on the worker thread and again inside the posted runnable,
                        // because the fragment can detach between posting and running.
                        if (detached || activity == null){
                            Timber.d("Fragment is detached");
                        }else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (detached) {
                                        Timber.d("Fragment is detached");
                                        return;
                                    }
                                    Timber.d("getting started");
                                    ((GetStartedActivity) activity).userSignIn(user);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // The exception's own message is not shown here. The generic error string
                        // is used instead.
                        final Activity activity = getActivity();
                        if (activity != null) {
                            displayText(activity.getString(R.string.error_generic));
                        }
                    }
                });
            }
        });
    }

    /**
     * Error sink for the Rx login streams; it is an overload, not the Callback method. A null
     * message makes displayText show the generic error.
     */
    public void onError(final Throwable e){
        Timber.d("onError: " + e.getMessage());
        displayText(e.getMessage());
    }

    @Override
    public void onError(final Exception e){
        Timber.d("onError: " + e.getMessage());
        displayText(e.getMessage());
    }

    /**
     * While attached, dismisses the progress dialog first. A null message shows the generic error instead
     * of an empty text.
     */
    private void displayText(final String message){
        // Returns without touching the dialog once detached. The UI work is posted because callers
        // may run off the main thread, such as the executor callback in onResult.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null)
                    dialog.dismiss();

                if(message == null){
                    FeedbackMessages.showError(container);
                }else{
                    FeedbackMessages.showMessage(container, message);
                }

            }
        });
    }

    /**
     * With 8061, RESULT_OK finishes the host activity and any other result only dismisses the
     * dialog. With 8062, a non-OK result dismisses and returns. RESULT_OK finishes the host and
     * then falls through to the check below, as every other request code does; that check reshows
     * the dialog when a login preference is stored.
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        Timber.d("onActivityResult: " + requestCode + " " + resultCode);

        if(requestCode == 8061){

            if(resultCode == Activity.RESULT_OK){
                getActivity().finish();
            }else if(dialog != null){
                dialog.dismiss();
            }

        }else {

            if (requestCode == 8062){
                if(resultCode != Activity.RESULT_OK){
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    return;
                }
                getActivity().finish();
            }

            if(loginPreference.exists() && dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onDetach(){
        // Set before super.onDetach, so a login callback still running on the executor sees it as
        // soon as detaching begins.
        detached = true;
        super.onDetach();
    }

    /**
     * Only one listener is kept. A later call replaces it, and null turns the notification off.
     */
    public void registerListener(final OnSignListener listener){
        this.listener = listener;
    }

    /**
     * Notified by the sign-in and sign-up buttons before their activity starts.
     */
    public interface OnSignListener{
        void onButtonClicked();
    }

}
