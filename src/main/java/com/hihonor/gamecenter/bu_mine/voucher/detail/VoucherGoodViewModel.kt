/*
 * Loads goods for a coupon scope from the repository and publishes them through goodsListResp, or
 * switches the page state. The request only runs when the game-assistant package's meta-data flag
 * is true. Otherwise the page is set to content and null is posted, so observers must accept a
 * null list.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.response.AvaliableGoodsList
import com.hihonor.gamecenter.base_net.response.AvaliableGoodsListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.utils.MetaUtil

class VoucherGoodViewModel(application: Application) :
    BaseDataViewModel<VoucherDetailRepository>(application) {
    /**
     * A plain pass-through property; nothing in this class reads or writes it.
     */
    var totalCount = 0
        get() = field
        set(value) {
            field = value
        }
    val goodsListResp: MutableLiveData<AvaliableGoodsList> = MutableLiveData()
    fun getGoodsList(
        getListDataType: BaseDataViewModel.GetListDataType,
        subBizType: Int
    ) {
        // Reads a boolean meta-data entry from the named package, falling back to false when it is
        // not found.
        val accelFlag = MetaUtil.getBooleanMetaData(
            "com.hihonor.gameassistant",
            "SUPPORT_ACCEL_PAYMENT",
            false
        )
        if (accelFlag) {
            // The cache parameter is ignored, and subBizType is sent as its decimal string.
            requestData(
                { param: NetCacheParam? ->
                    mRepository.CouponScopeGoodsPageQry(subBizType.toString())
                },
                dealData = { result: AvaliableGoodsListResp ->
                    val list = result.data
                    if (list?.products?.isNotEmpty() == true || !isPullOrPageRefresh(
                            getListDataType
                        )
                    ) {
                        goodsListResp.postValue(list)
                    } else {
                        pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                    }
                },
                getListDataType = getListDataType
            )
        } else {
            // Without the flag, no request is made.
            pageStateLiveData.value = BaseViewModel.PageState.CONTENT
            goodsListResp.postValue(null)
        }
    }
}
