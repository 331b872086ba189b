/*
 * Groups a ranking tag with its assembly items as one Serializable value.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import java.io.Serializable

data class RankingCardBean(
    val rankingTag: String,
    val data: List<AssemblyInfoBean>
) : Serializable
