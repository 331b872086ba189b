/*
 * Wraps one SharedPreferences file with typed getters and setters, and caches one wrapper per file
 * name in a static concurrent map handed out by getInstance. A wrapper either holds a given
 * SharedPreferences or, through the private constructors, opens the file from a Context,
 * optionally through SpMoveDeUtil. The boolean, number and string getters catch any Throwable and
 * fall back to a default, while getStringSet, the writers, clear, contains and getAll dereference
 * sp directly. Each write picks commit or apply from its needCommit flag, and the overloads
 * without that flag always use apply.
 */
package com.hihonor.cloudclient.utils.sp

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.hihonor.appmarket.utils.MarketLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class SpCore {
    /**
     * When this is null, the guarded getters return their default (getString returns null) and
     * every other member throws NullPointerException.
     */
    var sp: SharedPreferences? = null

    constructor(sp: SharedPreferences?) {
        this.sp = sp
    }

    private constructor(name: String, ctx: Context) {
        sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * removeDe true opens the file through SpMoveDeUtil, which reads it from device-protected
     * storage once it has been moved there; false opens it from ctx directly.
     */
    private constructor(name: String, removeDe: Boolean, ctx: Context) {
        if (removeDe) {
            sp = SpMoveDeUtil.getSharedPreferences(ctx, name, Context.MODE_PRIVATE)
        } else {
            sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    fun clear() {
        clear(false)
    }

    /**
     * -1 is the missing-key default for the float, int and long getters, so a stored -1 cannot be
     * told apart from an absent key.
     */
    fun getFloat(key: String): Float {
        return getFloat(key, -1f)
    }

    fun getInt(key: String): Int {
        return getInt(key, -1)
    }

    fun getLong(key: String): Long {
        return getLong(key, -1L)
    }

    /**
     * The default is the empty string, but the result stays nullable because the two-argument form
     * returns null when sp is null.
     */
    fun getString(key: String): String? {
        return getString(key, "")
    }

    fun getStringSet(key: String): Set<String>? {
        return getStringSet(key, setOf())
    }

    fun put(key: String, value: String) {
        put(key, value, false)
    }

    fun remove(key: String) {
        remove(key, false)
    }

    /**
     * commit writes synchronously and its success flag is discarded here; apply queues the write
     * and returns at once. The lint suppression covers the commit branch.
     */
    @SuppressLint("ApplySharedPref")
    fun clear(needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().clear().commit()
        } else {
            sp!!.edit().clear().apply()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        var defaultValue = defaultValue
        // SharedPreferences throws ClassCastException when key holds another type; for example, a
        // key holding the String "5" read with getBoolean(key, true) logs a warning and returns
        // true.
        try {
            if (sp != null) {
                defaultValue = sp!!.getBoolean(key, defaultValue)
            }
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getBoolean error:" + e.message)
        }
        return defaultValue
    }

    /**
     * The fallback works as in getBoolean, so a type mismatch or a missing key both yield
     * defaultValue.
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        var defaultValue = defaultValue
        try {
            if (sp != null) {
                defaultValue = sp!!.getFloat(key, defaultValue)
            }
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getFloat error:" + e.message)
        }
        return defaultValue
    }

    fun getInt(key: String, defaultValue: Int): Int {
        var defaultValue = defaultValue
        try {
            if (sp != null) {
                defaultValue = sp!!.getInt(key, defaultValue)
            }
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getInt error:" + e.message)
        }
        return defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        var defaultValue = defaultValue
        try {
            if (sp != null) {
                defaultValue = sp!!.getLong(key, defaultValue)
            }
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getLong error:" + e.message)
        }
        return defaultValue
    }

    fun getString(key: String, defaultValue: String?): String? {
        var defaultValue = defaultValue
        try {
            // When sp is null this yields null rather than defaultValue, so getString("k", "x") on
            // a wrapper without a file returns null.
            val result: String? =
                if (sp == null) {
                    null
                } else {
                    sp!!.getString(key, defaultValue)
                }
            defaultValue = result
        } catch (e: Throwable) {
            MarketLog.w(TAG, "getString error:" + e.message)
        }
        return defaultValue
    }

    /**
     * The writers use sp!!, so they throw when sp is null instead of falling back as the getters
     * do.
     */
    @SuppressLint("ApplySharedPref")
    fun put(key: String, value: String, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().putString(key, value).commit()
        } else {
            sp!!.edit().putString(key, value).apply()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun remove(key: String, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().remove(key).commit()
        } else {
            sp!!.edit().remove(key).apply()
        }
    }

    /**
     * No try/catch here, so a null sp or a non-set value under key throws. The result is copied
     * into a fresh HashSet because SharedPreferences forbids changing the set it returns, and a
     * null lookup becomes an empty set.
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        val set = sp!!.getStringSet(key, defaultValue)
        return if (set == null) {
            HashSet()
        } else {
            HashSet(set)
        }
    }

    fun put(key: String, value: Int) {
        put(key, value, false)
    }

    @SuppressLint("ApplySharedPref")
    fun put(key: String, value: Int, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().putInt(key, value).commit()
        } else {
            sp!!.edit().putInt(key, value).apply()
        }
    }

    fun put(key: String, value: Long) {
        put(key, value, false)
    }

    @SuppressLint("ApplySharedPref")
    fun put(key: String, value: Long, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().putLong(key, value).commit()
        } else {
            sp!!.edit().putLong(key, value).apply()
        }
    }

    fun put(key: String, value: Float) {
        put(key, value, false)
    }

    @SuppressLint("ApplySharedPref")
    fun put(key: String, value: Float, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().putFloat(key, value).commit()
        } else {
            sp!!.edit().putFloat(key, value).apply()
        }
    }

    fun put(key: String, value: Boolean) {
        put(key, value, false)
    }

    @SuppressLint("ApplySharedPref")
    fun put(key: String, value: Boolean, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().putBoolean(key, value).commit()
        } else {
            sp!!.edit().putBoolean(key, value).apply()
        }
    }

    fun put(key: String, values: Set<String>) {
        put(key, values, false)
    }

    @SuppressLint("ApplySharedPref")
    fun put(key: String, values: Set<String>, needCommit: Boolean) {
        if (needCommit) {
            sp!!.edit().putStringSet(key, values).commit()
        } else {
            sp!!.edit().putStringSet(key, values).apply()
        }
    }

    /**
     * As an operator this allows the form key in spCore.
     */
    operator fun contains(key: String): Boolean {
        return sp!!.contains(key)
    }

    /**
     * Returns whatever SharedPreferences.getAll gives, with no copy made in this method.
     */
    fun getAll(): Map<String, *>? {
        return sp!!.all
    }

    companion object {
        private const val TAG = "SpCore"
        private const val SP_NAME_LOCAL_SETTING = "local_setting"
        /**
         * Keyed by the resolved file name only, so removeDe matters only on the first getInstance
         * call for a name; later calls get the cached wrapper whichever overload they use.
         */
        private val map: ConcurrentMap<String, SpCore> = ConcurrentHashMap()

        fun getInstance(
            spName: String,
            context: Context,
        ): SpCore? {
            var name: String = spName
            // An empty spName maps to local_setting, so getInstance("", ctx) and
            // getInstance("local_setting", ctx) share one wrapper.
            if (TextUtils.isEmpty(name)) {
                name = SP_NAME_LOCAL_SETTING
            }
            var sp = map[name]
            if (sp == null) {
                // Construction and insertion run under the class lock; every path assigns sp, so
                // this returns non-null despite the nullable return type.
                synchronized(SpCore::class.java) {
                    val spCore = SpCore(name, context)
                    map[name] = spCore
                    sp = spCore
                }
            }
            return sp
        }

        /**
         * Same lookup as the other overload, but a miss builds the wrapper through the removeDe
         * constructor.
         */
        fun getInstance(
            spName: String,
            removeDe: Boolean,
            context: Context,
        ): SpCore? {
            var name: String = spName
            if (TextUtils.isEmpty(name)) {
                name = SP_NAME_LOCAL_SETTING
            }
            var sp = map[name]
            if (sp == null) {
                synchronized(SpCore::class.java) {
                    val spCore = SpCore(name, removeDe, context)
                    map[name] = spCore
                    sp = spCore
                }
            }
            return sp
        }
    }
}
