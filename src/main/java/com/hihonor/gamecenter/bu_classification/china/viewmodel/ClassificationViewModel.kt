/*
 * Loads a two-level game classification screen: first the second-level labels for a page id, then
 * the apps and sub-category list for the selected label. Results, page states and tab resets are
 * published through LiveData. getSecondClassification must have delivered labels first, because
 * both third-level loaders read the selected label from secondClassificationLiveData's current
 * value and return early without it. Third-level results are reused from cacheThirdClassification,
 * keyed by label id, and refreshCacheThirdClassification patches download info inside those cached
 * results. Paging fields are shared by the category loader and the reset methods.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.i_categorize.CategorizeReqImpl
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.request.ClassificationSecondReq
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdCategoryResp
import com.hihonor.gamecenter.base_net.response.ClassificationThirdResp
import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel.PageState
import com.hihonor.gamecenter.bu_classification.china.repository.ClassificationRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

class ClassificationViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {

    companion object {
        const val TAG: String = "ClassificationViewModel"
    }

    /**
     * Sent with every classification request and also used as the key into the repository's
     * second-level cache, so setPageId should run before getSecondClassification.
     */
    private var mPageId: Long = 0
    /**
     * Starts at -1, so no label is selected yet; getOrNull(-1) yields null and both third-level
     * loaders return early.
     */
    private var selectedPosition: Int = -1
    var selectPosition: Int
        get() = selectedPosition
        set(value) {
            // Assigning the index already selected returns here, so re-selecting the current tab
            // neither resets paging nor posts a tab click.
            if (selectedPosition == value) return
            selectedPosition = value
            processThirdClassification()
        }
    var categoryPosition: Int = 0
    var categoryNameList: MutableList<String> = mutableListOf()
    var categoryList: MutableList<ClassificationSecondResp.LabelBean> = mutableListOf()
    var existNextPage: Boolean = false
    /**
     * Offset passed as the start argument of the category request; both reset methods set it back
     * to 0.
     */
    var start: Int = 0
    /**
     * Passed with the category request and cleared to null together with start by both reset
     * methods.
     */
    var cursorId: Long? = null
    internal val secondClassificationLiveData = MutableLiveData<ClassificationSecondResp>()
    internal val categoryListLiveData = MutableLiveData<ThirdClassificationResult>()
    private var mExpand: Int = 0
    val clickTabLiveData = MutableLiveData<Boolean>()
    var intent: Intent? = null
    internal val thirdClassificationLiveData = MutableLiveData<ThirdClassificationResult>()

    internal val thirdClassificationPageStateLiveData = MutableLiveData<PageState>()

	/**
	 * A hit whose data is non-empty is shown by both third-level loaders without any request.
	 */
	internal val cacheThirdClassification = ConcurrentHashMap<Long, ThirdClassificationResult>()

	/**
	 * Returns true for the completed, installed, installing, install-failed and canceled download
	 * states, and false for any other status value.
	 */
	private fun isCompleted(status: Int): Boolean {
		return (status == DownloadStatus.COMPLETED.status) ||
				(status == DownloadStatus.INSTALLED.status) ||
				(status == DownloadStatus.INSTALLING.status) ||
				(status == DownloadStatus.INSTALL_FAILED.status) ||
				(status == DownloadStatus.CANCELED.status)
	}

    /**
     * Selecting a label only clears paging and sub-category state here; it starts no request
     * itself.
     */
    private fun processThirdClassification() {
        resetPage()
    }

	private var mSecondLabelId: Long = 0

	fun getSecondClassification(): Unit {
		requestData(

			// 构建业务请求对象。
			// 优先返回内存缓存中的二级分类数据，缓存为空时发出网络请求
			block = { cacheParam: NetCacheParam? ->
				val classificationSecondResp = ClassificationRepository.classificationSecondRespPageId[mPageId]
				if (classificationSecondResp?.data != null && classificationSecondResp.data?.isNotEmpty() == true) {
					LogRegistryHelper.logInfoLong("${TAG} getSecondClassification() cache ", mPageId, TAG)
					classificationSecondResp
				} else {
					// The two log lines tell apart a missing cache entry from one whose data list
					// is null or empty; both fall through to the network request.
					if (classificationSecondResp == null) {
						GCLog.i(TAG, "${TAG} getSecondClassification() classificationSecondResp is null")
					} else {
						GCLog.i(TAG, "${TAG} getSecondClassification() classificationSecondResp getData is null")
					}

					(CategorizeReqImpl.singleton as ICategorizeV2).getClassificationSecondListV2(ClassificationSecondReq().apply {
						this.pageId = mPageId
					})
				}
			},
			// 请求类型
			getListDataType = GetListDataType.PAGE_REFRESH,
			// 请求异常时显示空页面
			requestError = {
				pageStateLiveData.postValue(PageState.EMPTY)
				true
			},

			// 处理返回的数据
			dealData = { result: ClassificationSecondResp? ->
				val appInfoList = result?.data
				if (result == null ||appInfoList.isNullOrEmpty()) {
					GCLog.i(TAG, "${TAG} getSecondClassification() dealData getData is null")
					// Whether the result came from cache or network, an empty label list shows the
					// empty page and leaves secondClassificationLiveData at its previous value.
					pageStateLiveData.postValue(PageState.EMPTY)
				} else {
					secondClassificationLiveData.postValue(result)
				}
			},
		)
	}

    fun getThirdClassificationAppList() {
		// If no labels are loaded, or selectedPosition is out of range, this returns before
		// LOADING is posted.
		val secondLabelBeanList = secondClassificationLiveData.value?.data ?: return
		val secondLabelBean = secondLabelBeanList.getOrNull(selectedPosition) ?: return
		val labelId = secondLabelBean.labelId

		thirdClassificationPageStateLiveData.postValue(PageState.LOADING)

		val cacheData = cacheThirdClassification[labelId]
		if (cacheData != null) {
			// 命中内存缓存时直接使用缓存数据
			val data = cacheData.data
			// Any cache entry ends the call at the return below; only non-empty data is published.
			if (!data.isNullOrEmpty()) {
				// viewModelScope runs on the main dispatcher, where LiveData.value may be assigned
				// directly.
				viewModelScope.launch {
					thirdClassificationLiveData.value = cacheData
				}
			}
			return
		}

		// Captured so dealData can drop a late response, e.g. a request for position 2 that
		// returns after selectedPosition has become 3.
		val position = selectedPosition

		requestData(

				block = { cacheParam: NetCacheParam? ->
					val localList = GetAppInfoRepository.getInstalledPackages()
					(CategorizeReqImpl.singleton as ICategorizeV2).getClassificationThirdListV2(mPageId, labelId, BaseConfigMonitor.marketId, localList)
				},
				requestError = {
					thirdClassificationPageStateLiveData.postValue(PageState.RETRY)
					true
				},

				dealData = { result: ClassificationThirdResp ->
					if (selectedPosition == position) {
						loadThirdClassificationAppList(result, position, labelId)
					}
				})
    }

    /**
     * Sets categoryListLiveData.value directly, so it must be called on the main thread; the
     * setter of selectPosition reaches it through processThirdClassification.
     */
    fun resetPage() {
        categoryNameList = mutableListOf()
        categoryList = mutableListOf()
        categoryPosition = 0
        start = 0
        existNextPage = false
        cursorId = null
        clickTabLiveData.postValue(true)
        categoryListLiveData.value = null
    }

    /**
     * Resets only the paging fields, keeping the category names, list and position, so the next
     * request starts from the first page of the same category.
     */
    fun resetPageCategory() {
        start = 0
        existNextPage = false
        cursorId = null
    }

    fun selectAllCategories() {
        processThirdClassification()
    }

    fun getThirdClassificationCategoryAppList(
        selectedLabelId : Long,
        pageState: PageState,
        getListDataType: GetListDataType
    ) {
		// A labelId of -1 means using the currently selected second-level label, so the parameter
		// is shadowed to allow replacing it.
		var selectedLabelId = selectedLabelId
		// Cursor, start and position are read before the request, so the lambdas use this call's
		// values even if the paging fields change meanwhile.
		val currentCursorId = cursorId
		val currentStart = start
		val position = selectedPosition

		if (selectedLabelId == -1L) {
			val labelList = secondClassificationLiveData.value?.data ?: return
			val label = labelList.getOrNull(position) ?: return
			selectedLabelId = label.labelId
		}

		// Only DEFAULT loads consult the cache; any other list type always goes to the network
		// with the captured start and cursor.
		if (getListDataType == GetListDataType.DEFAULT) {
			thirdClassificationPageStateLiveData.postValue(pageState)
			val cacheData = cacheThirdClassification[selectedLabelId]
			if (cacheData != null) {
				val data = cacheData.data
				if (!data.isNullOrEmpty()) {
					val categoryData = cacheData.labelList
					// The category list is updated only when the cached labelList is non-empty, so
					// an empty one leaves the previous list shown.
					if (!categoryData.isNullOrEmpty()) {
						categoryListLiveData.value = cacheData
					}

					viewModelScope.launch {
						thirdClassificationLiveData.value = cacheData
					}
				}
				return
			}
		}

		val labelId = selectedLabelId

		requestData(

			block = { cacheParam: NetCacheParam? ->
				val localList = GetAppInfoRepository.getInstalledPackages()
				(CategorizeReqImpl.singleton as ICategorizeV2).getClassificationThirdCategoryListV2(mPageId, labelId.toString(), BaseConfigMonitor.marketId, localList, currentStart, currentCursorId)
			},
			getListDataType = getListDataType,
			requestError = {
				thirdClassificationPageStateLiveData.postValue(PageState.RETRY)
				true
			},

			dealData = { result: ClassificationThirdCategoryResp ->
                if (selectedPosition == position) {
                    // The next cursor is taken from this response rather than from the cursorId
                    // field.
                    loadThirdClassificationPage(result, position, result.data?.cursorId, labelId, getListDataType)
                }
			})
    }

    /**
     * Walks every cached result and each item's app list. Apps whose packageName equals
     * refreshBean.pkgName get their download info synced, and also get refreshBean.downloadState
     * when it is non-null. An exception stops the rest of the walk and is only logged.
     */
    suspend fun refreshCacheThirdClassification(refreshBean: AssemblyRefreshBean) {
        val error = runCatching {
            for (entry in cacheThirdClassification.entries) {
                val data = entry.value.data ?: continue
                for (item in data) {
                    val appList = item.ass?.appList ?: continue
                    for (appInfo in appList) {
                        if (refreshBean.pkgName == appInfo.packageName) {
                            // 同步缓存中应用的下载安装信息
                            DownloadInstallDataConvertHelper.syncItemAppInfo(appInfo, intent = intent)
                            val downloadState = refreshBean.downloadState
                            if (downloadState != null) {
                                appInfo.downloadState = downloadState
                            }
                        }
                    }
                }
            }
        }.exceptionOrNull()
        if (error != null) {
            LogRegistryHelper.logError("refreshCacheThirdClassification ->", error.message, TAG)
        }
    }

    fun getSecondClassificationLiveData(): MutableLiveData<ClassificationSecondResp> {
        return secondClassificationLiveData
    }

    fun getCategoryListLiveData(): MutableLiveData<ThirdClassificationResult> {
        return categoryListLiveData
    }

    fun getThirdClassificationLiveData(): MutableLiveData<ThirdClassificationResult> {
        return thirdClassificationLiveData
    }

    fun getThirdClassificationPageStateLiveData(): MutableLiveData<PageState> {
        return thirdClassificationPageStateLiveData
    }

    /**
     * The Int page id is widened to Long, the type used for requests and as the cache key.
     */
    fun setPageId(pageId: Int) {
        mPageId = pageId.toLong()
    }

	fun getSecondLabelId(): Long {
		return mSecondLabelId
	}

	fun setSecondLabelId(secondLabelId: Long) {
		mSecondLabelId = secondLabelId
	}

	/**
	 * Returns the value stored by setExpand; no other method here reads or changes it.
	 */
	fun getExpand(): Int {
		return mExpand
	}

	fun setExpand(expand: Int) {
		mExpand = expand
	}
}
