/*
 * Loads recommended apps for a page scene, wraps each app in an AssemblyInfoBean of item view type
 * 5, and assigns each item a CardType by its position in a run of same-type items so list dividers
 * draw correctly. saveLastSingleItem records whether a list starts with a single-column item, and
 * initCardType reads that flag when it marks the first item of the following list. Package names
 * that need deduplication are collected into concurrent apk and rpk maps, which are emptied in
 * onCleared.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

import java.util.concurrent.ConcurrentHashMap

abstract class BaseBuViewModel<T: BaseRepository>(application: Application): BaseDataViewModel<T>(application) {

    // 推荐应用列表数据
    var mRecommendAppLiveData = MutableLiveData<ArrayList<AssemblyInfoBean>>()

    /** 标记上次数据是否单独显示 */
    var lastDataIsSingle = false

    /** 上次单独显示的数据 */
    var lastItemData: AssemblyInfoBean? = null

    /** 记录需要去重的apk包名 */
    val apkPackageMap: MutableMap<String, String> = ConcurrentHashMap()

    /** 记录需要去重的rpk包名 */
    val rpkPackageMap: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * 获取去重条数
     */
    fun getDuplicateCnt(assemblyInfoBean: AssemblyInfoBean?): Int? {
        // The count is returned only when isPackageDistinct is true; a null bean or a false flag
        // gives null, which recordNeedDeduplication treats as nothing to record.
        return if (assemblyInfoBean?.isPackageDistinct == true) {
            assemblyInfoBean.duplicateCnt
        } else {
            null
        }
    }

    /**
     * 推荐接口, 普通应用数据请求及返回的封装
     */
    open fun getCommonRecommendAppListByPageScene(
        pageScene: RecommendPageScene,
        doSuccess: (ArrayList<AssemblyInfoBean>) -> Unit = { mRecommendAppLiveData.postValue(it) },
        getListDataType: BaseDataViewModel.GetListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
        intent: Intent? = null
    ) {
        // The same list is handed to doSuccess on request error, on a failed response and on
        // success, so the caller gets a callback in each of these cases, with an empty list when
        // nothing loaded.
        val names = arrayListOf<AssemblyInfoBean>()
        requestData(
            block = { (RecommendReqImpl.singleton as IRecommend).getRecommendAppListByPageScene(pageScene.sceneId) },
            getListDataType = getListDataType,
            requestError = {
                doSuccess(names)
                true
            },
            dealData = { commonRecommendResp ->
                if (commonRecommendResp.isSuccess()) {
                    val data = commonRecommendResp.data
                    val algoData = data?.algoData
                    // This id is used both for the ad exposure report and as localAssId for every
                    // item built below.
                    val pageId =
                        if (pageScene == RecommendPageScene.PAGE_SCENE_APP_OFF_SHELF) {
                            "F30"
                        } else {
                            "F24"
                        }
                    val list = commonRecommendResp.data?.appList
                    list?.forEachIndexed { index, appInfoBean ->
                        AdTrackManager.reportAdTrackExposurePre(appInfoBean, pageId)
                        names.add(AssemblyInfoBean().apply {
                            // The trace string comes from the response-level algoData, so every
                            // item in one response receives the same value.
                            val resultMapString = TrackingChannelHelper.algoTraceIdDiv(
                                traceId = algoData?.algoTraceId,
                                algoId = algoData?.algoId,
                                algoSceneId = algoData?.algoSceneId
                            )
                            this.appInfo = syncItemAppInfo(
                                childItem = appInfoBean,
                                attachInfo = resultMapString,
                                intent = intent,
                                reqId = commonRecommendResp.reqId,
                                localAssId = pageId
                            )
                            this.position = index
                            this.itemViewType = 5
                        })
                    }

                    // Every built item has view type 5, so five apps become TOP, MIDDLE, MIDDLE,
                    // MIDDLE, BOTTOM; a null or empty app list returns early here and an empty
                    // list is delivered.
                    initCardType(names, getListDataType = getListDataType.type)
                    // An odd count is padded with an empty type-5 bean, so five apps become six
                    // entries; the pad is appended after card types are assigned.
                    if (names.size % 2 != 0){
                        val item = AssemblyInfoBean().apply {
                            itemViewType = 5
                        }
                        names.add(item)
                    }

                    doSuccess(names)
                } else {

                    doSuccess(names)
                    // Leaves the dealData lambda right after the callback, so nothing more runs
                    // for a failed response.
                    return@requestData
                }

            })
    }

    /**
     * 初始化CardType,方便列表滚动时的[分割线]正常显示
     * @param getListDataType 当前的操作类型
     */
    open fun initCardType(
        itemList: ArrayList<AssemblyInfoBean>?,
        itemType: Int = 5,
        getListDataType: Int
    ) {
        // 单双列本身的逻辑
        // 0.避免multiType非法情况的出现
        if (itemList.isNullOrEmpty()) return
        //1.刷新itemViewType
        initItemType(itemList)
        // 标记成明确的[CardType]
        for ((index, item) in itemList.withIndex()) {
            // Only items of itemType get a card type; neighbours count only when they have the
            // same type, so a different type breaks a run.
            if (item.itemViewType != itemType) continue
            val hasPrevious = (index != 0 && itemList[index - 1].itemViewType == itemType)
            val hasNext =
                !(index == itemList.size - 1 || itemList[index + 1].itemViewType != itemType)
            // Example with types 5,5,5,7,5: TOP, MIDDLE, BOTTOM, skipped, SINGLE.
            when {
                hasPrevious && hasNext -> item.cardType = CardType.MIDDLE
                hasPrevious -> item.cardType = CardType.BOTTOM
                hasNext -> {
                    item.cardType =
                        // 满足:第一条数据 && 不是上下拉刷新操作 && 上次数据是单独显示 --> 满足此3个条件就需要调整第一个数据的绘制
                        if (index == 0 && !isPullOrPageRefresh(getListDataType) && lastDataIsSingle) {
                            CardType.MIDDLE
                        } else CardType.TOP
                }

                else -> {
                    // When the first item continues a single-column run from the previous list, a
                    // lone first item becomes BOTTOM instead of SINGLE, just as a run start
                    // becomes MIDDLE instead of TOP.
                    item.cardType =
                        // 同[hasNext]
                        if (index == 0 && !isPullOrPageRefresh(getListDataType) && lastDataIsSingle) {
                            CardType.BOTTOM
                        } else CardType.SINGLE
                }
            }
        }
    }



    /**
     * 初始化属于当前页面内容的itemViewType
     */
    open fun initItemType(itemList: ArrayList<AssemblyInfoBean>) {
        // Only items whose type is still 0 are resolved from type and style; preset types such as
        // 5 are kept.
        for (item in itemList) {
            if (item.itemViewType == 0) {
                item.itemViewType = AssemblyItemTypes.getItemType(item.type, item.style)
            }
        }
    }

    /**
     * Empties both deduplication maps when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        apkPackageMap.clear()
        rpkPackageMap.clear()
    }

    /**
     * 记录需要去重的包名,gameType为1时记入rpk,否则记入apk
     */
    fun recordNeedDeduplication(
        assemblyInfoBean: AssemblyInfoBean?,
        childItem: AppInfoBean?,
        itemPos: Int? = null,
        childPos: Int? = null
    ) {
        // itemPos takes precedence over childPos; a duplicateCnt of -1 records every position,
        // otherwise only positions below the count are recorded, so with a count of 3 positions 0
        // to 2 are kept and 3 is skipped.
        val duplicateCnt = getDuplicateCnt(assemblyInfoBean)
        val packageName = childItem?.packageName
        val position = itemPos ?: childPos
        if (
            duplicateCnt != null &&
            position != null &&
            !packageName.isNullOrEmpty()
            && (position < duplicateCnt || duplicateCnt == -1)
        ) {
            // Key and value are both the package name, so each map works as a set and a repeated
            // name is simply overwritten.
            if (childItem?.gameType == 1) {
                rpkPackageMap[packageName] = packageName
            } else {
                apkPackageMap[packageName] = packageName
            }
        }
    }

    fun saveLastSingleItem(itemList: List<AssemblyInfoBean>) {
        // An empty list resets both fields so the next list is not treated as continuing a single
        // item.
        if (itemList.isEmpty()) {
            lastDataIsSingle = false
            lastItemData = null
            return
        }
        // 管你现状是什么?只需要明确此时[itemList]里面的数据是怎么样的就行了
        val isSingle =  when(itemList.first().itemViewType) {
            5,
            -1,
            48,
            51,
            34,
            55 -> true

            else -> false
        }
        lastDataIsSingle = isSingle
        lastItemData = if (isSingle) itemList.first() else null
    }

    suspend fun syncItemAppInfo(
        childItem: AppInfoBean?,
        pageIdNo: String? = TrackingChannelHelper.getCurrentPageIdNo(),
        assId: Int? = 0,
        itemPos: Int? = null,
        attachInfo: String? = null,
        intent: Intent? = null,
        reqId: String? = null,
        localAssId: String? = null,
        trackingParameter: String? = null,
        externalJson: String? = null,
    ): AppInfoBean?{
        // Delegates to the helper and adds the inherited reportPageParamBean; the pageIdNo default
        // is read from TrackingChannelHelper at each call.
        return DownloadInstallDataConvertHelper.syncItemAppInfo(childItem,pageIdNo,assId,itemPos,attachInfo,intent,reqId,localAssId,trackingParameter,externalJson,reportPageParamBean)
    }



}
