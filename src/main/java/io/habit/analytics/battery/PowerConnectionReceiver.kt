/*
 * Passes each received broadcast to a new BatteryInteractor built on the receiving context; a null
 * context is ignored.
 */
package io.habit.analytics.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PowerConnectionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.apply {
            BatteryInteractor(this).handleIntent(intent)
        }
    }
}
