/*
 * Room row for one screen on/locked reading of a device, timestamped at construction, with a
 * generated id.
 */
package io.habit.analytics.screen

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class ScreenStatus(
    val on: Boolean,
    val locked: Boolean,
    val device_id: String,
    val unknown_start: Boolean = true,
    val timestamp: Date = Date()
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
