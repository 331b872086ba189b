package com.hihonor.hm.content.tag.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.hihonor.hm.content.tag.info.BindID
import com.hihonor.hm.plugin.service.log.CTLogger
import org.json.JSONException
import org.json.JSONObject

object TagCacheUtils {
    private const val preferencesForTags = "tags_preferences_list"
    private const val preferencesForClearFlag = "tags_preferences_clear_flag"
    private const val TAG = "TagCacheUtils"
    
    private const val validTime: Long = 86400L // tags valid 24H
    const val KEY_BINDID = "bindid"
    const val KEY_ISCLEAR = "isClear"
    
    /**
     * load tags list cache value
     */
    fun loadLocalTags(context: Context, key: String): Array<String>? {
        val sp: SharedPreferences = context.getSharedPreferences(preferencesForTags, Context.MODE_PRIVATE)
        val value = sp.getString(key, null)
        
        try {
            if (value != null) {
                val valueObj = JSONObject(value)
                val timestamp = valueObj["timestamp"] as Long
                // if tags valid, return json of value.tags
                return if (System.currentTimeMillis() - timestamp <= validTime * 1000L) {
                    // saveLocalTags stores the tags as a JSON array.
                    val tags = valueObj.getJSONArray("tags")
                    Array(tags.length()) { tags.getString(it) }
                } else {
                    CTLogger.i(TAG, "loadLocalTags, tags invalid")
                    null
                }
            }
        } catch (e: JSONException) {
            CTLogger.w(TAG, "loadLocalTags, exception")
            return null
        }
        return null
    }
    
    /**
     * load tags map cache value
     */
    fun loadLocalTagsMap(context: Context, key: String): LinkedHashMap<String, Any>? {
        val sp: SharedPreferences = context.getSharedPreferences(preferencesForTags, Context.MODE_PRIVATE)
        val value = sp.getString(key, null)
        val result = LinkedHashMap<String, Any>()
        try {
            if (value != null) {
                val valueObj = JSONObject(value).keys()
                // traverse language list
                for (languageName in valueObj) {
                    val tagVlalueObj = JSONObject(value).getString(languageName)
                    result[languageName] = tagVlalueObj
                }
            }
        } catch (e: JSONException) {
            CTLogger.w(TAG, "loadLocalTagsMap, exception")
        }
        return result
    }
    
    /**
     * save tags to cache
     */
    fun saveLocalTags(context: Context, key: String, language: String, tags: Array<String>) {
        val value: MutableMap<String, Any> = LinkedHashMap()
        value["timestamp"] = System.currentTimeMillis()
        value["language"] = language
        value["tags"] = tags
        
        val sp: SharedPreferences = context.getSharedPreferences(preferencesForTags, Context.MODE_PRIVATE)
        // convert Map to JSON
        val valueObj = JSONObject(value as Map<*, *>?)
        sp.edit().putString(key, valueObj.toString()).apply()
    }
    
    /**
     * save clear flag to cache
     */
    fun saveClearFlag(context: Context, bindID: BindID?, isClear: Boolean) {
        val sp: SharedPreferences = context.getSharedPreferences(preferencesForClearFlag, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean(KEY_ISCLEAR, isClear)
        
        val bindIdObjStr = Gson().toJson(bindID)
        CTLogger.d(TAG, "saveClearFlag, bindId saved")
        editor.putString(KEY_BINDID, bindIdObjStr)
        editor.apply()
    }
    
    /**
     * load clear flag cache value
     */
    fun getClearFlag(context: Context): Boolean {
        val sp: SharedPreferences = context.getSharedPreferences(preferencesForClearFlag, Context.MODE_PRIVATE)
        return sp.getBoolean(KEY_ISCLEAR, false)
    }
    
    /**
     * get bindId flag value
     */
    fun getBindIdFlag(context: Context): BindID? {
        val sp: SharedPreferences = context.getSharedPreferences(preferencesForClearFlag, Context.MODE_PRIVATE)
        // get Json String
        val bindIdObjStr = sp.getString(KEY_BINDID, null)
        val result: BindID? = if (bindIdObjStr != null) {
            try {
                // convert Json String to BindID Object
                val bindIdObj = Gson().fromJson(bindIdObjStr, BindID::class.java)
                
                CTLogger.d(TAG, "getBindIdFlag, bindId loaded")
                bindIdObj
            } catch (e: java.lang.Exception) {
                null
            }
        } else null
        
        return result
    }
    
}
