/*
 * ViewModel for a wish-list screen that uploads images and adds, deletes and loads wish-list
 * entries, publishing each outcome to its own LiveData. Add, delete and load go through the base
 * class's requestData, which takes a lambda that calls mRepository, a requestError handler and a
 * dealData handler. A response is published only when its errorCode is 0; any other code is only
 * logged. Image upload skips the repository and calls IUpload directly.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.UploadImageBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.response.WishListResp
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

import java.io.File

import unnamed.MiscHelpers
import unnamed.NetworkLoggerHelper

class MyWishListViewModel(application: Application) :
    BaseDataViewModel<MyWishListRepository>(application) {

    private val TAG = MyWishListViewModel::class.java.simpleName

    /**
     * The add, load and delete operations each pair a success LiveData, which gets a response
     * whose errorCode is 0, with an error LiveData, which gets the RequestErrorException passed to
     * requestError.
     */
    val addWishListLiveData: MutableLiveData<BaseResponseInfo> =
        MutableLiveData<BaseResponseInfo>()

    val addWishListLiveDataError: MutableLiveData<RequestErrorException> =
        MutableLiveData<RequestErrorException>()

    val wishListResp: MutableLiveData<WishListResp> = MutableLiveData<WishListResp>()

    val wishListRespError: MutableLiveData<RequestErrorException> =
        MutableLiveData<RequestErrorException>()

    val wishListError: MutableLiveData<RequestErrorException> =
        MutableLiveData()

    val deleteWishListResp: MutableLiveData<BaseResponseInfo> = MutableLiveData<BaseResponseInfo>()

    val deleteWishListRespError: MutableLiveData<RequestErrorException> =
        MutableLiveData<RequestErrorException>()

    /**
     * Observers must handle null here, because one of the upload callbacks stores null instead of
     * a bean.
     */
    val addUploadImageUrl = MutableLiveData<UploadImageBean?>()


    /**
     * 上传图片
     */
    fun addUploadImage(file: File) {
        NetRequestFactory
            .create<IUpload>()
            .uploadImage(file, {
                // The first callback clears the value to null, and the second stores the returned
                // UploadImageBean.
                addUploadImageUrl.value = null
            }, {
                addUploadImageUrl.value = it
            })
    }

    /**
     * 添加愿望单
     */
    fun addWishList(
        wishApkName: String,
        desc: String,
        isInstall: Boolean,
        pics: List<String>
    ) {
        // Each requestError lambda here returns true after storing the exception; requestData
        // decides what that return value means.
        requestData({
            mRepository.addWishListRequest(wishApkName, desc, isInstall, pics)
        }, requestError = {
            addWishListLiveDataError.value = it
            true
        }, dealData = {
            if (it.errorCode == 0) {
                // The page is switched to CONTENT before the response is posted, so observers of
                // addWishListLiveData see the content state already set.
                pageStateLiveData.value = BaseViewModel.PageState.CONTENT
                addWishListLiveData.postValue(it)
            } else {
                NetworkLoggerHelper.logErrorInt(
                    "deleteWishListResp error, resp.errorCode == ",
                    it.errorCode,
                    TAG
                )
            }
        })
    }

    fun deleteWishList(wishIds: List<Int>) {
        requestData({
            // The loading state is set with postValue, which LiveData accepts from any thread,
            // inside the request lambda, so it changes only once the request actually starts.
            pageStateLiveData.postValue(BaseViewModel.PageState.LOADING)
            mRepository.deleteWishList(wishIds)
        }, requestError = {
            deleteWishListRespError.postValue(it)
            if (it.errCode == 1000) {
                GCLog.e(TAG, "beansLiveData error, errorMsg = ${it.message}")
                toastResLiveData.value = R.string.delete_fail

            } else {
                MiscHelpers.logErrorWithInt(
                    "beansLiveData api error, errorCode = ",
                    it.errCode,
                    " errorMsg = ",
                    it.errMsg,
                    TAG
                )
                toastResLiveData.value = R.string.delete_fail
            }
            true
        }, dealData = {
            if (it.errorCode == 0) {
                pageStateLiveData.value = BaseViewModel.PageState.CONTENT
                deleteWishListResp.postValue(it)
            } else {
                NetworkLoggerHelper.logErrorInt(
                    "deleteWishListResp error, resp.errorCode == ",
                    it.errorCode,
                    TAG
                )
            }
        })
    }

    /**
     * Unlike add and delete, loading never sets the page state to CONTENT here; it passes
     * PAGE_REFRESH as the list data type to requestData.
     */
    fun getWishList() {
        requestData({
            mRepository.getWishList()
        }, requestError = {
            wishListRespError.postValue(it)
            true
        }, dealData = {
            if (it.errorCode == 0) {
                wishListResp.postValue(it)
            } else {
                NetworkLoggerHelper.logErrorInt(
                    "wishListResp error, resp.errorCode == ",
                    it.errorCode,
                    TAG
                )
            }
        }, getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

}
