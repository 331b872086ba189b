/*
 * Uploads a batch of local images to a server as multipart posts and reports progress, completion
 * or failure through a listener. batchUpload resets the object's shared state and starts an IO
 * scope. awaitAllUpload then runs one upload per image that has no server URL and waits for all of
 * them. uploadImage stores the returned URL and id on success, retries through startRetry after a
 * thrown exception, and otherwise records an error code and cancels the scope, which makes
 * batchUpload report failure. The counters, completed list, error code, listener and scope all
 * live on this singleton, so a new batchUpload call resets them even while an earlier batch is
 * still running.
 */
package com.hihonor.bu_community.util

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.response.PostImageResp
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.LongAdder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.LogRegistryHelper

object UploadImageHelper {

    private const val TAG = "UploadImageHelper"

    /**
     * Error codes passed to onPublishFail alongside server error codes; -100 is the default that
     * batchUpload stores before any upload starts.
     */
    const val ERROR_CODE_UPLOAD_IMAGE_FAIL = -100
    const val ERROR_CODE_IMAGE_CANNOT_PARSED = -101
    const val ERROR_CODE_UPLOAD_DATA_LOST = -102

    /** 上传重试最大次数 **/
    private const val RETRY_MAX_COUNT = 3

    /** 已经上传的字节数统计 */
    private var mUploadedBytes = LongAdder()

    /** 上传失败的错误码 */
    private var mErrorCode: Int? = null

    /** 图片上传结果回调 */
    private var mListener: IImagePublishListener? = null

    /** 上传的IO协程 */
    private var mIoScope: CoroutineScope? = null

    /** key为位置索引，value为index位置对应的失败次数统计 */
    private val mRetryNumMap = ConcurrentHashMap<Int, LongAdder>()

    /** 上传完成的图片列表 **/
    private var uploadCompleteList = CopyOnWriteArrayList<PicFileBean>()

    /**
     * 上传图片
     * @param waitingUploadImageList 待上传的图片列表
     * @param imageType 上传的图片用途
     * @param listener 结果回调
     */
    fun batchUpload(
        waitingUploadImageList: List<PicFileBean>, imageType: String = "",
        listener: IImagePublishListener?,
    ) {
        // The listener is replaced before the network check, so an offline call still drops the
        // previous listener even though it fires no callback.
        mListener = listener
        if (!NetworkHelper.isNetAvailable()) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        mUploadedBytes.reset()
        mRetryNumMap.clear()
        uploadCompleteList.clear()
        // Preset so that a cancellation or exception without a more specific code is reported as
        // -100.
        mErrorCode = ERROR_CODE_UPLOAD_IMAGE_FAIL
        // The scope is stored so that cancelIoScope can stop it; that cancellation surfaces as an
        // exception from awaitAllUpload and lands in the catch below.
        CoroutineScope(Dispatchers.IO).also { mIoScope = it }.launch {
            try {
                awaitAllUpload(waitingUploadImageList, imageType)
                // Success needs one completed entry per input image. For example, three inputs
                // where one already had a server URL and two uploaded give 3 == 3.
                if (uploadCompleteList.size == waitingUploadImageList.size) {
                    mListener?.onPublishComplete(uploadCompleteList)
                } else {
                    mListener?.onPublishFail(ERROR_CODE_UPLOAD_DATA_LOST, "Upload data lost")
                }
            } catch (e: Throwable) {
                // mErrorCode can be null after a failure with no response, so the -100 fallback is
                // applied here.
                mListener?.onPublishFail(mErrorCode ?: ERROR_CODE_UPLOAD_IMAGE_FAIL, e.message)
            }
        }
    }

    /**
     * 等待所有图片上传
     * @param waitingUploadImageList 待上传的图片列表
     * @param imageType 上传的图片用途
     */
    private suspend fun awaitAllUpload(
        waitingUploadImageList: List<PicFileBean>,
        imageType: String,
    ) {
        withContext(Dispatchers.IO) {
            val asyncDeferredList = ArrayList<Deferred<Unit>>()
            val imagesLen = waitingUploadImageList.size
            // Each image's list index also serves as its key in mRetryNumMap.
            for (index in 0 until imagesLen) {
                val image = waitingUploadImageList.getOrNull(index) ?: continue
                // Images that already have a server URL are added to the completed list right
                // away, ahead of any new upload. So [new A, uploaded B] completes as [B, A].
                if (image.serverUrl.isEmpty()) {
                    // LAZY start means each upload begins only when awaited below, so uploads run
                    // one after another in list order rather than in parallel.
                    val deferred = async(start = CoroutineStart.LAZY) {
                        uploadImage(index, image, imageType)
                    }
                    asyncDeferredList.add(deferred)
                } else {
                    uploadCompleteList.add(image)
                }
            }
            GCLog.d(TAG, "awaitAll start deferredList: ${asyncDeferredList.size}")
            asyncDeferredList.forEach {
                it.await()
            }
            GCLog.d(TAG, "awaitAll end uploadCompleteList: ${uploadCompleteList.size}")
        }
    }

    /**
     * 开始上传单张图片
     * @param coroutineIndex 协程位置索引,可用于重试索引
     * @param picFileBean 单张图片模型实体
     * @param imageType 上传的图片用途
     */
    private suspend fun uploadImage(
        coroutineIndex: Int,
        picFileBean: PicFileBean,
        imageType: String,
    ) {
        try {
            GCLog.d(TAG, "uploadImage index:$coroutineIndex start upload")
            // The compressed copy is sent, not the original file.
            val compressPicFile = picFileBean.compressPath
            val resp = uploadImageToNet(compressPicFile, imageType)
            GCLog.i(TAG, "uploadImage resp index:$coroutineIndex image:${resp?.imageId}")
            if (resp != null && resp.isSuccess()) {
                val url = resp.url
                val imageId = resp.imageId
                // A success response missing either the URL or the id fails the whole batch with
                // -101 instead of being retried.
                if (url.isNullOrEmpty() || imageId.isNullOrEmpty()) {
                    GCLog.e(TAG, "The image cannot be parsed index:$coroutineIndex")
                    mErrorCode = ERROR_CODE_IMAGE_CANNOT_PARSED
                    cancelIoScope()
                    return
                }
                picFileBean.serverUrl = url
                picFileBean.serverImgId = imageId
                uploadCompleteList.add(picFileBean)
            } else {
                val errorCode = resp?.errorCode
                //上传失败后尝试重新上传,不需要设置重试失败后错误码为新的错误码
                if (isCanRetryByErrorCode(errorCode)) {
                    if (!startRetry(coroutineIndex, picFileBean, imageType)) {
                        GCLog.e(TAG, "uploadImage fail errorCode:$errorCode ,errorMsg:${resp?.errorMessage}")
                        mErrorCode = errorCode
                        cancelIoScope()
                    }
                } else {
                    // Stores the server's code, which is null when no response came back, and
                    // cancels the batch.
                    mErrorCode = errorCode
                    GCLog.e(TAG, "uploadImage fail errorCode:$errorCode ,errorMsg:${resp?.errorMessage}")
                    cancelIoScope()
                }
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("uploadImage error:", e.message, TAG)
            // A thrown exception is retried; once retries run out, the batch is cancelled and
            // keeps whatever error code is already stored.
            if (!startRetry(coroutineIndex, picFileBean, imageType)) {
                cancelIoScope()
            }
        }
    }

    /**
     * 根据错误码判断是否可以进行重试
     */
    private fun isCanRetryByErrorCode(errorCode: Int?): Boolean {
        //TODO 暂时不做错误码重试
        return false
    }

    /** 触发上传失败的重试机制 */
    private suspend fun startRetry(
        coroutineIndex: Int,
        picFileBean: PicFileBean,
        imageType: String,
    ): Boolean {
        // On its first failure an index gets a new counter and reads 0. Retries are allowed at
        // counts 0, 1 and 2, so an image gets at most four attempts before startRetry returns
        // false.
        val retryNum = mRetryNumMap[coroutineIndex]?.sum()?.toInt() ?: run {
            mRetryNumMap[coroutineIndex] = LongAdder()
            0
        }
        if (retryNum >= RETRY_MAX_COUNT || !NetworkHelper.isNetAvailable()) {
            return false
        }
        // The counter is raised before the nested attempt so that a failure inside that attempt
        // sees the higher count.
        mRetryNumMap[coroutineIndex]?.increment()
        LogRegistryHelper.logInfoWithInts("start retry: ", coroutineIndex, "-", retryNum, TAG)
        // The retry runs inline in the same coroutine. Returning true only means a retry was made,
        // not that it succeeded.
        uploadImage(coroutineIndex, picFileBean, imageType)
        return true
    }

    /**
     * 取消上传的协程
     */
    private fun cancelIoScope() {
        // Setting the field to null makes further calls from other failing uploads do nothing.
        mIoScope?.cancel()
        mIoScope = null
    }

    /**
     * 上传单张图片到服务器
     */
    private suspend fun uploadImageToNet(
        path: String,
        imageType: String = "",
    ): PostImageResp? {
        val file = File(path)
        val requestBody = file.asRequestBody(MultipartBody.FORM)
        // Each value reported by the body's callback is added to one running total for the whole
        // batch, including bytes sent again by retries.
        val progressRequestBody = ProgressRequestBody(requestBody) {
            mUploadedBytes.add(it)
            mListener?.onPublishProgress(mUploadedBytes.sum())
        }
        // A missing token or user id is sent as an empty string rather than leaving the field out.
        val accessToken = netProvider?.getAccountToken()
        val multiBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("loginUserId", CommunityUserInfoManager.instance.getUserId() ?: "")
            .addFormDataPart("accessToken", accessToken ?: "")
            .addFormDataPart("openId", netProvider?.getUserId() ?: "")
            .addFormDataPart("pic", file.name, progressRequestBody)
        // Only "L" and "B" add an imageType field; any other value, including the default empty
        // string, sends none.
        if (imageType == "L") {
            multiBodyBuilder.addFormDataPart("imageType", "L")
        } else if (imageType == "B") {
            multiBodyBuilder.addFormDataPart("imageType", "B")
        }
        // A null result is treated by uploadImage as a failure with a null error code.
        return NetRequestFactory.create<IUpload>().executePostImage(multiBodyBuilder.build())
    }

    /**
     * 图片发布结果监听器
     */
    interface IImagePublishListener {

        /**
         * 发布进度
         */
        fun onPublishProgress(uploadedBytes: Long)

        /**
         * 发布列表的图片URL及图片Id的列表成功时回调
         */
        fun onPublishComplete(imageUploadBeanList: List<PicFileBean>?)

        /**
         * 发布图片失败
         */
        fun onPublishFail(errorCode: Int?, errorMsg: String?, toastTip: String? = "")
    }
}
