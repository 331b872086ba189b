/*
 * Hands the given app info to `PreLoadSubFragmentData` to refresh its preload order data.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * 用应用信息刷新预加载数据。
 */
internal fun refreshPreloadOrder(appInfoBean: AppInfoBean) {
    PreLoadSubFragmentData.refreshPreloadOrderData(appInfoBean)
}
