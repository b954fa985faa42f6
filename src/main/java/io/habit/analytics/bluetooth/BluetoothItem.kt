/*
 * Describes one Bluetooth device by address, optional UUID and name, and connection state.
 */
package io.habit.analytics.bluetooth

data class BluetoothItem(val address: String,
                         val uuid: String?,
                         val name: String?,
                         val connected: Boolean)
