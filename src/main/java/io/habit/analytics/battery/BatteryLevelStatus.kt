/*
 * Room entity holding one battery-level fraction per row (-1 when unreadable); Room assigns id on
 * insert.
 */
package io.habit.analytics.battery

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class BatteryLevelStatus(
    val level: Float,
    val device_id: String,
    val unknown_start: Boolean = true,
    val timestamp: Date = Date(),
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

}
