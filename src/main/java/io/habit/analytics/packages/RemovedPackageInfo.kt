/*
 * Row for a removed package's name, keyed by BaseEntity's id; the timestamp defaults to when the
 * object is built.
 */
package io.habit.analytics.packages

import androidx.room.Entity
import io.habit.analytics.room.BaseEntity
import java.util.Date

@Entity
data class RemovedPackageInfo(
    val name: String?,
    val unknown_start: Boolean = false,
    val timestamp: Date = Date(),
) : BaseEntity()
