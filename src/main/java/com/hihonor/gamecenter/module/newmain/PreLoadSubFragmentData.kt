/*
 * Prefetches the first page of assembly data for selected sub-tabs in the background and caches
 * each response by its query parameters until a caller takes it. preSendRequest waits, then picks
 * the matching sub-menu entries and hands each to preCommonSubData, which sends one request on its
 * own IO coroutine and stores the response in taskMap. Callers check hasPreload and then call
 * preGetRespData, which removes the entry so it is used once at most. refreshPreloadOrderData
 * updates order info inside responses that are still cached.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import java.io.Serializable
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 目前启动预加载前4个二级页的第一页数据
 */
object PreLoadSubFragmentData {
  /**
   * Delay in milliseconds before preSendRequest starts choosing tabs.
   */
  private const val WAIT_PRELOAD_TIME = 1000L
  const val MAX_PRELOAD_PAGE_COUNT = 1
  const val TAG = "PreLoadSubFragmentData"

  /**
   * Written from IO coroutines and read and cleared from callers, so it is a synchronized map. A
   * null response is treated the same as having no entry.
   */
  private val taskMap: MutableMap<TabQueryParams?, PageAssemblyListResp?> =
    Collections.synchronizedMap(HashMap<TabQueryParams?, PageAssemblyListResp?>())

  /**
   * 目前预取数据只加载一页，所以只发一次请求
   */
  private fun preCommonSubData(
    queryParams: TabQueryParams?,
    pageSize:Int
  ) {
    GCLog.d(
      TAG,
      "preSendRequest pageId() is:" + queryParams?.pageId
    )
    // A null or -1 pageId means there is no real page, so no request is sent.
    if (queryParams?.pageId == null || queryParams.pageId == -1) {
      return
    }
    CoroutineScope(Dispatchers.IO).launch {
      val req = GetPageAssemblyListReq()
      req.pageId = queryParams.pageId.toString()
      req.appList = GetAppInfoRepository.getInstalledPackages()
      req.fixedLength = 20
      req.pageSize = pageSize
      req.assIndex = 1
      req.pageNum = 1
      req.marketId = BaseConfigMonitor.marketId.orEmpty()
      req.packageName = queryParams.packageName
      // The response is stored under the same params object it was built from, so a later lookup
      // must use params that are equal to it.
      taskMap[queryParams] = NetRequestFactory.create<IAppInfo>().getPageAssList(req,false)
      GCLog.d(
        TAG,
        "preSendRequest end  is:" + queryParams.hashCode()
      )
    }
  }

  fun hasPreload(queryParams: TabQueryParams?): Boolean {
    // This is false both while the request is still in flight and after preGetRespData has taken
    // the entry.
    return taskMap[queryParams]!=null
  }
  fun preGetRespData(queryParams: TabQueryParams?): PageAssemblyListResp? {
    GCLog.d(
      TAG,
      "preGetRespData start is:" + queryParams?.pageId + " + " + queryParams.hashCode()
    )
    val resp = taskMap[queryParams]
    if (resp != null) {
      // The entry is removed before the network check, so with no network the cached response is
      // dropped and null is returned.
      taskMap.remove(queryParams)
      if (!NetworkHelper.isNetworkAvailable()) {
        GCLog.d(
          TAG,
          "NetworkAvailable false is:" + queryParams?.pageId
        )
        return null
      }

      GCLog.d(
        TAG,
        "preGetRespData pageId() is:" + queryParams?.pageId + ", resp is : "+resp.assIndex
      )
    }
    return resp
  }

  /**
   * 延迟1s进行预加载
   */
  fun preSendRequest(pageInfoList: List<PageInfoBean>?) {
    GCLog.d(
      TAG,
      "preSendRequest start"
    )
    // A null or empty list returns at once without launching a coroutine.
    val pageInfoList = pageInfoList ?: return
    if (pageInfoList.isEmpty()) {
      return
    }
    CoroutineScope(Dispatchers.IO).launch {
      delay(WAIT_PRELOAD_TIME)
      synchronized(pageInfoList) {
        GCLog.i("test_test", "3preSendRequest")
        for (bean in pageInfoList) {
          if (bean.subMenu.isNullOrEmpty()) {
            GCLog.d(
              TAG,
              "preSendRequest is empty $bean"
            )
          } else {
            // This caps the number of sub-menu entries examined at 4; for example, 6 entries give
            // 4 and 3 give 3.
            val size = if ((bean.subMenu?.size ?: 0) > 4) {
              4
            } else {
              bean.subMenu?.size ?: 0
            }
            for (i in 0 until size) {
              GCLog.i(
                TAG,
                "preSendRequest pageId and pageType for are:" + bean.subMenu?.getOrNull(i)?.pageId + ", " + bean.subMenu?.getOrNull(
                  i
                )?.pageType + "," + bean.subMenu?.getOrNull(i)?.pageName
              )
              //游戏榜单和 找游戏预加载
              if (ReportHomePageType.PAGE_TYPE_RANKING_LIST.code == (bean.subMenu?.getOrNull(i)?.pageType ?: -1)
                || (bean.subMenu?.getOrNull(i)?.pageName
                  ?: -1) == "找游戏"
              ) {
                // Only ranking-list pages and the entry with that exact name reach here; that
                // named entry asks for 6 items and ranking pages ask for 20.
                val pageSize: Int = if (bean.subMenu?.getOrNull(i)?.pageName == "找游戏") {
                  6
                } else {
                  20
                }
                bean.subMenu?.getOrNull(i)?.pageId?.run {
                  // The key is (pageId, null, 1, 1), so preGetRespData only hits when it is given
                  // the same four values.
                  preCommonSubData(TabQueryParams(this, null, 1, 1),pageSize)
                }
              }
            }
          }
        }
      }
    }

  }


  data class TabQueryParams(
    var pageId: Int? = -1,
    var packageName: String? = "",
    var assIndex: Int = -1,
    var nextPageIndex: Int = 0
  ) : Serializable {

    /**
     * Equality compares all four fields so that map lookups match field by field.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as TabQueryParams
      if (pageId != other.pageId) return false
      if (assIndex != other.assIndex) return false
      if (nextPageIndex != other.nextPageIndex) return false
      if (packageName != other.packageName) return false
      return true
    }

    /**
     * For pageId 5, assIndex 1, nextPageIndex 1 and a null packageName: 5, then 156, then 4837,
     * then 149947.
     */
    override fun hashCode(): Int {
      var result = pageId ?: 0
      result = 31 * result + assIndex
      result = 31 * result + nextPageIndex
      result = 31 * result + (packageName?.hashCode() ?: 0)
      return result
    }
  }


  /**
   * 刷新预加载数据
   */
  fun refreshPreloadOrderData(appInfoBean:AppInfoBean) {
    val bean = AssemblyRefreshBean()
    bean.pkgName = appInfoBean.packageName.toString()
    bean.orderInfo = appInfoBean.orderInfo
    // For proType 67, changeText is set to false and proType is not copied; any other value is
    // copied into the bean.
    if(appInfoBean.proType==67){
      bean.changeText = false
    }else{
      bean.proType = appInfoBean.proType
    }
    // Iterating the values of a synchronized map needs a manual lock on the map, or a concurrent
    // write from a request coroutine could break the loop.
    synchronized(taskMap) {
      val pages = taskMap.values
      pages.forEach {
        it?.assList?.forEach {assItem->
          if (assItem.appInfo?.let {appInfoAss->
              DownloadInstallDataConvertHelper.isCanRefreshItem(appInfoAss,bean) == true
            } == true) {
            assItem.appInfo?.orderInfo = appInfoBean.orderInfo
            GCLog.d(TAG,"preSendRequest refresh preload order data")
          }
        }
      }
    }
  }

}
