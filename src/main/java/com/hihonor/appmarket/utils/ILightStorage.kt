/*
 * Defines a key-value storage contract in which every key lives inside a named group. Getters take
 * a default value for missing keys, and writes and removals report success as a Boolean.
 * IMultiLightStorage and ISafeLightStorage extend it without adding members.
 */
package com.hihonor.appmarket.utils

import android.content.SharedPreferences

/**
 * 通用存储接口定义
 */
interface ILightStorage {

    /**
     * Copies the entries of the given SharedPreferences into the group and returns an Int result.
     */
    fun importFromSharedPreferences(group: String, sp: SharedPreferences): Int
    fun getString(group: String, key: String, defaultValue: String?): String?
    fun putString(group: String, key: String, value: String): Boolean
    fun getInt(group: String, key: String, defaultValue: Int): Int
    fun putInt(group: String, key: String, value: Int): Boolean
    fun getLong(group: String, key: String, defaultValue: Long): Long
    fun putLong(group: String, key: String, value: Long): Boolean
    fun getBoolean(group: String, key: String, defaultValue: Boolean): Boolean
    fun putBoolean(group: String, key: String, value: Boolean): Boolean
    fun containsKey(group: String, key: String): Boolean
    fun removeByKey(group: String, key: String): Boolean
    /**
     * Returns the keys of one group only, as a mutable list.
     */
    fun getAllKey(group: String): MutableList<String>
    fun clearAll(group: String): Boolean
    fun putSet(group: String, key: String, value: Set<String>?): Boolean
    /**
     * The default is null, so a missing key gives null unless the caller supplies a fallback.
     */
    fun getSet(group: String, key: String, defaultValue: Set<String>? = null): Set<String>?
}
