/*
 * Persists the login state in SharedPreferences through property delegates: authorization is
 * stored as a JSON string via JsonProp, and the two ids as plain strings via string(). Each
 * delegate reads its key on first access, keeps a non-null result in memory and writes through on
 * assignment, so later reads skip the preferences. Assigning null removes the key synchronously
 * with commit, while other values are written with apply.
 */
package io.habit.analytics.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.reflect.TypeToken

import io.habit.analytics.utils.Utils
import io.habit.analytics.utils.toJsonString

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferencesRepositoryImpl(context: Context, sharedPreferences: SharedPreferences) :
    PreferencesRepository {

    override fun isLoggedIn(): Boolean {
        // Logged in only when all three values are present; a missing key yields null, which is
        // not cached, so it is read from the preferences again on each call.
        return authorization != null && customerUserId != null && userChannelId != null
    }

    /**
     * With no key given, the entry is stored under the property name, "authorization".
     */
    override var authorization: Authorization? by JsonProp(sharedPreferences)

    /**
     * Key defaults to the property name, "userChannelId"; an absent key reads as null.
     */
    override var userChannelId: String? by sharedPreferences.string()

    override var customerUserId: String? by sharedPreferences.string()

    /**
     * Generic form of the delegates below: getter reads a key with the given default, and setter
     * adds a value to an editor that is then applied.
     */
    fun <T> SharedPreferences.delegate(
        default: T?,
        key: String?,
        getter: SharedPreferences.(String, T?) -> T?,
        setter: SharedPreferences.Editor.(String, T?) -> SharedPreferences.Editor
    ) =
        object : ReadWriteProperty<Any, T?> {
            // Only non-null reads are cached, so an absent key with a null default is looked up
            // again on every get.
            private var cached: T? = null

            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                if (cached == null)
                    cached = getter(key ?: property.name, default)
                return cached
            }

            @SuppressLint("ApplySharedPref")
            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                if (value == null) {
                    // Removal uses commit, so the key is gone before this returns.
                    edit().remove(key ?: property.name).commit()
                } else {
                    edit().setter(key ?: property.name, value).apply()
                }
                // The cache follows the assigned value at once, so the next get returns it without
                // touching the preferences.
                cached = value
            }
        }

    fun SharedPreferences.bool(def: Boolean? = null, key: String? = null) =
        object : ReadWriteProperty<Any, Boolean?> {
            private var cached: Boolean? = null

            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
                if (cached == null)
                    // getBoolean returns a non-null value, so a null def reads as false and the
                    // first result is always cached.
                    cached = getBoolean(key ?: property.name, (def == true))
                return cached
            }

            @SuppressLint("ApplySharedPref")
            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
                if (value == null) {
                    edit().remove(key ?: property.name).commit()
                } else {
                    edit().putBoolean(key ?: property.name, (value == true)).apply()
                }
                cached = value
            }
        }

    fun SharedPreferences.string(def: String? = null, key: String? = null) =
        object : ReadWriteProperty<Any, String?> {
            private var cached: String? = null

            override fun getValue(thisRef: Any, property: KProperty<*>): String? {
                if (cached == null)
                    // With the default def of null, a missing key gives null, which is not cached.
                    cached = getString(key ?: property.name, def)
                return cached
            }

            @SuppressLint("ApplySharedPref")
            override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
                if (value == null) {
                    edit().remove(key ?: property.name).commit()
                } else {
                    edit().putString(key ?: property.name, value).apply()
                }
                cached = value
            }
        }

    // Stores the value as JSON in the shared preferences and caches it after the first read.
    class JsonProp(
        val sharedPreferences: SharedPreferences,
        val defaultValue: String? = null,
        val key: String? = null,
    ) {
        /**
         * Holds the decoded object for the one delegated property; it is filled by the first
         * successful read or by any assignment.
         */
        var cached: Any? = null

        inline operator fun <reified T : Any> getValue(thisRef: Any?, property: KProperty<*>): T? {
            if (cached == null) {
                val json = sharedPreferences.getString(key ?: property.name, defaultValue)
                // TypeToken captures the reified T, so Gson decodes into the property's declared
                // type, here Authorization; a missing key leaves json null and skips parsing.
                cached = json?.let { Utils.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }
            }
            // Unchecked cast: the cache holds whatever was last decoded or assigned.
            return cached as T?
        }

        @SuppressLint("ApplySharedPref")
        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
            if (value == null) {
                sharedPreferences.edit().remove(key ?: property.name).commit()
            } else {
                // Stores the string from toJsonString, which getValue later parses with
                // Utils.gson.
                sharedPreferences.edit().putString(key ?: property.name, value.toJsonString())
                    .apply()
            }
            // The assigned object itself is cached, so reads return that instance rather than a
            // freshly parsed copy.
            cached = value
        }
    }

}
