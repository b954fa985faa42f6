/*
 * Reads the sticky battery-changed broadcast and saves the result in the SDK's Room database. poll
 * returns early unless the user is logged in. Otherwise it launches a GlobalScope coroutine that
 * runs query on the IO dispatcher, then writes a charge row when unknown_start is true and a level
 * row otherwise. On Android O and above, registerListener subscribes a PowerConnectionReceiver to
 * power-connected, power-disconnected, battery-low and battery-okay broadcasts. handleIntent polls
 * with unknown_start false.
 */
package io.habit.analytics.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import io.habit.analytics.SDK
import io.habit.analytics.analytics.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BatteryInteractor(private val context: Context) {
    /**
     * Read once at construction; if it was null then, every insert in poll throws on deviceId!!
     * and the exception is only logged.
     */
    val deviceId: String? = ServiceLocator.preferencesRepository.customerUserId

    fun poll(unknown_start: Boolean = true) {
        if (!ServiceLocator.preferencesRepository.isLoggedIn()) {
            Timber.w("Not logged in sdk")
            return
        }
        GlobalScope.launch {
            // Only polls with unknown_start false announce SDK.Event.battery, and that send
            // happens before the query runs.
            if (!unknown_start)
                SDK.channel.send(SDK.Event.battery)

            withContext(Dispatchers.IO) {
                try {
                    query()?.let {
                        Timber.d("batteryStatus0: query: $it")
                        SDK.db?.let { db ->
                            if (unknown_start)
                                db.batteryChargeDao().insertAll(BatteryChargeStatus(it.first, deviceId!!, unknown_start))
                            else
                                db.batteryLevelDao().insertAll(BatteryLevelStatus(it.second, deviceId!!, unknown_start))

                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }


        }
    }

    fun registerListener() {
        // Check for oreo for implicit battery receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Register receiver in context
            val br = io.habit.analytics.battery.PowerConnectionReceiver()
            val intentfilter = IntentFilter().apply {
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
            }
            context.registerReceiver(br, intentfilter)
            Timber.d("Registered oreo battery receiver")
        }
    }

    fun query(): Pair<Charge, Float>? {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver does not subscribe; it returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null if none is available.
        val batteryStatus = context.registerReceiver(null, ifilter)

        return if (batteryStatus == null) null
        else {
            val chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // Any other EXTRA_PLUGGED value, including the -1 default when the extra is absent,
            // maps to uncharging.
            val status: Charge = when (chargePlug) {
                BatteryManager.BATTERY_PLUGGED_USB -> Charge.usb
                BatteryManager.BATTERY_PLUGGED_AC -> Charge.ac
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> Charge.wireless
                else -> Charge.uncharging
            }

            val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val batteryLevel: Float = if (level == -1 || scale == -1) {
                -1f
            } else {
                // Gives a fraction, e.g. level 45 over scale 100 gives 0.45; -1f marks a missing
                // extra.
                level / scale.toFloat()
            }

            Pair(status, batteryLevel)
        }
    }

    /**
     * Only logs the intent; the saved values come from a fresh query.
     */
    fun handleIntent(batteryStatus: Intent?) {
        Timber.d("batteryStatus1 intent: ${batteryStatus?.toUri(0)} ")
        poll(false)
    }


}
