/*
 * Static helpers, callable from Java, for the platform ProgressDialog. show builds a
 * non-cancelable, indeterminate dialog and displays it at once. getLoader turns a stream of
 * booleans into show and dismiss calls on a single dialog.
 */
package com.renmevel.util.ui

import android.app.ProgressDialog
import android.content.Context
import com.renmevel.R
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class ProgDialog {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, title: CharSequence? = null, message: CharSequence? = null): ProgressDialog =
                ProgressDialog(context, R.style.ProgressTheme).apply {
                    setCancelable(false)
                    isIndeterminate = true
                    if (title != null) setTitle(title)
                    if (message != null) setMessage(message)
                    show()
                }

        // shows a dialog on true and dismisses it on false
        @JvmStatic
        fun getLoader(context: Context): Consumer<Boolean> {
            // Captured by the returned consumer, so each getLoader call keeps its own dialog.
            var dialog: ProgressDialog? = null
            return Consumer {
                // With no dialog open, true opens one and false is ignored; repeated true while
                // one is open does nothing.
                if (dialog == null) { if (it) dialog = show(context); return@Consumer }
                if (!it) {
                    dialog?.dismiss()
                    dialog = null
                }
            }
        }
    }
}
