/*
 * Callback that receives the view whose state changed and its new int state.
 */
package com.renmevel.util.ui.triStateToggle;

import android.view.View;

public interface OnStateChangeListener {
	void onStateChanged(View v, int state);
}
