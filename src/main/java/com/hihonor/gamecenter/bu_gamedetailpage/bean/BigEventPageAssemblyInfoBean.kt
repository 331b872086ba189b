/*
 * Carries a big-event node and its apkId for a detail-page section, along with a flag that marks
 * small-card origin.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode

class BigEventPageAssemblyInfoBean : AssemblyInfoBean() {
    var apkId: Int = 0
    var bigEventData: AppNode? = null
    var isFromSmallCard: Boolean = false
}
