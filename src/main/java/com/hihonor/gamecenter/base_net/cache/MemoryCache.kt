/*
 * A cache that stores nothing: saves, removals and clears report false, loads return null, and no
 * key is ever present or expired.
 */
package com.hihonor.gamecenter.base_net.cache

class MemoryCache:NetBaseCache(){
    override fun doContainsKey(key: String?): Boolean {
        return false
    }

    override fun doSave(key: String?, value: String?): Boolean {
        return false
    }

    override fun doLoad(key: String?): String?{
        return null
    }

    override fun doRemove(key: String?): Boolean {
        return false
    }

    override fun doClear(): Boolean {
        return false
    }

    override fun isExpiry(key: String?, existTime: Long): Boolean {
        return false
    }

}
