/*
 * Gathers an app's short identity and the previous page's tracking values into one object. The
 * companion builder copies them from an AppDetailInfoBean and a NewAppDetailsViewModel, and either
 * one may be null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel

/**
 * APP简要信息
 */
class AppBriefInfoBean {

    var packageName: String? = null

    var iconUrl: String? = null

    var apkName: String? = null

    var apkId: Int? = null

    var versionName: String? = null

    var versionCode: Int? = null

    var mLastPageId: Int = 0

    var mLastAssId: String? = null

    var mLastPageCode: String? = null

    var appInfo: String = ""

    companion object {
        /**
         * When both arguments are null, every copied field stays null and mLastPageId falls back
         * to 0. appInfo is never set here and stays an empty string.
         */
        fun getAppBriefInfoBean(
            viewModel: NewAppDetailsViewModel?,
            mAppDetailInfo: AppDetailInfoBean?
        ):
            AppBriefInfoBean {
            return AppBriefInfoBean().apply {
                this.iconUrl = mAppDetailInfo?.iconUrl
                this.apkName = mAppDetailInfo?.apkName
                this.versionName = mAppDetailInfo?.verName
                this.mLastPageId = viewModel?.mLastPageId ?: 0
                this.packageName = mAppDetailInfo?.pName
                this.versionCode = mAppDetailInfo?.verCode
                this.apkId = mAppDetailInfo?.apkId
                this.mLastPageCode = viewModel?.mLastPageCode
                this.mLastAssId = viewModel?.mLastAssId
            }
        }
    }
}
