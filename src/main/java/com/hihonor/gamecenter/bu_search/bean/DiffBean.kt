/*
 * Pairs an `AssemblyInfoBean` with a `needNotify` flag and gives the pair value equality over
 * both. Two wrappers around equal beans are still unequal when their flags differ.
 */
package com.hihonor.gamecenter.bu_search.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class DiffBean(
    private val needNotify: Boolean,
    val assemblyInfoBean: AssemblyInfoBean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiffBean) return false
        if (needNotify != other.needNotify) return false
        if (assemblyInfoBean != other.assemblyInfoBean) return false
        return true
    }

    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0 before mixing in the bean hash. For example, true with
        // a bean hash of 5 gives 31*1+5=36.
        var result = if (needNotify) 1 else 0
        result = 31 * result + assemblyInfoBean.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiffBean(needNotify=$needNotify, assemblyInfoBean=$assemblyInfoBean)"
    }


}
