/*
 * Wraps one shared Gson instance in conversion helpers that catch every failure. Each helper logs
 * the failure through GCLog and falls back to null, an empty collection or an empty string. Single
 * objects are parsed by fromJson with a Class, or by fromJsonByType with a full Type. The two
 * bean-list helpers first read the text as an array of JsonObject, then map each element to the
 * target class and drop elements that come out null. The string-list helpers decode directly
 * through a TypeToken, and toJson serializes in the other direction.
 */
package com.hihonor.gamecenter.com_utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object GsonUtil {

    private const val TAG = "GsonUtil"

    /**
     * Used by every method except the per-element step of the bean-list helpers, which creates a
     * new Gson for each element.
     */
    private val sGson = Gson()


    /**
     * 把json转成对象
     */
    fun <T> fromJson(json: String?, classOfT: Class<T>?): T? {
        // Null or empty input returns null after its own log line. Malformed JSON makes Gson
        // throw, and onFailure logs that before getOrNull turns it into null.
        return runCatching {
            if (json.isNullOrEmpty()) {
                GCLog.e("GsonUtil", "fromJson fail json null")
                return@runCatching null
            } else {
                return@runCatching sGson.fromJson(json, classOfT)
            }
        }.onFailure {
            GCLog.e(TAG, "fromJson onFailure: " + it.message)
        }.getOrNull()
    }

    /**
     * Taking a Type lets generic targets built with TypeToken keep their type arguments. Empty
     * input returns null without any log line.
     */
    fun <T> fromJsonByType(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        var temp: T? = null
        try {
            temp = sGson.fromJson(json, type)
        } catch (e: Throwable) {
            GCLog.e(TAG, "fromJson onFailure: " + e.message)
        }
        return temp
    }

    /**
     * 把json转化成list
     */
    fun <T> jsonToArrayList(json: String?, clazz: Class<T>?): ArrayList<T?> {
        var arrayList = ArrayList<T?>()
        if (!json.isNullOrEmpty()) {
            runCatching {
                // If the text is not a JSON array, the call throws and the result stays empty. If
                // a later element fails to convert, the loop stops, but the elements added before
                // it stay in the list.
                val type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
                val jsonObjects: ArrayList<JsonObject> =
                    sGson.fromJson<ArrayList<JsonObject>>(json, type)
                for (jsonObject in jsonObjects) {
                    val bean: T? = Gson().fromJson(jsonObject, clazz)
                    // Only non-null beans are added, so the result can be shorter than the JSON
                    // array.
                    if (bean != null) {
                        arrayList.add(bean)
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "jsonToArrayList onFailure: " + it.message)
            }
        }

        return arrayList
    }

    /**
     * Follows the same steps as jsonToArrayList but fills a CopyOnWriteArrayList, whose iterators
     * tolerate changes made while iterating.
     */
    fun <T> jsonToCopyOnWriteArrayList(
        json: String?, clazz: Class<T>?
    ): CopyOnWriteArrayList<T?> {
        val arrayList: CopyOnWriteArrayList<T?> = CopyOnWriteArrayList<T?>()
        if (!json.isNullOrEmpty()) {
            runCatching {
                val type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
                val jsonObjects: ArrayList<JsonObject> =
                    sGson.fromJson<ArrayList<JsonObject>>(json, type)
                for (jsonObject in jsonObjects) {
                    val bean: T? = Gson().fromJson(jsonObject, clazz)
                    if (bean != null) {
                        arrayList.add(bean)
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "jsonCopyOnWriteToArrayList onFailure: " + it.message)
            }
        }

        return arrayList
    }

    /**
     * On success the returned list is the one Gson built, not the one created above. Empty input
     * or a parse failure returns the empty list instead.
     */
    fun jsonToObj(json: String?): CopyOnWriteArrayList<String?> {
        var arrayList = CopyOnWriteArrayList<String?>()
        runCatching {
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<CopyOnWriteArrayList<String?>>() {}.type
                arrayList = sGson.fromJson(json, type)
            }
        }.onFailure {
            GCLog.e(TAG, "jsonToObj onFailure: " + it.message)
        }
        return arrayList
    }

    /**
     * Uses the same fallback as jsonToObj, but the result is a plain ArrayList of strings.
     */
    fun jsonToStringArrayList(json: String?): ArrayList<String?> {
        var arrayList = ArrayList<String?>()
        runCatching {
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<ArrayList<String?>?>() {}.type
                arrayList = sGson.fromJson(json, type)
            }
        }.onFailure {
            GCLog.e(TAG, "jsonToArrayList onFailure: " + it.message)
        }

        return arrayList
    }

    /**
     * A failure returns an empty string, so callers can tell it apart from a successful result
     * only through the log.
     */
    fun <T> toJson(obj: T): String {
        return runCatching {
            sGson.toJson(obj)
        }.onFailure {
            GCLog.e(TAG, "toJson onFailure: " + it.message)

        }.getOrDefault("")
    }
}
