package io.habit.analytics.room

import androidx.room.PrimaryKey

/**
 * The generated key of every row that extends it.
 */
abstract class BaseEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
