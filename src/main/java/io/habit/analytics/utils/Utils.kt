/*
 * Holds the shared Gson instance, which routes every Date through UTCDateTypeAdapter, and the
 * per-thread formatter that adapter reads.
 */
package io.habit.analytics.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Utils {
    companion object {
        /**
         * Millisecond precision with an RFC 822 offset such as +0100; the private setter makes it
         * read-only outside.
         */
        var ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            private set

        val gson: Gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, UTCDateTypeAdapter())
                .create()

        // SimpleDateFormat is not thread-safe, so each thread gets its own instance
        val dateFormatTL = object: ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(ISO8601_DATE_FORMAT, Locale.US)
            }
        }
    }
}
