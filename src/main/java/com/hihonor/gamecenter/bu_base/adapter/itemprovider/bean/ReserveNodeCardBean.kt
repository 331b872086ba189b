/*
 * Holds one page of reservation node cards under a date tag, marking whether it is the last page.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

import java.io.Serializable

class ReserveNodeCardBean(
    var dateTag: Int,
    var isLastPage: Boolean,
    val data: List<AssemblyInfoBean>,
) : Serializable
