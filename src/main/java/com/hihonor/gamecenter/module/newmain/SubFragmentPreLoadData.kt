/*
 * Holds the preloaded page requests keyed by pageId, and hands each result to the page that asks
 * for it.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import kotlinx.coroutines.Deferred

/**
 * 拿到初始化需要请求的数据，提前请求（子类必须将pageId作为构造器参数传递给基类）
 */
object SubFragmentPreLoadData {
    private var preLoadDataMap = HashMap<Int?, Deferred<PageAssemblyListResp?>>()

    fun getPreLoadDataMap(): HashMap<Int?, Deferred<PageAssemblyListResp?>> {
        return preLoadDataMap
    }

    /**
     * Awaits the stored request, then drops its entry only when the response is non-null. A null
     * result stays in the map, so a later call for the same pageId gets null again.
     */
    suspend fun preGetRespData(integer: Int?): PageAssemblyListResp? {
        val resp = preLoadDataMap[integer]?.await()
        preLoadDataMap[integer]?.cancel()
        if (resp != null) {
            preLoadDataMap.remove(integer)
            GCLog.d(
                "SubPreLoadData",
                "preGetRespData pageId() is:$integer, resp is : ${resp.assIndex}"
            )
        }
        return resp
    }
}
