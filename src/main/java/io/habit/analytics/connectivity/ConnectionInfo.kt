/*
 * Room entity for one connectivity record, with its connection value, timestamp, device and
 * unknown_start flag.
 */
package io.habit.analytics.connectivity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class ConnectionInfo(
    val connection: String,
    val timestamp: Date,
    val device_id: String,
    val unknown_start: Boolean
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Room assigns it on
     * insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
