/*
 * Pairs an integer cache marker with an optional list of `AssemblyInfoBean`s and compares both by
 * value. Equal objects produce equal hashes.
 */
package com.hihonor.gamecenter.bu_search.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class HotSearchAppLiveDataBean(
    val isCache: Int,
    private val assemblyList: ArrayList<AssemblyInfoBean>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotSearchAppLiveDataBean) return false
        if (isCache != other.isCache) return false
        // `ArrayList` equality compares elements in order, and two null lists count as equal.
        if (assemblyList != other.assemblyList) return false
        return true
    }


    override fun hashCode(): Int {
        // `isCache` is a non-null Int, so its hash is its own value.
        var result = isCache?.hashCode() ?: 0
        // A null list adds 0. For example, `isCache` 1 with a null list gives 31*1+0=31.
        result = 31 * result + (assemblyList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HotSearchAppLiveDataBean(isCache=$isCache, assemblyList=$assemblyList)"
    }


}
