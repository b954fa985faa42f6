/*
 * Room converters that turn lists of BluetoothItem and InstalledPackagesInfo.Pack into JSON text
 * with the shared Gson instance and parse that text back. Reading never yields null: a null
 * column, or JSON that Gson parses as null, becomes an empty list.
 */
package io.habit.analytics.room

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.habit.analytics.bluetooth.BluetoothItem
import io.habit.analytics.packages.InstalledPackagesInfo
import io.habit.analytics.utils.Utils
import io.habit.analytics.utils.toJsonString

class ListsConverter {

    @TypeConverter
    fun to(str: String?): List<BluetoothItem> {
        var list: List<BluetoothItem>? = null
        if (str != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BluetoothItem objects rather than generic maps.
            list = Utils.gson.fromJson(str, object : TypeToken<List<BluetoothItem>>() {}.type)
        }
        return list ?: emptyList()
    }

    @TypeConverter
    fun from(list: List<BluetoothItem>?): String? {
        // A null list is stored as a null column, which to() later reads back as an empty list.
        return list?.toJsonString()
    }

    @TypeConverter
    fun toPack(str: String?): List<InstalledPackagesInfo.Pack> {
        var list: List<InstalledPackagesInfo.Pack>? = null
        if (str != null) {
            // Same TypeToken approach as to(), here keeping the nested Pack type as the element
            // type.
            list = Utils.gson.fromJson(str, object : TypeToken<List<InstalledPackagesInfo.Pack>>() {}.type)
        }
        return list ?: emptyList()
    }

    @TypeConverter
    fun fromPack(list: List<InstalledPackagesInfo.Pack>?): String? {
        return list?.toJsonString()
    }
}
