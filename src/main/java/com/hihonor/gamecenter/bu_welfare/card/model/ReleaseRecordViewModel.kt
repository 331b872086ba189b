/*
 * Fetches paged coupon and gift release records through the repository and exposes them as
 * LiveData. Each fetch calls requestData with the repository's current page index. When a refresh
 * returns no records, the page state is set to EMPTY. Otherwise the list is posted and a load-more
 * flag is updated for that record type. A failed request sets the page state to RETRY.
 */
package com.hihonor.gamecenter.bu_welfare.card.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.CouponRecord
import com.hihonor.gamecenter.base_net.response.GiftRecord
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.repository.ReleaseRecordRepository
import org.koin.core.component.KoinComponent

class ReleaseRecordViewModel(application: Application) :
    BaseDataViewModel<ReleaseRecordRepository>(application), KoinComponent {
    val mCouponRecordLiveData = MutableLiveData<List<CouponRecord>>()
    val mGiftRecordLiveData = MutableLiveData<List<GiftRecord>>()

    /**
     * Both flags start true, and each successful coupon or gift fetch that posts a list rewrites
     * the matching flag.
     */
    var mCouponLoadMore: Boolean = true
    var mGiftLoadMore: Boolean = true

    fun getCouponRecordInfo(getListDataType: GetListDataType = GetListDataType.PAGE_REFRESH) {
        requestData(block = {
            mRepository.getCouponRecordInfo(mRepository.loadPageIndex)
        }, getListDataType = getListDataType, requestError = { onCouponRequestError(it) }, dealData = {
            if (getListDataType != GetListDataType.LOAD_MORE && it.data?.list.isNullOrEmpty()) {
                pageStateLiveData.value = PageState.EMPTY
            } else {
                // a full page means more records may follow
                mCouponLoadMore =
                    (it.data?.list?.size ?: 0) == mRepository.loadPageSize
                mCouponRecordLiveData.postValue(it.data?.list)
            }
        })
    }


    /**
     * The exception is not read, and the handler returns true to requestData.
     */
    private fun onCouponRequestError(e: RequestErrorException): Boolean {
        pageStateLiveData.value = PageState.RETRY
        return true
    }

    private fun onGiftRequestError(e: RequestErrorException): Boolean {
        pageStateLiveData.value = PageState.RETRY
        return true
    }

    fun getGiftRecordInfo(getListDataType: GetListDataType = GetListDataType.PAGE_REFRESH) {
        requestData(block = { mRepository.getGiftRecordInfo(mRepository.loadPageIndex) },
            getListDataType = getListDataType,
            requestError = { onGiftRequestError(it) },
            dealData = {
                if (getListDataType != GetListDataType.LOAD_MORE && it.data?.list.isNullOrEmpty())
                    pageStateLiveData.value = PageState.EMPTY
                else {
                    // This is the same full-page rule as for coupons, but kept in a separate flag
                    // so each record list pages on its own.
                    mGiftLoadMore = (it.data?.list?.size ?: 0) == mRepository.loadPageSize
                    mGiftRecordLiveData.postValue(it.data?.list)
                }
            })
    }
}
