/*
 * Loads the posts for a community resource position's "more" page and prepares its hero tag data.
 * getDataList picks the source: the user id list if it is set, otherwise the tag id list that
 * initCardtagIdList fills from the selected items' third-level tags. Each response goes through
 * requestData. The posts are then wrapped into display items stored in messageList and posted to
 * topicListResp. doHeroData separately labels the selected tab's third-level tags and publishes
 * the resource position to resourcePositionResp. The ass, tag and resource position fields are
 * read when each response arrives, so they must be set before loading.
 */
package com.hihonor.bu_community.forum.assmore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.bu_community.forum.repository.CommunityStrategyMoreRepository
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ThreeTagRespBean
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp
import com.hihonor.gamecenter.base_net.response.StrategyMessageTopicListResp
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState

/**
 * 社区资源位更多
 */
class CommunityMoreListDataViewModel(application: Application) :
    BaseDataViewModel<CommunityStrategyMoreRepository>(application) {

    val topicListResp = MutableLiveData<StrategyMessageTopicListResp>()
    /**
     * Starts as an empty list, not null. getDataList uses it only when userIdList is null and this
     * list has entries.
     */
    var tagIdList: MutableList<String>? = mutableListOf() //三级标签id
    /**
     * When this is non-null it takes priority over tagIdList, even if it is empty.
     */
    var userIdList: MutableList<String>? = null
    var assId: String? = null
    var assName: String? = null
    var resourcePositionBean: ResourcePositionBean? = null
    var isSingleHero: Boolean = false

    val resourcePositionResp = MutableLiveData<StrategyGuideDetailResp>()
    val CONTENT_SHOW_TYPE_HERO = 1
    val CONTENT_SHOW_TYPE_CARD = 2
    var threeTagId: String = ""
    var threeTagName: String = ""
    var assPos: String? = null

    private fun getTopicByUserIdList(getListDataType: GetListDataType) {
        requestData({
            // getDataList calls this only after checking that userIdList is non-null, and the !!
            // relies on that order.
            mRepository.getTopicByUserIdList(userIdList!!)
        }, false, 0L, getListDataType, dealData = {
            if (isPullOrPageRefresh()) {
                // On a pull or page refresh, an empty first page sets EMPTY and returns before
                // posting, so topicListResp is not updated. On load-more, an empty result is still
                // posted.
                if (it.dataList.isNullOrEmpty()) {
                    pageStateLiveData.value = PageState.EMPTY
                    return@requestData
                }
            }
            dealTopicList(it)
            runInMainThread {
                topicListResp.postValue(it)
            }
        })
    }

    private fun getTopicByTagIdList(getListDataType: GetListDataType) {
        tagIdList?.let {
            requestData({
                mRepository.getTopicByTagList(tagIdList!!)
            }, false, 0L, getListDataType, dealData = {
                if (isPullOrPageRefresh()) {
                    if (it.dataList.isNullOrEmpty()) {
                        // For resource type 6 an empty refresh keeps the page in CONTENT instead
                        // of showing the empty state.
                        if (isShowLoading()) {
                            pageStateLiveData.value = PageState.CONTENT
                        } else {
                            pageStateLiveData.value = PageState.EMPTY
                        }
                        return@requestData
                    }
                }
                dealTopicList(it)
                dealTopicCardList(it)
                runInMainThread {
                    topicListResp.postValue(it)
                }
            })
        }
    }

    /**
     * Each post in dataList becomes one item with itemType 5 and isMore 1, and isVideo is 1 or 0
     * depending on CommunityAssHelper. A null dataList still replaces messageList with an empty
     * list.
     */
    private fun dealTopicList(it: StrategyMessageTopicListResp) {
        val list: MutableList<BaseCommunityAssBean> = java.util.ArrayList()
        it.dataList?.forEach { bean ->
            val item = CommunityStrategyMessageItemBean()
            item.postBean = bean
            item.isMore = 1;
            item.isVideo = if (CommunityAssHelper.isVideoPost(bean)) {
                1
            } else {
                0
            }
            item.assName = assName
            item.assId = assId
            item.isSingleHero = isSingleHero
            item.threeTagId = threeTagId
            item.threeTagName = threeTagName
            item.itemType = 5
            list.add(item)
        }

        it.messageList = list
    }

    /**
     * Stamps every post with the resource position's ass id and catalogue name. tagId takes the id
     * of the selected item; if several are selected the last one wins, and if none is selected
     * tagId is left unchanged.
     */
    private fun dealTopicCardList(it: StrategyMessageTopicListResp) {
        it.dataList?.let {
            it.forEach { bean ->
                bean.assId = CommunityAssReportHelper.getAssId(resourcePositionBean)
                bean.assName = resourcePositionBean?.xCatalogueName
                resourcePositionBean?.resourcePositionItem?.forEach {
                    if (it.isSelected) {
                        bean.tagId = it.id
                    }
                }
            }
        }
    }

    /**
     * If userIdList is null and tagIdList is null or empty, no request is made and the page state
     * is left as it was.
     */
    fun getDataList(getListDataType: GetListDataType) {
        if (userIdList != null) {
            getTopicByUserIdList(getListDataType)
        } else if (tagIdList?.isNotEmpty() == true) {
            getTopicByTagIdList(getListDataType)
        }
    }

    private fun isShowLoading(): Boolean {
        resourcePositionBean?.let {
            // A null resourcePositionBean falls through to false, so only type 6 counts.
            return it.resourceType == 6
        }
        return false
    }

    fun initCardtagIdList(resourcePositionBean: ResourcePositionBean) {
        // Clearing first stops repeated calls from piling up ids, but duplicate ids across items
        // are not removed.
        if (!tagIdList.isNullOrEmpty()) {
            tagIdList?.clear()
        }

        // Only selected items that have tags contribute, and null third-level ids are skipped. For
        // example, one selected item with two second-level tags of two third-level tags each
        // yields four ids.
        val itemList = resourcePositionBean.resourcePositionItem?.filter {
            it.isSelected && !it.tagsResp.isNullOrEmpty()
        }

        itemList?.forEach { itemBean ->
            itemBean.tagsResp?.forEach { tagBean ->
                tagBean.secondTagResp?.forEach { secondBean ->
                    secondBean.threeTagResp?.forEach { threeBean ->
                        threeBean.threeTagId?.let { tagIdList?.add(it) }
                    }
                }
            }
        }
    }

    fun doHeroData(item: ResourcePositionBean) {
        val strategyGuideDetailResp = StrategyGuideDetailResp()
        if (item.resourceType == 6) {
            val dataList = mutableListOf<ThreeTagRespBean>()
            // An unset index of -1 becomes 0, and this changes the caller's bean. An index out of
            // range makes getOrNull return null, so no tags are processed.
            if (item.labelIndex == -1) {
                item.labelIndex = 0
            }
            val tagResp =
                item.resourcePositionItem?.getOrNull(item.labelIndex)?.tagsResp

            if (tagResp != null) {
                val bgColor = CommunityAssHelper.getPageBgColor(item)
                val rankId = item.resourcePositionItem?.getOrNull(item.labelIndex)?.id
                val rankName = item.resourcePositionItem?.getOrNull(item.labelIndex)?.tabs

                // Every third-level tag of the chosen tab is labelled in place with itemType 61,
                // the page background colour, the ass and rank ids and names, and isMore "0".
                item.resourcePositionItem?.getOrNull(item.labelIndex)?.tagsResp!!.forEach { tagBean ->
                    tagBean.secondTagResp!!.forEach { secondTag ->
                        if (!secondTag.threeTagResp.isNullOrEmpty()) {
                            secondTag.threeTagResp?.forEach {
                                it.itemType = 61
                                it.bgColor = bgColor
                                it.assId = CommunityAssReportHelper.getAssId(item)
                                it.assName = item.resourceName
                                it.rankId = rankId
                                it.rankName = rankName
                                it.assPos = assPos
                                it.isMore = "0"
                            }
                            dataList.addAll(secondTag.threeTagResp!!)
                        }
                    }
                }
            }
        }
        // The bean is added to a fresh response only if its resourcePositionList is non-null.
        // Assigning value rather than posting means this must run on the main thread.
        strategyGuideDetailResp.resourcePositionList?.add(item)
        resourcePositionResp.value = strategyGuideDetailResp
    }
}
