package com.hihonor.gamecenter.bu_welfare.receive

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.AppDetailResp

/**
 * Suspends while fetching app details for the gift's package name, with no app list.
 */
internal suspend fun fetchReceiveSuccessAppInfo(bean: GiftInfoBean): AppDetailResp? =
    NetRequestFactory.create<IAppInfo>().getAppDetailByPkgName(bean.packageName, appList = null)
