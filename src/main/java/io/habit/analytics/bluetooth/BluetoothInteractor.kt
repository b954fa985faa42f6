/*
 * Records one Bluetooth ACL broadcast as a stored row: the device's address, its first UUID if it
 * has any, its name, and whether the action was a connect.
 */
package io.habit.analytics.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import io.habit.analytics.SDK
import io.habit.analytics.analytics.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BluetoothInteractor(private val context: Context) {
    /**
     * Read once, when the interactor is built, from the stored customer user id; if it is null,
     * the insert in handleIntent throws and its catch logs the error.
     */
    val deviceId: String? = ServiceLocator.preferencesRepository.customerUserId

    // ACL (dis)connection of one device: stores that device with its connected state
    fun handleIntent(intent: Intent?) {
        // Nothing is stored while signed out.
        if (!ServiceLocator.preferencesRepository.isLoggedIn()) {
            Timber.w("Not logged in sdk")
            return
        }
        val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val item = BluetoothItem(device.address, device.uuids?.firstOrNull()?.toString(), device.name,
                            intent.action == BluetoothDevice.ACTION_ACL_CONNECTED)
                    SDK.db?.bluetoothDao()?.insertAll(BluetoothStatus(listOf(item), deviceId!!, false))
                } catch (e: Exception) {
                    Timber.e(e, "Error saving bluetooth status")
                }
            }
        }
    }
}
