/*
 * Runs AI query-word lookups and AI searches in IO-thread coroutines, keeping one job for each
 * kind so that a new call cancels the earlier one. Query-word responses are posted to
 * mAiQueryWordsLiveData, and a search is handed to AiSearchNewAiSearchRequest together with this
 * view model. stopAiSearch cancels the search job and then calls the package-level stop routine,
 * and onCleared cancels both jobs.
 */
package com.hihonor.gamecenter.bu_ai.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.base_net.i_ai.AiSearchReqImpl
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.request.AiQueryWordsReq
import com.hihonor.gamecenter.base_net.request.AiRequestSearchReq
import com.hihonor.gamecenter.base_net.response.AiQueryWordsResp
import com.hihonor.gamecenter.base_net.response.AiSearchResp
import com.hihonor.gamecenter.bu_ai.repository.AiSearchRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.NetworkLoggerHelper

class AiSearchDataViewModel(application: Application) : BaseDataViewModel<AiSearchRepository>(application) {

    companion object {
        private const val TAG = "AiSearchDataViewModel"
    }

    var mPreviousAiJob: Job? = null
    private var mQueryWordsJob: Job? = null

    val mAiSearchDataLivedata = MutableLiveData<AiSearchResp>()
    val mAiQueryWordsLiveData = MutableLiveData<AiQueryWordsResp>()

    var mRequestSearchAiBean: AiRequestSearchReq = AiRequestSearchReq()

    /**
     * AI 词库 查询
     */
    fun aiQueryWords(pkgName: String) {
        // Kept apart from the search job, so a running search can still be stopped or replaced.
        mQueryWordsJob?.cancel()
        // Each call creates its own scope, not bound to the view model, so only the stored Job and
        // onCleared can stop it.
        mQueryWordsJob = CoroutineScope(Dispatchers.IO).launch {
            val aiQueryWordReq = AiQueryWordsReq()

            aiQueryWordReq.packageName = pkgName
            NetworkLoggerHelper.logInfoConcat("aiQueryWords pkgName = ", pkgName, TAG)

            // Fails with a NullPointerException when no AI search service instance exists
            val aiQueryWordsResp = (AiSearchReqImpl.singleton as IAiSearch).getQueryWords(aiQueryWordReq)
            // postValue is needed because this runs on an IO thread, not the main thread.
            mAiQueryWordsLiveData.postValue(aiQueryWordsResp)
        }
    }

    /**
     * 新 ai， 开始 搜索！
     * @param currentResSearchAiResponseBean
     */
    fun newAiSearch(currentResSearchAiResponseBean: AiSearchItemBean?) {
        mPreviousAiJob?.cancel()
        // Read before launching, so a later change to the request bean does not alter the key of
        // the search already started.
        val curSearchKey = mRequestSearchAiBean.searchKey
        mPreviousAiJob = CoroutineScope(Dispatchers.IO).launch {
            AiSearchNewAiSearchRequest(curSearchKey, this@AiSearchDataViewModel, currentResSearchAiResponseBean).execute()
        }
    }

    /**
     * 停止搜索
     */
    fun stopAiSearch() {
        mPreviousAiJob?.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            // Fully qualified so it calls the package-level function; the bare name would resolve
            // to this method and recurse.
            com.hihonor.gamecenter.bu_ai.viewmodel.stopAiSearch()
        }
    }

    override fun onCleared() {
        mQueryWordsJob?.cancel()
        stopAiSearch()
        super.onCleared()
    }
}
