/*
 * Room entity holding one charge-source reading per row for a device; Room assigns id on insert,
 * so leave it 0.
 */
package io.habit.analytics.battery

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class BatteryChargeStatus(
    val status: Charge,
    val device_id: String,
    val unknown_start: Boolean = true,
    val timestamp: Date = Date(),
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

}
