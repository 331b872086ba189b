/*
 * Stores typed values in an MMKV file named by fileName, either through explicit calls or as a
 * Kotlin property delegate via the operator getValue and setValue. Each construction makes sure
 * MMKV is initialized, copies any entries from the SharedPreferences file of the same name into
 * MMKV, and then empties that file. Reads pick the decoder from the default value's runtime type,
 * and writes pick the encoder from the value's type. Only Long, String, Int, Boolean and Float are
 * handled; any other type throws IllegalArgumentException.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class SPreferenceWrap<T>(
    private val fileName: String,
    private val key: String = "",
    private val defaultValue: T
) {

    /**
     * Opened on first use, which comes after init has already run initMMKV.
     */
    private val mmkvPrefs by lazy {
        MMKV.mmkvWithID(fileName)
    }

    companion object {
        private var GC_COM_PREFERENCE_NAME = "gc_com_preference_name"
    }

    init {
        // MMKV has to be initialized before mmkvWithID is called, so this runs first.
        initMMKV()

        // Move any values left in the old SharedPreferences file into MMKV
        val mmkv = MMKV.mmkvWithID(fileName)
        val old = AppContext.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        mmkv.importFromSharedPreferences(old)
        // Emptying the old file means later constructions import nothing, so values written
        // through MMKV are not overwritten by stale SharedPreferences entries.
        old.edit().clear().apply()
    }

    /**
     * Without a file name, the value goes into the shared default file.
     */
    constructor(key: String, defaultValue: T) : this(GC_COM_PREFERENCE_NAME, key, defaultValue)
    constructor(fileName: String) : this(fileName, "", "" as T)

    fun getValue(): T {
        return getValue(key, defaultValue)
    }

    fun setValue(value: T) {
        setValue(key, value)
    }

    fun remove(key: String?) {
        mmkvPrefs.remove(key)
    }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getValue(key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun remove() {
        mmkvPrefs.remove(key)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        setValue(key, value)

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    fun getValue(key: String, defaultValue: T): T {
        val prefs = mmkvPrefs ?: return "" as T
        return prefs.run {
            // The type comes from defaultValue, not from the stored data. For example, a default
            // of 0L reads through decodeLong. A null default matches no branch and throws.
            when (defaultValue) {
                is Long -> this.decodeLong(key, defaultValue)
                is String -> this.decodeString(key, defaultValue)
                is Int -> this.decodeInt(key, defaultValue)
                is Boolean -> this.decodeBool(key, defaultValue)
                is Float -> this.decodeFloat(key, defaultValue)
                else -> throw IllegalArgumentException("This type of data cannot be saved!")
            }
        } as T
    }

    @SuppressLint("CommitPrefEdits")
    fun setValue(key: String, value: T): Boolean? = mmkvPrefs?.run {
        // Returns the Boolean from MMKV's encode. A null value matches no branch and throws.
        when (value) {
            is Long -> this.encode(key, value)
            is String -> this.encode(key, value)
            is Int -> this.encode(key, value)
            is Boolean -> this.encode(key, value)
            is Float -> this.encode(key, value)
            else -> throw IllegalArgumentException("This type of data cannot be saved!")
        }
    }

    /**
     * This removes every key in the file, not just this instance's key.
     */
    fun clear() {
        mmkvPrefs.clearAll()
    }

    fun exist(): Boolean {
        return mmkvPrefs.contains(key)
    }

    fun getAllKeys(): Array<String>? {
        return mmkvPrefs.allKeys()
    }
}

fun initMMKV() {
    // Initializing only while no root directory is set lets each construction call this
    // repeatedly.
    if (MMKV.getRootDir() == null) {
        MMKV.initialize(AppContext.appContext)
    }
}
