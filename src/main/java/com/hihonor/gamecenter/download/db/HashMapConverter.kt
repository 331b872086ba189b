/*
 * Room type converter that turns a String-to-String HashMap into JSON text and back through XGson.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.download.utils.XGson

class HashMapConverter {
    @TypeConverter
    fun fromHashMap(map: HashMap<String, String>): String {
        return XGson.toJson(map)
    }

    @TypeConverter
    fun toHashMap(json: String): HashMap<String, String> {
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        // If XGson yields null, an empty map is returned so the result is never null.
        return XGson.fromJson(json, type) ?: HashMap()
    }
}
