/*
 * Room entity recording one package name, with a timestamp that defaults to when the object is
 * created.
 */
package io.habit.analytics.packages

import androidx.room.Entity
import io.habit.analytics.room.BaseEntity
import java.util.Date

@Entity
data class AddedPackageInfo(
    val name: String?,
    val unknown_start: Boolean = false,
    val timestamp: Date = Date(),
) : BaseEntity()
