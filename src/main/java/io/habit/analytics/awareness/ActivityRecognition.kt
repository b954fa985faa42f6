/*
 * Room row for one activity-recognition reading: a timestamp, a device id and six activity kinds,
 * each a status and confidence pair.
 */
package io.habit.analytics.awareness

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class ActivityRecognition {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var timestamp: Date? = null
    var device_id: String? = null
    var unknown_start: Boolean = false
    /**
     * The prefix is joined to the field names without a separator, so this pair is stored as the
     * columns stationarystatus and stationaryconfidence.
     */
    @Embedded(prefix = "stationary") var stationary: ActivityType? = null
    @Embedded(prefix = "running") var running: ActivityType? = null
    @Embedded(prefix = "walking") var walking: ActivityType? = null
    @Embedded(prefix = "cycling") var cycling: ActivityType? = null
    @Embedded(prefix = "automotive") var automotive: ActivityType? = null
    @Embedded(prefix = "unknown") var unknown: ActivityType? = null

    data class ActivityType(val status: Boolean, val confidence: Float)
}
