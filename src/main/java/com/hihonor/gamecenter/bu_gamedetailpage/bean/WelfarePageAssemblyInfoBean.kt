/*
 * Holds welfare data for one page item: a count, a type, gift and activity lists and a package
 * name, all starting null, and a vipGrade that starts at 1.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

class WelfarePageAssemblyInfoBean : AssemblyInfoBean() {
    var welfareCount: Int? = null
    var proType: Int? = null
    var giftDetailsList: List<GiftInfoBean>? = null
    var activitiesInfoList: List<ActivityInfoBean>? = null
    var vipGrade: Int? = 1
    var packageName: String? = null
}
