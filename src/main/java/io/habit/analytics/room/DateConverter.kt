/*
 * Room type converter that stores Date values as text and reads them back, using the same Utils
 * formatter in both directions so stored strings round-trip.
 */
package io.habit.analytics.room

import androidx.room.TypeConverter
import io.habit.analytics.utils.Utils
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(str: String?): Date? {
        // Stays null when the column value is null.
        var date: Date? = null
        if (str != null) {
            try {
                date = Utils.dateFormatTL.get()!!.parse(str)
            } catch (e: Exception) {
                // unparseable values map to null
            }
        }
        return date
    }

    @TypeConverter
    fun fromDate(date: Date?): String? {
        var str: String? = null
        if (date != null) {
            // Shares its formatter with toDate, so a change to that format changes both how new
            // rows are written and how older rows are read.
            str = Utils.dateFormatTL.get()!!.format(date)
        }
        return str
    }
}
