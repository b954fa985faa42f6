/*
 * Records the device's screen state, interactive and keyguard-locked, as ScreenStatus rows in the
 * SDK database. ScreenReceiver is registered for screen on/off broadcasts. For each broadcast it
 * builds a new ScreenInteractor and calls poll with unknownStart false. That poll first sends
 * SDK.Event.screen on SDK.channel and then inserts the row on the IO dispatcher. poll does nothing
 * unless the preferences repository reports a logged-in user.
 */
package io.habit.analytics.screen

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.PowerManager
import android.view.Display
import androidx.annotation.RequiresApi
import io.habit.analytics.SDK
import io.habit.analytics.analytics.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScreenInteractor constructor(
        private val context: Context) {
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    /**
     * This is read once when the interactor is built, so each broadcast sees the current value
     * through its fresh instance.
     */
    val deviceId = ServiceLocator.preferencesRepository.customerUserId

    @SuppressLint("NewApi")
    fun poll(unknownStart: Boolean = true) {
        if (!ServiceLocator.preferencesRepository.isLoggedIn()) {
            Timber.w("Not logged in sdk")
            return
        }
        GlobalScope.launch {
            // Only polls triggered by a broadcast send the screen event. The default unknownStart
            // of true inserts the row without notifying.
            if (!unknownStart) SDK.channel.send(SDK.Event.screen)
            withContext(Dispatchers.IO) {
                try {
                    // If SDK.db is null, nothing is inserted. A null deviceId throws here, and the
                    // catch below logs it.
                    SDK.db?.screenDao()?.insertAll(ScreenStatus(on = isScreenOn(), locked = isLocked(), device_id = deviceId!!, unknown_start = unknownStart))
                } catch (e: Exception) {
                    Timber.e(e, "Error updating ScreenStatus")
                }
            }
        }
    }

    fun isScreenOn(): Boolean {
        // isInteractive exists from API 20. Older devices use the deprecated isScreenOn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            powerManager.isInteractive
        } else {
            powerManager.isScreenOn
        }
    }

    fun isLocked(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyguardManager.isKeyguardLocked
        } else {
            @Suppress("DEPRECATION")
            keyguardManager.inKeyguardRestrictedInputMode()
        }
    }

    fun registerReceiver() {
        val receiver: BroadcastReceiver = ScreenReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // Screen on/off broadcasts reach only receivers registered at runtime like this one. Each
        // call registers another receiver, and that receiver is never unregistered here.
        context.registerReceiver(receiver, filter)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    fun isAnyDisplayOn(): Boolean {
        val displays = displayManager.displays
        var isOn = false
        for (display in displays) {
            Timber.d("state: " + display.state)
            // Any state other than STATE_OFF, such as dozing, counts as on.
            if (display.state != Display.STATE_OFF) {
                isOn = true
                break
            }
        }
        return isOn
    }

    val status: ScreenStatus
        get() = ScreenStatus(on = isScreenOn(), locked = isLocked(), device_id = deviceId!!)

    fun handleIntent(intent: Intent) {
        poll(unknownStart = false)
    }

    class ScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("action: ${intent.action}")
            ScreenInteractor(context).handleIntent(intent)
        }

    }
}
