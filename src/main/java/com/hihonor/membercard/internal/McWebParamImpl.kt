/*
 * Holds web parameters in a private mutable map and reads them back by type. Each typed getter
 * returns the stored value only when its runtime type matches exactly; otherwise it returns zero,
 * false or an empty string. For example, an Int stored under a key reads as 0.0 from getDouble.
 * The put methods return the same instance, so calls can be chained.
 */
package com.hihonor.membercard.internal

import com.hihonor.membercard.callback.McWebParam

class McWebParamImpl : McWebParam {
    private val map = mutableMapOf<String, Any>()
    override fun getAny(key: String): Any? {
        return map[key]
    }

    override fun getBoolean(key: String): Boolean {
        return map[key].let { if (it is Boolean) it else false }
    }

    override fun getDouble(key: String): Double {
        return map[key].let { if (it is Double) it else 0.0 }
    }

    override fun getFloat(key: String): Float {
        return map[key].let { if (it is Float) it else 0.0f }
    }

    override fun getInt(key: String): Int {
        return map[key].let { if (it is Int) it else 0 }
    }

    override fun getString(key: String): String {
        return map[key].let { if (it is String) it else null }.orEmpty()
    }

    /**
     * Overwrites any earlier value stored under the same key.
     */
    fun put(key: String, value: Any): McWebParamImpl {
        map[key] = value
        return this
    }

    fun putBoolean(key: String, value: Boolean): McWebParamImpl {
        return put(key, value)
    }

    fun putInt(key: String, value: Int): McWebParamImpl {
        return put(key, value)
    }

    fun putString(key: String, value: String): McWebParamImpl {
        return put(key, value)
    }
}
