/*
 * Holds screenshot data and app brief info for a screenshot page item, plus a landscape flag and a
 * preview-title visibility that starts as View.GONE.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import android.view.View
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class ShotImgPageAssemblyInfoBean : AssemblyInfoBean() {
    var previewTitleVisible = View.GONE
    var isLandScape = false
    var shotImgData: List<AppDetailShotInfoBean>? = null
    var appBriefInfoBean: AppBriefInfoBean? = null
}
