/*
 * Shows long Snackbar messages on a view: plain text, a string resource, a fixed error string, or
 * a message with an action button. The overloads taking a nullable view do nothing when the view
 * is null.
 */
package com.renmevel.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.renmevel.R

object FeedbackMessages {


    @JvmStatic
    fun showMessage(view: View?, message: String?) {
        view?.let {
            // A null message is shown as empty text rather than throwing.
            Snackbar.make(it, message.orEmpty(), Snackbar.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showMessage(view: View?, messageRes : Int) {
        view?.let {
            Snackbar.make(it, messageRes, Snackbar.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showError(view: View?) {
        view?.let {
            Snackbar.make(it, R.string.mobile_error_text, Snackbar.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showMessageWithAction(view: View, actionText: String, duration : Int? = null, message : String? = null, action: (View) -> Unit) {
        // Falls back to the error string and LENGTH_LONG when message or duration is null.
        Snackbar.make(view, message ?: view.resources.getString(R.string.mobile_error_text), duration ?: Snackbar.LENGTH_LONG)
                .setAction(actionText, action)
                .show()
    }

}
