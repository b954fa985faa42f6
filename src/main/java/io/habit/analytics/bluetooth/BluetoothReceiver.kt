/*
 * Hands each received broadcast intent to a new BluetoothInteractor, which decides how to handle
 * it.
 */
package io.habit.analytics.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing runs when the context is null.
        context?.apply {
            val interactor = BluetoothInteractor(this)
            interactor.handleIntent(intent)
        }
    }
}
