/*
 * Wraps one shared Gson instance. Both fromJson overloads log any parse failure and return null
 * instead of throwing, while toJson lets exceptions propagate.
 */
package com.hihonor.gamecenter.download.utils

import com.google.gson.Gson

import java.lang.reflect.Type

import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

/**
 * xgson 兼容的提供者
 */
internal object XGson {
    private val sGson = Gson()
    private const val TAG = "XGson"
    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        return runCatching {
            sGson.fromJson(json, classOfT)
        }.onFailure {
            MiscHelperUtils.unwrapResultException(it)?.let { exception ->
                LogRegistryHelper.logErrorThrowable("fromJson onFailure: ", exception, TAG)
            }
        }.getOrNull()
    }

    /**
     * Takes a reflective Type so generic targets such as parameterised lists can be read; the
     * caller's T is an unchecked cast against it.
     */
    fun <T> fromJson(json: String, type: Type): T? {
        return runCatching {
            sGson.fromJson<T>(json, type)
        }.onFailure {
            MiscHelperUtils.unwrapResultException(it)?.let { exception ->
                LogRegistryHelper.logErrorThrowable("fromJson onFailure: ", exception, TAG)
            }
        }.getOrNull()

    }

    fun <T> toJson(`object`: T): String {
        return sGson.toJson(`object`)
    }
}
