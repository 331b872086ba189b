/*
 * Turns a strategy guide detail response into one flat, typed list of positions for the page and
 * publishes it through resourcePositionResp. getStrategyGuideDetail takes preloaded data when
 * there is some and otherwise requests it through the repository; either way the response goes to
 * dealData. dealData first runs setResourcePositionIndex, then picks the header and trims hero
 * labels, then runs dealMessageData and dealInstallFloat, then assembles positionList and adds a
 * catalogue entry. dealData also sets titleData and reqId, which getTitleItemData and the page
 * read afterwards. The float report methods send mAppDetailInfo, forumId and button together with
 * the page codes.
 */
package com.hihonor.bu_community.forum.strategy

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.util.CommunityStrategyHelper
import com.hihonor.gamecenter.base_net.bean.CommunityBannerBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyCatalogueBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyCatalogueItemBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_net.bean.TagsRespBean
import com.hihonor.gamecenter.base_net.bean.ThreeTagRespBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.GsonUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 攻略指南详情
 */
class CommunityStrategyGuideDataViewModel(application: Application) :
        BaseDataViewModel<CommunityStrategyGuideRepository>(application) {
    /**
     * Set through setAppDetailInfo; the float reports read its package, id, version and channel,
     * so these arrive as null or "null" strings until it is set.
     */
    var mAppDetailInfo: AppDetailInfoBean? = null
    /**
     * Written by dealInstallFloat only when the response has a usable app detail; otherwise it
     * keeps its earlier value.
     */
    var reqId: String? = null
    var forumId = ""
    /**
     * Sent as the button argument of the float exposure report.
     */
    var button = "1"
    /**
     * The header position that dealData placed first in positionList; null until dealData has run.
     */
    var titleData: ResourcePositionBean? = null
    /*** 详情 */
    val resourcePositionResp = MutableLiveData<StrategyGuideDetailResp>()

    /**
     * Returns true when the tag tree has no third-level tags or their thread counts add up to
     * zero, for example two third-level tags with threadNum null and 0 give 0, so the item is
     * filtered out.
     */
    private fun filterHero(list: ArrayList<TagsRespBean>?): Boolean {
        val threeTagRespBeans = ArrayList<ThreeTagRespBean>()
        var threadNum = 0
        list?.forEach {
            it.secondTagResp!!.forEach {
                if (!it.threeTagResp.isNullOrEmpty()) {
                    it.threeTagResp?.forEach {
                        threadNum += it.threadNum ?: 0
                    }
                    threeTagRespBeans.addAll(it.threeTagResp!!)
                }
            }
        }
        // An empty third-level list always filters; otherwise only a total of at least one thread
        // keeps the item.
        val isFilter = if (threeTagRespBeans.size == 0) true else !(threadNum > 0)
        return isFilter
    }

    /**
     * Removes, in place through the iterator, every item whose tagsResp filterHero rejects; a null
     * list is left alone.
     */
    private fun filterHeroLabel(data: MutableList<ResourcePositionItemBean>?) {
        data?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (filterHero(next.tagsResp)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Reshapes resp in place and posts it; it must run after the response is built, and it calls
     * setResourcePositionIndex before dealMessageData because topicIndex and the type 6 topic
     * lists are filled there.
     */
    private suspend fun dealData(resp: StrategyGuideDetailResp) {
        var bannerBean: CommunityBannerBean? = null
        if (!resp.banners.isNullOrEmpty()) {
            bannerBean = CommunityBannerBean()
            bannerBean.itemType = 1001
            bannerBean.banners = resp.banners
        }
        setResourcePositionIndex(resp)
        val items = resp.resourcePositionList
        var topicSublist: ResourcePositionBean? = null
        items?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val resourcePosition = iterator.next()
                // Only the first type 1 position becomes the header and takes the app detail and
                // forum; every type 1 position, later duplicates included, is removed from the
                // list.
                if (resourcePosition.resourceType == 1) {
                    if (topicSublist == null) {
                        resourcePosition.appDetail = resp.appDetail
                        resourcePosition.forumBean = resp.forumBean
                        topicSublist = resourcePosition
                    }
                    iterator.remove()
                } else if (resourcePosition.resourceType == 6) {
                    val posData = resourcePosition.resourcePositionItem
                    posData?.getOrNull(0)?.let { posItem ->
                        if (posItem.contentTagShowType == 1) {
                            // A type 6 position whose first item uses tag show type 1 is retyped
                            // to 61 and loses items that filterHero rejects; the other items are
                            // left as they are.
                            resourcePosition.resourceType = 61
                            filterHeroLabel(resourcePosition.resourcePositionItem)
                        }
                    }
                }
            }
        }

        // The banner goes in at index 0 and is then pushed to index 1 when the header is inserted
        // below, so the order becomes header, banner, remaining positions.
        if (bannerBean != null) {
            resp.positionList.add(0, bannerBean)
        }
        dealMessageData(resp)
        dealInstallFloat(resp)
        //创建头部抬头数据
        val topicData = if (topicSublist != null) {
            topicSublist
        } else {
            // With no type 1 position, a bare header still carries the app detail and forum, so
            // the title row always exists.
            ResourcePositionBean().apply {
                appDetail = resp.appDetail
                forumBean = resp.forumBean
            }
        }
        topicData.resourceType = 1000
        resp.positionList.add(0, topicData)
        titleData = topicData
        resp.resourcePositionList?.let {
            resp.positionList.addAll(it)
        }

        // 创建目录数据
        val catalogueBeans = CommunityStrategyCatalogueBean()
        catalogueBeans.itemType = 1002
        // Stays -1 when no entry qualifies, and then no catalogue is added.
        var firstPosition = -1

        // The entry for index i records position i + 1 because the catalogue is later inserted at
        // firstPosition, which is never after i. For example, with [header, banner, A], if A at
        // index 2 qualifies it is recorded as 3, and after the insert at 2 it sits at index 3.
        resp.positionList.forEachIndexed { index, bean ->
            val pos = index + 1
            if (CommunityStrategyHelper.isCatalogueItemView(bean.itemType) && !bean.xCatalogueName.isBlank()) {
                val catalogueItem = CommunityStrategyCatalogueItemBean()
                catalogueItem.catalogueName = bean.xCatalogueName
                catalogueItem.cataloguePosition = pos
                catalogueItem.to_ass_id = CommunityAssReportHelper.getAssId(bean)
                catalogueItem.itemType = 1002
                catalogueBeans.catalogues.add(catalogueItem)
                if (firstPosition == -1) {
                    firstPosition = index
                }
            }
        }
        if (firstPosition != -1 && catalogueBeans.catalogues.isNotEmpty()) {
            resp.positionList.add(
                firstPosition,
                catalogueBeans
            )
        }

        // 发通知
        resourcePositionResp.postValue(resp)
    }

    /**
     * A usable app detail needs a positive apkId or a non-empty package name; an empty reqId falls
     * back to backupReqId.
     */
    private fun dealInstallFloat(resp: StrategyGuideDetailResp) {
        if (resp.appDetail != null && !(resp.appDetail!!.apkId <= 0 && resp.appDetail!!.pName.isNullOrEmpty())) {
            reqId = resp.appDetail!!.reqId.ifEmpty {
                resp.backupReqId
            }
        }
    }

    /**
     * Walks backwards so that removeAt does not shift the indexes still to be visited.
     */
    private fun dealMessageData(resp: StrategyGuideDetailResp) {
        val resourcePositionList = resp.resourcePositionList
        if (resourcePositionList != null) {
            for (index in resourcePositionList.size - 1 downTo 0) {
                val item = resourcePositionList[index]
                if (item.resourceType == 5) {
                    resp.topicPositionList?.forEach {
                        // topicIndex was set to the item's place in resourcePositionList by
                        // setResourcePositionIndex, before dealData removed the type 1 positions,
                        // and it is matched against the topic list's positionIndex.
                        if (it.positionIndex == item.topicIndex) {
                            // A matched topic with an empty or null topic list removes the whole
                            // type 5 position.
                            if (it.forumTopicList.isNullOrEmpty()) {
                                resourcePositionList.removeAt(index)
                            }

                            // Each post becomes a type 5 message row carrying the position's
                            // catalogue name and ass id, with isMore set to 0 and isVideo set to 1
                            // or 0.
                            it.forumTopicList?.let {
                                val messageItems = ArrayList<CommunityStrategyMessageItemBean>()
                                val assId = CommunityAssReportHelper.getAssId(item)
                                it.forEach { messageItem ->
                                    val messageItemBean = CommunityStrategyMessageItemBean()
                                    messageItemBean.postBean = messageItem
                                    messageItemBean.assName = item.xCatalogueName
                                    messageItemBean.assId = assId
                                    messageItemBean.isMore = 0
                                    messageItemBean.isVideo =
                                            if (CommunityAssHelper.isVideoPost(
                                                            messageItem
                                                    )
                                            ) 1 else 0
                                    messageItemBean.itemType = 5
                                    messageItems.add(messageItemBean)
                                }
                                item.messageItemBeanList = messageItems
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each type 5 position its index, and fills the type 6 items that use tag show type 2
     * with the topics whose resourceItemId matches the item id.
     */
    private fun setResourcePositionIndex(dataOri: StrategyGuideDetailResp) {
        dataOri.resourcePositionList?.forEachIndexed { index, data ->
            if (data.resourceType == 5) {
                data.topicIndex = index
            } else if (data.resourceType == 6) {
                data.resourcePositionItem?.forEach { posItem ->
                    if (posItem.contentTagShowType == 2) {
                        dataOri.topicPositionList?.forEach { topicItem ->
                            if (!topicItem.resourceItemId.isNullOrEmpty() && topicItem.resourceItemId == posItem.id) {
                                // Any earlier topics are cleared before the matched ones are
                                // added; a null list stays null and so stays empty.
                                posItem.forumTopicList?.clear()
                                // Each matched topic is stamped with the owning position's ass id
                                // and name and with the item id as tagId before it is copied in.
                                topicItem.forumTopicList?.forEach { topic ->
                                    topic.assId = CommunityAssReportHelper.getAssId(data)
                                    topic.assName = data.xCatalogueName
                                    topic.tagId = posItem.id
                                }
                                if (!topicItem.forumTopicList.isNullOrEmpty()) {
                                    posItem.forumTopicList?.addAll(topicItem.forumTopicList!!)
                                }
                            }
                        }
                    }
                }
                // Drops type 6 items that use show type 2 and ended up with no topics; items of
                // other show types are kept whatever they hold.
                data.resourcePositionItem =
                        data.resourcePositionItem?.filter { posItem ->
                            !posItem.forumTopicList.isNullOrEmpty() || posItem.contentTagShowType != 2
                        }
                        ?.toCollection(ArrayList())
            }
        }
    }

    /**
     * Returns null before dealData has run or when the header has no items, as with the bare
     * fallback header.
     */
    fun getTitleItemData(): ResourcePositionItemBean? {
        return titleData?.resourcePositionItem?.getOrNull(0)
    }

    /**
     * dealData always runs off the main thread here, which is why it publishes with postValue.
     */
    fun getStrategyGuideDetail(forumId: String) {
        val strategyDetail = PreLoadCommunityData.getStrategyGuideDetail(forumId)
        // The preloaded object is serialized and parsed back into a StrategyGuideDetailResp; a
        // null result sends the call to the network path.
        val resp = GsonUtil.fromJson(GsonUtil.toJson(strategyDetail), StrategyGuideDetailResp::class.java)
        if (resp != null) {
            // On this path the page is set to CONTENT after dealData finishes, without checking
            // whether resourcePositionList is empty.
            viewModelScope.launch(Dispatchers.Default) {
                dealData(resp)
                pageStateLiveData.postValue(PageState.CONTENT)
            }
        } else {
            requestData(
                block = {
                     mRepository.getStrategyGuideDetail(forumId)!!
                },
                getListDataType = GetListDataType.PAGE_REFRESH,
                dealData = { result ->
                    val data = result.data
                    if (data != null && !data.resourcePositionList.isNullOrEmpty()) {
                        // On this path the request's reqId becomes the fallback that
                        // dealInstallFloat uses when the app detail's reqId is empty.
                        data.backupReqId = result.reqId
                        dealData(data)
                    } else {
                        // A null body or an empty position list shows the empty state, and
                        // dealData is not called.
                        pageStateLiveData.postValue(PageState.EMPTY)
                    }
                }
            )
        }
    }

    /**
     * The body is empty, so calling it does nothing here beyond whatever the GCVarReportPoint
     * annotation attaches to the call.
     */
    @GCVarReportPoint(eventId = "88108717703")
    fun reportFloatClick(
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: String?,
            current_page_id: String?,
            from_page_code: String?,
            from_page_id: String?,
            from_ass_id: String?,
            app_package: String?,
            app_id: String?,
            app_version: String?,
            forum_id: String?,
            ass_id: String?,
            trackingParameter: String?,
    ) {
    }

    fun setAppDetailInfo(appDetailInfo: AppDetailInfoBean?) {
        this.mAppDetailInfo = appDetailInfo
    }

    /**
     * The first and current page ids and the from page id are sent as empty strings, and a null
     * mAppDetailInfo turns app_id and app_version into the string "null".
     */
    fun reportFloatDownloadClick() {
        reportFloatClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.COMMUNITY_STRATEGY.code,
            "",
            "",
            ReportArgsHelper.from_page_code,
            "",
            ReportArgsHelper.from_ass_id,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString(),
            forumId,
            "F177",
            mAppDetailInfo?.channelInfo,
        )
    }

    @GCVarReportPoint(eventId = "88108717702")
    fun reportFloatExposure(
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: String?,
            current_page_id: String?,
            from_page_code: String?,
            from_page_id: String?,
            from_ass_id: String?,
            app_package: String?,
            app_id: String?,
            app_version: String?,
            forum_id: String?,
            ass_id: String?,
            button: String?,
            trackingParameter: String?,
    ) {
    }

    /**
     * Sends the same arguments as reportFloatDownloadClick, plus the current value of button.
     */
    fun reportFloatDownloadExposure() {
        reportFloatExposure(
            ReportArgsHelper.first_page_code,
            ReportPageCode.COMMUNITY_STRATEGY.code,
            "",
            "",
            ReportArgsHelper.from_page_code,
            "",
            ReportArgsHelper.from_ass_id,
            mAppDetailInfo?.pName,
            mAppDetailInfo?.apkId.toString(),
            mAppDetailInfo?.verCode.toString(),
            forumId,
            "F177",
            button,
            mAppDetailInfo?.channelInfo,
        )
    }

    /**
     * 攻略指南访问上报
     */
    @GCVarReportPoint(eventId = "8810870001")
    fun reportStrategyVisit(
            forum_id: String?,
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: String?,
            current_page_id: String?,
            app_package: String?,
            app_id: String?,
            app_version: String?,
            from_page_code: String?,
            from_page_id: String?,
            from_ass_id: String?,
    ) {
    }
}
