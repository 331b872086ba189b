/*
 * Holds a received page assembly list in memory, then writes a cache-marked copy to a file and
 * shared preferences.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import kotlinx.coroutines.delay

internal suspend fun HomePageComSubViewModel.dealDataCache(contentData: PageAssemblyListResp) {
    // The coroutine suspends for two seconds before anything is saved.
    delay(2000)
    MainPageCacheDataModel.saveContentDataInMem(contentData)
    // Memory keeps the response as received; the file and preferences get the getMarkAsCacheData
    // result.
    val cacheData = getMarkAsCacheData(contentData)
    MainPageCacheFileHelper.saveContentDataFile(cacheData)
    GcSPHelper.savePageAssemblyListCache(cacheData)
}
