/*
 * Builds the item lists for an install-management screen. loadAppList marks the page as loading,
 * then on an IO coroutine clears both lists, refills them through loadAll, posts their sizes and
 * requests recommendations for the app-install scene. A successful response becomes recommendation
 * beans, padded to an even count and published on the main thread. Factory methods create marker
 * beans for header, empty, look-all, close-all, title and spacer rows. hasEmpty detects the empty
 * marker, and insertCompleteItem pushes a single bean to collectors through a shared flow.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.base_net.response.CommonRecommendResp
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class InstallManageViewModel(application: Application) :
    BaseBuViewModel<InstallManageRepository>(application) {
    val TAG = "InstallManageViewModel"

    /**
     * Because this is a copy-on-write list, code iterating it while the IO coroutine clears and
     * refills it works on a snapshot instead of throwing; mCompleteList is a plain list.
     */
    internal val mUnCompleteList = CopyOnWriteArrayList<AppManagerBean>()
    internal val mCompleteList = mutableListOf<AppManagerBean>()

    var unCompleteListLivedata = MutableLiveData<List<AppManagerBean>>()
    var completeListLivedata = MutableLiveData<List<AppManagerBean>>()
    var hotRecommendListLivedata = MutableLiveData<List<AppManagerBean>>()
    var unCompleteCountLivedata = MutableLiveData<Int>()
    var completeCountLivedata = MutableLiveData<Int>()

    /**
     * With the default configuration there is no replay and no buffer, so emit suspends until
     * every current subscriber has taken the item, and an item emitted with no collectors is lost.
     */
    var insertCompleteItemFlow = MutableSharedFlow<AppManagerBean>()

    val sceneId = RecommendPageScene.PAGE_SCENE_APP_INSTALL.sceneId
    var isFromDeepLink = false
    var intent: Intent? = null
    var isShowAllPause = false

    fun loadAppList() {
        // This uses setValue, which only works on the main thread, so loadAppList must be called
        // from the main thread.
        pageStateLiveData.value = BaseViewModel.PageState.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            // Both lists are cleared before loadAll, so repeated loads rebuild the lists instead
            // of appending duplicates.
            mUnCompleteList.clear()
            mCompleteList.clear()
            loadAll()
            // postValue is needed off the main thread; the sizes are read after loadAll returns,
            // e.g. 3 pending and 5 finished items post 3 and 5.
            unCompleteCountLivedata.postValue(mUnCompleteList.size)
            completeCountLivedata.postValue(mCompleteList.size)
            // Recommendations are requested only after the local lists are loaded and counted.
            getCommonRecommendAppList()
        }
    }

    fun getCommonRecommendAppList() {
        GCLog.i(TAG, "recommendView getCommonRecommendAppList")
        requestData(
            {
                val recommend = RecommendReqImpl.getSingleton() as IRecommend
                recommend.getRecommendAppListByPageScene(sceneId)
            }, getListDataType = getListDataType,
            requestError = { _: RequestErrorException -> true },
            dealData = {
                if (it.isSuccess()) {
                    GCLog.i(TAG, "recommendView load net ok start dealRecommendAppsData")
                    // Only successful responses reach this call, and false is passed as isCache to
                    // mark the data as coming from the network.
                    dealRecommendAppsData(it, false)
                }
            }
        )
    }

    private suspend fun dealRecommendAppsData(resp: CommonRecommendResp, isCache: Boolean) {
        val recommendSameSceneApps = resp.data?.appList
        // A null or empty app list returns early and leaves hotRecommendListLivedata at its
        // previous value.
        if (recommendSameSceneApps != null && recommendSameSceneApps.isNotEmpty()) {
            val newRecommendAppList = ArrayList<AppManagerBean>()
            val algoData = resp.data?.algoData

            // Each bean's index is its position in the response, and every app shares the same
            // attachInfo built from the response's algoData, along with the reqId and the current
            // intent.
            for ((index, appInfo) in recommendSameSceneApps.withIndex()) {
                val appManagerBean = AppManagerBean()
                appInfo.downloadEvenId = "8810102404"
                val sync = syncItemAppInfo(
                    appInfo,
                    attachInfo = TrackingChannelHelper.algoTraceIdDiv(
                        algoData?.algoTraceId,
                        algoData?.algoId,
                        algoData?.algoSceneId
                    ),
                    reqId = resp.reqId,
                    localAssId = "F24",
                    intent = intent
                )
                appManagerBean.appInfo = sync
                appManagerBean.index = index
                appManagerBean.itemViewType = 3018
                newRecommendAppList.add(appManagerBean)
            }

            if (newRecommendAppList.isNotEmpty()) {
                // The cast passes the same list instance rather than a copy, so any changes
                // initCardType makes to the items also appear in the list published below.
                @Suppress("UNCHECKED_CAST")
                initCardType(
                    itemList = newRecommendAppList as ArrayList<AssemblyInfoBean>,
                    itemType = 3018,
                    getListDataType = getListDataType.type
                )
            }

            // Pad to an even count so the two-column grid stays aligned
            if (newRecommendAppList.size % 2 != 0) {
                // The filler bean has no appInfo and takes the old size as its index, e.g. 5 apps
                // at indices 0–4 get a filler at index 5, giving 6 items.
                newRecommendAppList.add(
                    AppManagerBean().apply {
                        index = newRecommendAppList.size
                        itemViewType = 3018
                    })
            }

            // The switch to Main is required because LiveData.value may only be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                hotRecommendListLivedata.value = newRecommendAppList
            }
        }
    }

    /**
     * Each factory returns a new bean with only its view type set, so the adapter can show it as a
     * non-app row. Because the bean is new, inserting it more than once creates separate items.
     */
    fun addUnCompleteHeader(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3013
        }
    }

    fun addCompleteHeader(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3014
        }
    }

    fun addEmpty(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3017
        }
    }

    fun addLookAll(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3015
        }
    }

    fun addCloseAll(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3016
        }
    }

    fun addHotRecommendTitle(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3001
            // The title text is read from the application context when the method is called.
            assName = AppContext.appContext.getString(R.string.hot_recommend)
        }
    }

    fun addEmptySpace(): AppManagerBean {
        return AppManagerBean().apply {
            itemViewType = 3019
        }
    }


    /**
     * curSize and speed are copied once, so the bean does not follow later progress of the
     * download. The caller chooses the view type through type.
     */
    fun dealInfoTransfer(downloadInfoTransfer: DownloadInfoTransfer, type: Int): AppManagerBean {

        val bean = AppManagerBean()
        bean.appInfo = TransToAppInfoHelper.transAppInfo(downloadInfoTransfer)
        bean.curSize = downloadInfoTransfer.curSize
        bean.speed = downloadInfoTransfer.speed
        bean.itemViewType = type
        return bean

    }

    /**
     * Returns true as soon as an item carries the view type that addEmpty sets. An empty list
     * returns false.
     */
    fun hasEmpty(list: List<AssemblyInfoBean>): Boolean {
        if (list.isNotEmpty()) {
            for (assemblyBean in list) {
                if (assemblyBean.itemViewType == 3017) {
                    return true
                }
            }
            return false
        }
        return false
    }

    fun insertCompleteItem(item: AppManagerBean) {
        // Launching a coroutine means the caller returns before collectors receive the item, and
        // the emission is cancelled if the view model is cleared first.
        viewModelScope.launch { insertCompleteItemFlow.emit(item) }
    }
}
