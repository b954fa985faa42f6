/*
 * Room entity recording one snapshot of Bluetooth devices for a device id, timestamped at creation
 * by default.
 */
package io.habit.analytics.bluetooth

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class BluetoothStatus(
        val devices: List<BluetoothItem>,
        val device_id: String,
        val unknown_start: Boolean = true,
        val timestamp: Date = Date()) {
    /**
     * Left at 0 so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
