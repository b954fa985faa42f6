/*
 * Room entity holding a list of package entries, plus a flag and a timestamp that must both be
 * supplied.
 */
package io.habit.analytics.packages

import androidx.room.Entity
import io.habit.analytics.room.BaseEntity
import java.util.Date

@Entity
data class InstalledPackagesInfo(
    val packages: List<Pack>,
    val unknown_start: Boolean,
    val timestamp: Date,
) : BaseEntity() {

    /**
     * Every field is nullable, so entries with incomplete package data can still be stored.
     */
    data class Pack(
        val name: String?,
        val version_name: String?,
        val version_code: Long?,
    )
}
