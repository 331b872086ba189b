package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class SearchReportHelper : BaseReportArgs() {

    // Maps the item view type of a dynamic item to its visit report id.
    internal fun getDynamicVisitReportIdByItemViewType(bean: AssemblyInfoBean): String {
        return when (bean.itemViewType) {
            104 -> "8810052202"
            105 -> "8810052302"
            else -> ""
        }
    }

    // Maps the item view type of a search result item to its visit report id.
    internal fun getVisitReportIdByItemViewType(bean: SearchAssemblyInfoBean): String {
        // Unmatched view types fall back to a default id, unlike the dynamic mapping's empty
        // string.
        return when (bean.itemViewType) {
            // Only bean.type 1 gets the first id; any other type gets the second.
            10 -> if (bean.type == 1) "8810055102" else "8810071102"
            102 -> "8810072402"
            // These share the ids that the dynamic mapping gives 104 and 105.
            4001,
            104 -> "8810052202"
            105,
            4003 -> "8810052302"
            124,
            125 -> "8810007221002"
            4004 -> "8810054902"
            99, 98 -> "88100719802"
            100 -> "8810072702"
            else -> "8810062502"
        }
    }

}
