/*
 * Suspending wrapper that passes the force-load flag on to MainPageCacheDataModel's main page
 * preload.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.module.newmain.MainPageCacheDataModel

/**
 * 功能描述
 * 预加载首页数据
 * @param isForceLoad 是否强制刷新
 */
suspend fun preLoadMainPageDataSuspend(isForceLoad: Boolean) {
    MainPageCacheDataModel.preloadMainPageData(isForceLoad)
}
