/*
 * Room entity that stores one snapshot of device, app and SDK details together with the time it
 * was captured.
 */
package io.habit.analytics.agent

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class AgentInfo(
    val brand: String?,
    val model: String?,
    val os: String?,
    val os_version: String?,
    val app_bundle: String?,
    val app_version_name: String?,
    val app_build_number: Long?,
    val sdk_version_name: String?,
    val sdk_build_number: Long?,
    val name: String?,
    val unknown_start: Boolean,
    val timestamp: Date
) {
    /**
     * Left at 0 so that Room generates the id on insert. Because it sits outside the constructor,
     * the data class's equals and toString ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
