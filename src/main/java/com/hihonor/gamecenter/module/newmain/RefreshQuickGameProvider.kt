/*
 * Logs the new quick game list size, then, unless the fragment's view is destroyed, makes the
 * adapter re-bind its view type 140 provider with this assembly.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import unnamed.MiscHelpers

/**
 * 快速游戏item内游戏信息被刷新时更新页面的adapter
 */

internal fun HomePageComSubFragment<*>.refreshQuickGameProvider(assemblyInfoBean: AssemblyInfoBean) {
    MiscHelpers.logInfoWithInt("refresh quickGame newList.size = ", assemblyInfoBean.appList.size, "HomePageComSubFragment")
    if (!mIsDestroyView) {
        assAdapter?.notifyProviderChanged(
            140,
            assemblyInfoBean,
        )
    }
}
