/*
 * Holds one shared Gson instance that handles Date fields through the registered
 * GmtDateTypeAdapter.
 */
package com.renmevel.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renmevel.util.retrofit.GmtDateTypeAdapter
import java.util.Date

class UtilsExtensions{

    companion object {
        val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, GmtDateTypeAdapter()).create()
    }

}
