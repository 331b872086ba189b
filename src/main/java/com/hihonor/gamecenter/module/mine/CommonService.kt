/*
 * Mutable holder for one common-service entry; show defaults true, showType 1.
 */
package com.hihonor.gamecenter.module.mine

data class CommonService(val type: Int, var picResId: Int, var titleResId: Int, var count: Int, var show: Boolean = true, var showType: Int = 1)
