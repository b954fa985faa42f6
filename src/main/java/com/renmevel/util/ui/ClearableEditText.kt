/*
 * An AppCompat edit text whose text watcher sets a clear drawable at the right end after every
 * change and removes it when the text is empty. onTouchEvent treats a finger lifted over that
 * drawable's width at the right edge as a tap on clear. Clearing fires the watcher again, so the
 * icon disappears on its own.
 */
package com.renmevel.util.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text with a clear button at its end while it holds text; a tap on it empties the text.
 */
class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val clear = if (s.isNullOrEmpty()) 0 else android.R.drawable.ic_menu_close_clear_cancel
                setCompoundDrawablesWithIntrinsicBounds(0, 0, clear, 0)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right drawable, the same slot the watcher fills; it is null while the
        // text is empty, so touches then fall through.
        val clear = compoundDrawables[2]
        // The hit area is measured inward from the right padding. With width 400, right padding 20
        // and a 48 px icon, a release at x 332 or more clears the text.
        if (clear != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingRight - clear.bounds.width()) {
            text = null
            return true
        }
        return super.onTouchEvent(event)
    }
}
