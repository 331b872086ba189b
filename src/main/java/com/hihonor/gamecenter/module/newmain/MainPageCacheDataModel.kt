/*
 * Keeps the main page's frame config and first content page in memory for this process, filling
 * each from a file cache first and from GcSPHelper second. loadFrameData has to run before
 * loadContentData, because content loading returns null while no frame is stored and uses the
 * frame to decide which page to load. A cached content page is only accepted if it has assemblies
 * and its pageId matches that page. Storing content also starts colour extraction for the
 * immersive banner image. preloadMainPageData runs both loads in that order, once unless forced.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.drawable.GradientDrawable
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ImmersiveBannerDetailBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.util.concurrent.CopyOnWriteArrayList

object MainPageCacheDataModel {
    const val TAG = "MainPageDataModel"

    /**
     * Once set, loadFrameData hands out clones of it instead of reading the caches again.
     */
    private var mainFrameData: GameConfigFrameResp? = null
    /**
     * Once set, loadContentData returns it as is, whatever pageId is asked for.
     */
    private var mainContentData: PageAssemblyListResp? = null
    /**
     * Set on the first preload and never cleared here, so later non-forced preloads do nothing.
     */
    private var isPreLoadData: Boolean = false

    /**
     * If a frame is already in memory, this returns a clone of it. Otherwise it tries the file
     * cache and then GcSPHelper, and returns the stored instance itself rather than a clone. It
     * returns null if neither source has data.
     */
    suspend fun loadFrameData(): GameConfigFrameResp? {
        var frameData: GameConfigFrameResp? = null
        if (mainFrameData != null) {
            frameData = mainFrameData
            GCLog.d(TAG, "loadFrameData from memory")
            return frameData?.clone()
        }
        val loadTime = System.currentTimeMillis()
        val cacheData = MainPageCacheFileHelper.loadFrameDataFile()
        saveFrameDataInMem(cacheData)
        // Still null here only because saveFrameDataInMem ignores a null argument, so the second
        // source is read only when the file gave nothing.
        if (mainFrameData == null) {
            val cache2Data = GcSPHelper.getFrameConfigCache()
            saveFrameDataInMem(cache2Data)
            val diffTime = System.currentTimeMillis() - loadTime
            GCLog.i("START_UP_PROCESS", "MainPageCacheDataModel loadFrameData() mainFrameData from getFrameConfigCache() load time=$diffTime!")
        }else{
            val diffTime = System.currentTimeMillis() - loadTime
            GCLog.i("START_UP_PROCESS", "MainPageCacheDataModel loadFrameData() mainFrameData from loadFrameDataFile() load time=$diffTime")
        }
        // Only fills BaseConfigMonitor fields that are still unset, so values already placed there
        // are not overwritten.
        if(BaseConfigMonitor.marketId == null){
            BaseConfigMonitor.marketId = mainFrameData?.marketId
        }
        if(BaseConfigMonitor.frameInfoResp == null){
            BaseConfigMonitor.frameInfoResp = mainFrameData
        }
        return mainFrameData
    }

    /**
     * Starts from the first sub menu's pageId, or 0 for an empty list, and null for a null list.
     * Every later match overrides earlier ones, so the last default sub menu wins. Example: sub
     * menus A(pageId 5) and B(pageId 7, default, no tabs) give 7.
     */
    private fun getDefaultPageId(
        subMenuBeanList: CopyOnWriteArrayList<SubMenuBean>?
    ): Int? {
        if (subMenuBeanList == null) return null
        var curPageId: Int? = subMenuBeanList.firstOrNull()?.pageId ?: 0
        subMenuBeanList.forEach { subMenuBean ->
            if (PageInfoBean.isDefaultPage(subMenuBean.secondDefaultShowPage)) {
                val tabMenuList = subMenuBean.tabMenu
                // For a default sub menu with tabs, the last default tab's pageId is used. If no
                // tab is default, curPageId keeps whatever it held before.
                if(!tabMenuList.isNullOrEmpty()){
                    subMenuBean.tabMenu?.forEach outer@ { tabMenu ->
                        if (PageInfoBean.isDefaultPage(tabMenu.thirdDefaultShowPage)) {
                            curPageId = tabMenu.pageId
                        }
                    }
                }else{
                    curPageId = subMenuBean.pageId
                }
            }
        }
        return curPageId
    }

    /**
     * Returns the index of the last sub menu marked as default, or 0 when the list is null or none
     * is marked. For example, defaults at positions 1 and 3 give 3.
     */
    fun getSecondDefaultIndex(
        subMenuBeanList: CopyOnWriteArrayList<SubMenuBean>?
    ): Int {
       if(subMenuBeanList == null) return 0
        var index = 0
        subMenuBeanList.forEachIndexed { i,subMenuBean ->
            if (PageInfoBean.isDefaultPage(subMenuBean.secondDefaultShowPage)) {
                index = i
            }
        }
        return index
    }


    /**
     * The target page is the explicit pageId if given. Otherwise it comes from the frame's first
     * page: its default sub menu page when it has sub menus, else its own pageId.
     */
    suspend fun loadContentData(pageId: Int? = null): PageAssemblyListResp? {
        if(mainFrameData == null){
            return null
        }
        val loadTime = System.currentTimeMillis()
        if (mainContentData != null) {
            GCLog.i(TAG, "loadContentData from memory")
            return mainContentData
        }
        var contentData: PageAssemblyListResp? = null
        var hasLoad = false
        var loadPageIdDefault: Int? = pageId ?: run {
            val frameData = mainFrameData
            var loadPageId: Int? = null
            frameData?.pageList?.firstOrNull()?.let { pageInfoBean ->
                val subMenu = pageInfoBean.subMenu
                if (!subMenu.isNullOrEmpty()) {
                    loadPageId = getDefaultPageId(pageInfoBean.subMenu)
                } else {
                    loadPageId = pageInfoBean.pageId
                }
            }
            loadPageId
        }
        val cacheData = MainPageCacheFileHelper.loadContentDataFile()
        // A cached page that has no assemblies or belongs to another page is only logged, not
        // stored, so the next source is tried.
        if (cacheData != null && !cacheData.assList.isNullOrEmpty() && cacheData.pageId == loadPageIdDefault) {
            hasLoad = true
            saveContentDataInMem(cacheData)
            contentData = cacheData
            val diffTime = System.currentTimeMillis() - loadTime
            GCLog.i(
                "START_UP_PROCESS",
                "MainPageCacheDataModel loadContentData() mainContentData from loadContentDataFile(), " +
                        "pageId:${contentData?.pageId}, load frame pageId:$loadPageIdDefault, load time=$diffTime"
            )
        } else if (cacheData != null) {
            GCLog.i(
                "START_UP_PROCESS",
                "MainPageCacheDataModel loadContentData() mainContentData from loadContentDataFile(), " +
                        "hasLoad = false ,pageId:${cacheData?.pageId}, load frame pageId:$loadPageIdDefault"
            )
        }
        // Uses GcSPHelper only when the file cache did not supply a matching page.
        if (!hasLoad) {
            val contentCache2Data = GcSPHelper.getPageAssemblyListCache()
            if (contentCache2Data != null && !contentCache2Data.assList.isNullOrEmpty() && contentCache2Data.pageId == loadPageIdDefault) {
                hasLoad = true
                saveContentDataInMem(contentCache2Data)
                contentData = contentCache2Data
                val diffTime = System.currentTimeMillis() - loadTime
                GCLog.i(
                    "START_UP_PROCESS",
                    "MainPageCacheDataModel loadContentData() mainContentData from getPageAssemblyListCache(), " +
                            "pageId:${contentData?.pageId}, load frame pageId:$loadPageIdDefault,load time=$diffTime"
                )
            } else if (contentCache2Data != null) {
                GCLog.i(
                    "START_UP_PROCESS",
                    "MainPageCacheDataModel loadContentData() mainContentData from getPageAssemblyListCache(), " +
                            "hasLoad = false ,pageId:${contentCache2Data?.pageId}, load frame pageId:$loadPageIdDefault"
                )
            }
        }
        // mainContentData was null on entry, so this is non-null only if one of the two sources
        // matched and was stored.
        return mainContentData
    }

    fun saveFrameDataInMem(frameData: GameConfigFrameResp?) {
        if (frameData == null) {
            return
        }
        mainFrameData = frameData
        GCLog.d(TAG, "saveFrameDataInMem")
    }

    fun saveContentDataInMem(contentData: PageAssemblyListResp?) {
        if (contentData == null) {
            return
        }
        // Every page stored in memory has isTrans reset to false before it is kept.
        contentData.isTrans = false
        mainContentData = contentData
        reloadImmersive(contentData.immersiveBannerDetail)
        GCLog.d(TAG, "saveContentDataInMem")
    }

    /**
     * Extracts a header colour from the banner's material image using the full-colour-shadow HSV
     * mode. Both callbacks only log, so nothing is stored here.
     */
    private fun reloadImmersive(
        immersiveBannerDetail: ImmersiveBannerDetailBean? = null
    ) {
        if (immersiveBannerDetail == null) {
            return
        }
        val materialDetail =
            ImmersiveBannerHelper.getMaterialDetail(immersiveBannerDetail)
        // A missing material or image URL becomes an empty string, so the single isNotEmpty check
        // below covers both cases.
        val url = materialDetail?.imageUrl ?: ""
        GCLog.d(TAG, "start reloadImmersive ImmersiveBannerHelper")
        if (url.isNotEmpty() && immersiveBannerDetail.isUseSmartColor()) {
            PaletteForHeaderImageHelper.onPageTopBgByFromUrl(AppContext.appContext,
                url,
                object : onColorListener {
                    override fun onError(msg: String) {
                        GCLog.e(
                            TAG,
                            "ImmersiveBannerHelper onPageTopBgByFromUrl reloadImmersive end onError $msg"
                        )
                    }

                    override fun onBgColor(
                        bgColor: Int,
                        bgDrawable: GradientDrawable?
                    ) {
                        GCLog.d(
                            TAG,
                            "ImmersiveBannerHelper onPageTopBgByFromUrl reloadImmersive end onBgColor $bgColor"
                        )
                    }
                },
                PaletteForHeaderImageHelper.HsvType.IMAGE_FULL_COLOR_SHADOW)
        }
    }


    /**
     * The flag is set before loading, so a load that finds no data still blocks later non-forced
     * calls. A forced call reruns the loaders, but they return data already held in memory rather
     * than reading the caches again.
     */
    suspend fun preloadMainPageData(isForceLoad: Boolean = false) {
        if (isPreLoadData && !isForceLoad) {
            return
        }
        isPreLoadData = true
        // Frame must be loaded first; loadContentData returns null without a stored frame.
        loadFrameData()
        loadContentData()
    }
}
