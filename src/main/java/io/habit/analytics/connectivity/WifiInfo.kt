/*
 * Room entity that stores one observed Wi-Fi network per row.
 */
package io.habit.analytics.connectivity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class WifiInfo(
    val ssid: String?,
    val bssid: String?,
    val timestamp: Date,
    val device_id: String,
    val unknown_start: Boolean,
) {
    /**
     * Left at 0 so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
