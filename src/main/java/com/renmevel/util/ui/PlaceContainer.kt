/*
 * Shows a user's place in a row: its name, either its address plus first wifi name or an add
 * prompt, and an icon picked by place id. onFinishInflate must run before setContainerData,
 * because it stores the wifi label's default color, which binding restores whenever an ssid
 * exists. A click calls data.click with the same bound data.
 */
package com.renmevel.util.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renmevel.R
import com.renmevel.app.cards.Container
import com.renmevel.app.userprofile.UserVM

class PlaceContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), Container<UserVM> {

    override fun setContainerData(data: UserVM) {
        // A UserVM without a place throws here.
        val place = data.place!!

        findViewById<TextView>(R.id.title).text = place.name
        // A null or blank address counts as missing, so only the add view is toggled on and the
        // address and wifi views are toggled off.
        val hasAddress = place.address?.isNotBlank() ?: false
        findViewById<TextView>(R.id.add).visible(!hasAddress)
        findViewById<TextView>(R.id.address).visible(hasAddress)
        findViewById<TextView>(R.id.wifi).visible(hasAddress)
        if (hasAddress) {
            findViewById<TextView>(R.id.address).text = place.address
            // Only the first wifi entry is read; a null list, an empty list or a null ssid all
            // fall back to the empty-wifi string.
            val ssid = place.wifi?.getOrNull(0)?.ssid
            findViewById<TextView>(R.id.wifi).text = ssid ?: context.getString(R.string.mobile_settings_locations_empty_wifi)
            // a missing wifi is shown in the link color
            findViewById<TextView>(R.id.wifi).setTextColor(
                    if (ssid == null || ssid.isBlank()) linkColor
                    else defaultColor)
        }

        // Ids outside the four map keys, such as "cafe", leave the icon invisible.
        drawables[place.id]?.let {
            findViewById<ImageView>(R.id.icon).setImageResource(it)
            findViewById<ImageView>(R.id.icon).show()
        } ?: run { findViewById<ImageView>(R.id.icon).invisible() }

        setOnClickListener { data.click(data) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.wifi).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wifi, 0, 0, 0)
        // Stored so that a later bind can switch the label back from linkColor.
        defaultColor = findViewById<TextView>(R.id.wifi).textColors.defaultColor
    }

    private var defaultColor = 0
    /**
     * Resolved once per view, on first use.
     */
    private val linkColor by lazy { ContextCompat.getColor(context, R.color.blue) }

    companion object {
        val drawables = mapOf(
                "home" to R.drawable.icon_home,
                "work" to R.drawable.icon_work,
                "gym" to R.drawable.icon_gym,
                "school" to R.drawable.icon_school
        )
    }
}
