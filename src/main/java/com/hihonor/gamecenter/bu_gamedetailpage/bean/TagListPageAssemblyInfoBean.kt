/*
 * Holds a mutable label list, app brief info and a brief text string for one tag list page item,
 * all starting null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class TagListPageAssemblyInfoBean : AssemblyInfoBean() {
    var gameLabelList: ArrayList<AppDetailNewLabelInfoBean>? = null
    var appBriefInfoBean: AppBriefInfoBean? = null
    var briefData: String? = null
}
