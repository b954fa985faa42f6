/*
 * Room entity that stores one location fix per row, with its readings nullable and a key that Room
 * generates.
 */
package io.habit.analytics.location

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class Loc(
    val latitude: Double?,
    val longitude: Double?,
    val provider: String?,
    val timestamp: Date?,
    val elapsed_realtime_nanos: Long?,
    val device_id: String?,
    val horizontal_accuracy: Float?,
    val altitude: Double?,
    val bearing: Float?,
    val speed: Float?,
    val satellites: Int?,
    val total_satellites: Int?,
    val vertical_accuracy: Float?,
    val bearing_accuracy: Float?,
    val speed_accuracy: Float?,
    val unknown_start: Boolean = false,
) {
    /**
     * Declared in the class body, so data-class equals, hashCode and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
