/*
 * Gson adapter that writes Dates as strings and parses them back with the per-thread
 * SimpleDateFormat from Utils, so both directions use one pattern and no formatter is shared
 * between threads.
 */
package io.habit.analytics.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

class UTCDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    @Synchronized
    override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonPrimitive {
        val formatter = Utils.dateFormatTL.get()!!
        return JsonPrimitive(formatter.format(date))
    }

    @Synchronized
    override fun deserialize(jsonElement: JsonElement, type: Type,
                  jsonDeserializationContext: JsonDeserializationContext): Date? {
        try {
            val formatter = Utils.dateFormatTL.get()!!
            return formatter.parse(jsonElement.asString)
        } catch (e: ParseException ) {
            // A string the pattern cannot parse becomes Gson's JsonSyntaxException, carrying the
            // offending text as its message.
            throw JsonSyntaxException(jsonElement.asString, e)
        }

    }
}
