package com.renmevel.app.login;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmevel.R;

/**
 * An injector for {@link SignUpActivity} that injects its views using the {@link butterknife.InjectView} annotation.
 */
public class SignUpActivity$$ViewInjector<T extends SignUpActivity> implements ButterKnife.Injector<T> {
	/**
	 * Inject the views that are annotated with {@link butterknife.InjectView} within {@code target}.
	 *
	 * @param finder An object to find views with.
	 * @param target The object to inject into.
	 * @param source The source of views. Typically {@code target} or a dialog.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
		View view;
		// findRequiredView throws when the id is absent from the layout; the quoted text names the
		// field in that error.
		view = finder.findRequiredView(source, R.id.layout_container, "field 'container'");
		target.container = view;

		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

		view = finder.findRequiredView(source, R.id.edit_username, "field 'viewUsername'");
		target.viewUsername = finder.castView(view, R.id.edit_username, "field 'viewUsername'");

		view = finder.findRequiredView(source, R.id.edit_password, "field 'viewPassword'");
		target.viewPassword = finder.castView(view, R.id.edit_password, "field 'viewPassword'");

		view = finder.findRequiredView(source, R.id.edit_confirm_password, "field 'viewConfirmPassword'");
		target.viewConfirmPassword = finder.castView(view, R.id.edit_confirm_password, "field 'viewConfirmPassword'");

		view = finder.findRequiredView(source, R.id.edit_name, "field 'viewName'");
		target.viewName = finder.castView(view, R.id.edit_name, "field 'viewName'");

		view = finder.findRequiredView(source, R.id.container_login, "field 'containerLogin'");
		target.containerLogin = view;

		// One lookup binds both the submit field and its click handler.
		view = finder.findRequiredView(source, R.id.button_submit, "field 'submit' and method 'OnClickSubmitButton'");
		target.submit = finder.castView(view, R.id.button_submit, "field 'submit'");
		// Drops repeat taps that arrive in quick succession, so one tap starts one sign-up.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(final View p0) {
				target.OnClickSubmitButton();
			}
		});

		view = finder.findRequiredView(source, R.id.layout_loading, "field 'loading'");
		target.loading = view;
	}

	/**
	 * Reset all the {@link butterknife.InjectView} annotated fields in {@code target} to null.
	 *
	 * @param target The object to reset.
	 */
	@Override
	public void reset(final T target) {
		// Clearing the fields lets the views be released once the activity is unbound.
		target.container = null;
		target.toolbar = null;
		target.viewUsername = null;
		target.viewPassword = null;
		target.viewConfirmPassword = null;
		target.viewName = null;
		target.containerLogin = null;
		target.submit = null;
		target.loading = null;
	}
}
