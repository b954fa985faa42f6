/*
 * Room converter that stores Charge values by their enum constant name.
 */
package io.habit.analytics.room

import androidx.room.TypeConverter
import io.habit.analytics.battery.Charge

class EnumsConverter {

    @TypeConverter
    fun toCharge(str: String?): Charge {
        // A null column reads as uncharging; text matching no Charge constant makes valueOf throw
        // IllegalArgumentException.
        return if (str != null) Charge.valueOf(str) else Charge.uncharging
    }

    @TypeConverter
    fun fromCharge(charge: Charge): String {
        return charge.name
    }
}
