package com.hihonor.gamecenter.bu_search

import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.InterveneAppBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AssociativeWordResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.compat.HonorDeviceUtils

class SearchAppViewModel : BaseAssemblyViewModel<BaseAssemblyRepository>() {

    companion object {
        const val DEFAULT_ATTACH_INDEX = 3
        const val DEFAULT_YOU_LIKE_INDEX = 2
        const val DELAY_TIME = 800L
        const val DOWNLOAD_RECOMMEND_REMOVE_DUPLICATION_NUM = 8
        const val FIXED = 16
        const val GIFT_RECEIVE_RETRY_MAX_COUNT = 3
        const val MAX_SHOW_ADD_WISH_LOCATION = 10
        private const val MAX_SHOW_HISTORY_SIZE = 10
        private const val MIN_SIZE_PAD_SHOW = 9
        private const val MIN_SIZE_PHONE_SHOW = 5
        const val TYPE_VERTICAL_MAYBE_LIKE = 101

        // Device type 1 gets the larger minimum size
        fun getShowWithMinSize(): Int {
            return if (HonorDeviceUtils.getDeviceType() == 1) MIN_SIZE_PAD_SHOW else MIN_SIZE_PHONE_SHOW
        }
    }

    private var clickSearchBarTime: Long = 0
    private var downloadRecommendAssData: SearchAssemblyInfoBean? = null
    private var isResultPageClickDownload: Boolean? = null
    /**
     * Null means no download-recommend position has been recorded for the current search. A new
     * search resets it to null.
     */
    private var lastSearchDownloadRecommendIndex: Int? = null
    private var mAssociativeWordResp: AssociativeWordResp? = null
    private var mFocusData: SearchAssemblyInfoBean? = null
    private var mInterveneAppBean: InterveneAppBean? = null
    private var mKeyWord: String? = null
    private var mLikeSearchData: SearchAssemblyInfoBean? = null
    private var mRelatedSearchesData: SearchAssemblyInfoBean? = null
    private var mReservationButtonStyle: String? = null
    private var mTransverseRecommendListDta: SearchAssemblyInfoBean? = null
    private var mWordSuggestionData: SearchAssemblyInfoBean? = null
    private var mZoomBannerData: SearchAssemblyInfoBean? = null
    private var preRequestActivationContent: Boolean = false
    private var reportAttachPageParamBean: ReportPageParamBean? = null
    private var reportRecommendPageParamBean: ReportPageParamBean? = null
    private var reportResultPageParamBean: ReportPageParamBean? = null
    private var searchActivityCreateTime: Long = 0
    private var searchHotWordsIndex: Int = 0
    private var searchResultHasNextPage: Boolean? = null
    private var start: Int = 0

    /**
     * Results gathered across pages. In this class it is cleared only when a new search starts.
     */
    private var mSearchResultAppList: MutableList<SearchAssemblyInfoBean> = ArrayList()

    private val associativeWordRespLiveData = MutableLiveData<List<SearchAssemblyInfoBean>>()

    private val searchAppRespLiveData = MutableLiveData<List<SearchAssemblyInfoBean>>()

    private val searchAppRespMoreLiveData = MutableLiveData<List<SearchAssemblyInfoBean>>()

    private val searchAppRecommendRespMoreLiveData = MutableLiveData<List<SearchAssemblyInfoBean>>()

    private val searchResultErrorLiveData = MutableLiveData<RequestErrorException>()

    private val searchAssociativeErrorLiveData = MutableLiveData<RequestErrorException>()

    private val mReceiveGiftLiveData = MutableLiveData<WelfareTakeGiftResp>()

    private val searchHistoryClickLiveData = MutableLiveData<SearchWordBean>()

    private var mRecommendAssemblies = MutableLiveData<List<SearchAssemblyInfoBean>>()

    private var mRefreshHotWord = MutableLiveData<List<SearchHotAppBean>>()

    private var downloadRecommendLiveData = MutableLiveData<SearchAssemblyInfoBean>()

    private var longitudinalRecommendDta: MutableList<SearchAssemblyInfoBean> = ArrayList()
    private var mYouLike = DEFAULT_YOU_LIKE_INDEX

    /**
     * Used by the no-argument and type-only overloads until a search word is passed in.
     */
    private var curSearchWordBean = SearchWordBean(6, "")
    private var isSearchDownloadRecommendFinish = true

    private var mAssociateSearchSlotNum = 3

    /**
     * Re-runs the current search word with a full reset, as if it were newly entered.
     */
    fun getSearchKeyList() {
        getSearchKeyList(curSearchWordBean)
    }

    /**
     * Starts a new search: the paging offset, accumulated results, download-recommend tracking and
     * focus data are reset before the first-page request.
     */
    fun getSearchKeyList(searchWordBean: SearchWordBean) {
        start = 0
        mSearchResultAppList.clear()
        lastSearchDownloadRecommendIndex = null
        isSearchDownloadRecommendFinish = true
        // Stored before the request so later calls through the type-only overload keep using this
        // word.
        curSearchWordBean = searchWordBean
        mFocusData = null
        getSearchKeyList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, searchWordBean)
    }

    /**
     * Reuses the current word without resetting start or the result list. Later pages continue
     * from the existing state instead of starting over.
     */
    fun getSearchKeyList(getListDataType: BaseDataViewModel.GetListDataType) {
        getSearchKeyList(getListDataType, curSearchWordBean)
    }

}
