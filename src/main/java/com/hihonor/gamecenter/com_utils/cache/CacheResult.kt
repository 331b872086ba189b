/*
 * Pairs a payload with an isCache flag; @JvmOverloads lets Java build it with zero, one or two
 * arguments, defaulting to false and null.
 */
package com.hihonor.gamecenter.com_utils.cache

import java.io.Serializable

class CacheResult<T> @JvmOverloads constructor(var isCache: Boolean = false, @JvmField var data: T? = null) :
        Serializable { //true:reponse from cache;false:from net
    override fun toString(): String {
        return "CacheResult{" +
                "isCache=" + isCache +
                ", data=" + data +
                '}'
    }
}
