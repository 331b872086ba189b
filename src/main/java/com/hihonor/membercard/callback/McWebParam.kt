/*
 * Typed getters for page parameters by key; getAny is the only getter whose result may be null.
 */
package com.hihonor.membercard.callback

/**
 * 打开页面时传递的参数，按类型读取，缺省或类型不符时返回默认值
 */
interface McWebParam {
    fun getAny(key: String): Any?

    fun getBoolean(key: String): Boolean

    fun getDouble(key: String): Double

    fun getFloat(key: String): Float

    fun getInt(key: String): Int

    fun getString(key: String): String
}
