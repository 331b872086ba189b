package com.hihonor.cloudservice.distribute.system.compat.android.os

import com.hihonor.android.os.SystemPropertiesEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

/**
 * SystemProperties Compat
 */
object SystemPropertyCompat {
    private const val TAG = "SystemPropertyCompat"

    /**
     * get a property and return a String value.
     *
     * @param propertyName
     * @param defValue
     * @return string value
     */
    fun get(propertyName: String, defValue: String): String {
        return runCatching {
            // A read that throws is logged with the key and yields defValue, so callers never get
            // an exception.
            SystemPropertiesEx.get(propertyName, defValue)
        }.getOrElse {
            SystemCompatLog.e(TAG, "get error with honor key :$propertyName")
            defValue
        }
    }

    /**
     *
     * Get a property.
     *
     * @param propertyName
     * @return string value
     */
    fun get(propertyName: String): String {
        return runCatching {
            // With no default given, a read that throws yields an empty string.
            SystemPropertiesEx.get(propertyName)
        }.getOrElse {
            SystemCompatLog.e(TAG, "get error with honor key :$propertyName")
            ""
        }
    }
    /**
     * get a property and return a boolean value.
     *
     * @param key
     * @param def
     * @return boolean value
     */

    fun getBoolean(key: String, def: Boolean): Boolean {
        return runCatching {
            // On any Throwable the caller's default is returned, as in getInt and getLong.
            SystemPropertiesEx.getBoolean(key, def)
        }.getOrElse {
            SystemCompatLog.e(TAG, "getBoolean error with honor key :$key")
            def
        }
    }

    /**
     *
     * get a property and return a Int value.
     *
     * @param propertyName
     * @param defValue
     * @return int value
     */

    fun getInt(propertyName: String, defValue: Int): Int {
        return runCatching {
            SystemPropertiesEx.getInt(propertyName, defValue)
        }.getOrElse {
            SystemCompatLog.e(TAG, "getInt error with honor key :$propertyName")
            defValue
        }
    }

    /**
     * get a property and return a Long value.
     *
     * @param key
     * @param def
     * @return long value
     */
    fun getLong(key: String, def: Long): Long {
        return runCatching {
            SystemPropertiesEx.getLong(key, def)
        }.getOrElse {
            SystemCompatLog.e(TAG, "getLong error with honor key :$key")
            def
        }
    }

    /**
     *
     * set a property.
     *
     * @param key
     * @param value
     * @return boolean value
     */
    fun set(key: String, value: String): Boolean {
        return runCatching {
            // true only means the call returned without throwing; false means it threw and the
            // message was logged.
            SystemPropertiesEx.set(key, value)
            true
        }.getOrElse {
            SystemCompatLog.e(TAG, "SystemPropertyCompat.set error " + it.message)
            false
        }
    }
}
