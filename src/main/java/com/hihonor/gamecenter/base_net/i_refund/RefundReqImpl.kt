/*
 * Wraps the game center's refund network calls behind one lazily created instance. JSON and map
 * requests go through a RefundApi proxy built by NetworkLoggerHelper. File upload and preview go
 * through a separate RefundFileApi proxy built on StreamHttpManager with a 180-second read
 * timeout. Each public suspend method builds its body with the inherited buildReqBody or
 * buildReqMap, calls the matching endpoint and, on a thrown error, returns a default-constructed
 * response, passed through netErrorHandle whenever an inner exception can be unwrapped. Both
 * upload overloads turn their input into a RequestBody and share one private multipart builder.
 */
package com.hihonor.gamecenter.base_net.i_refund

import com.google.gson.GsonBuilder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import com.hihonor.gamecenter.base_net.http.StreamHttpManager
import com.hihonor.gamecenter.base_net.request.CommitmentLetterShowReq
import com.hihonor.gamecenter.base_net.request.CommitmentLetterSignReq
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundDraftReq
import com.hihonor.gamecenter.base_net.request.RefundOrderReq
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq
import com.hihonor.gamecenter.base_net.request.SupplementaryMaterialsReq
import com.hihonor.gamecenter.base_net.response.CommitmentLetterShowResp
import com.hihonor.gamecenter.base_net.response.CommitmentLetterSignResp
import com.hihonor.gamecenter.base_net.response.RefundApplyEnterResp
import com.hihonor.gamecenter.base_net.response.RefundDraftStashResp
import com.hihonor.gamecenter.base_net.response.RefundOrderGetResp
import com.hihonor.gamecenter.base_net.response.RefundPayedGameListResp
import com.hihonor.gamecenter.base_net.response.RefundSubmitResp
import com.hihonor.gamecenter.base_net.response.SupplementaryMaterialsSubmitResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import java.io.File
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * The private constructor leaves getRefundReqImpl as the only place an instance is made, so every
 * caller shares one instance and the same two cached API proxies.
 */
class RefundReqImpl private constructor() : BaseReqImpl(), IRefund {
    companion object {
        /**
         * Java callers see this accessor as singletonOf; it returns the same object as the
         * singleton property.
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        const val TAG = "RefundReqImpl"
        /**
         * Read timeout in seconds handed to StreamHttpManager.initXHttp; only the file API is
         * built with it.
         */
        private const val READ_TIME_OUT_SECONDS: Long = 180

        private var refundApi: RefundApi? = null
        private var refundFileApi: RefundFileApi? = null
        private var refundReqImpl: RefundReqImpl? = null

        @Synchronized
        private fun getRefundApi(): RefundApi {
            if (null == refundApi) {
                refundApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                        .create(RefundApi::class.java)
            }
            // The !! follows an assignment made just above under the same lock, so the field is
            // non-null at this point.
            return refundApi!!
        }

        @Synchronized
        private fun getRefundFileApi(): RefundFileApi {
            // File traffic uses its own client, rooted at GAMECENTER_URL and using
            // READ_TIME_OUT_SECONDS, instead of the client behind refundApi.
            if (null == refundFileApi) {
                refundFileApi = StreamHttpManager
                        .initXHttp(GameCenterDomain.GAMECENTER_URL, READ_TIME_OUT_SECONDS).retrofit
                        .create(RefundFileApi::class.java)
            }

            return refundFileApi!!
        }

        @Synchronized
        private fun getRefundReqImpl(): RefundReqImpl {
            if (null == refundReqImpl) {
                refundReqImpl = RefundReqImpl()
            }
            return refundReqImpl!!
        }

        /**
         * Every read goes through the synchronized getter, so the instance is created on first
         * access.
         */
        val singleton: RefundReqImpl
            get() = getRefundReqImpl()
    }

    private suspend fun refundUpload(
        fileName: String,
        fileType: PostFileType,
        imageBody: RequestBody
    ): UploadRefundFileBean {
        // The form carries three parts in this order: "type" from fileType.fileType, "tInfo" as
        // JSON of the terminal info with only @Expose fields serialized, and "file" with the given
        // name and body.
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("type", fileType.fileType)
            .addFormDataPart(
                "tInfo",
                GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(ReqUrlHelper.generateTerminalInfo())
            )
            .addFormDataPart("file", fileName, imageBody)
        return try {
            val result: UploadRefundFileBean = getRefundFileApi().refundUpload(builder.build())
            GCLog.e(TAG, "onResponse : postImage success")
            result
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops instead of receiving
            // a default bean.
            if (e is CancellationException) throw e
            // Failures other than cancellation never propagate to the caller; they end in a default
            // UploadRefundFileBean, passed through netErrorHandle when an exception can be pulled
            // out of the Throwable.
            MiscHelperUtils.unwrapResultException(e)?.let {
                GCLog.e(TAG, "onFailure : postImage error, errorMsg = ${it.message}")
                netErrorHandle(it, UploadRefundFileBean())
            } ?: run {
                GCLog.e(TAG, "onFailure : postImage error")
                UploadRefundFileBean()
            }
        }
    }

    override suspend fun refundUpload(
        fileName: String,
        fileType: PostFileType,
        byteArray: ByteArray
    ): UploadRefundFileBean {
        // The whole array is sent, offset 0 through byteArray.size; for a 10-byte array the body
        // length is 10.
        val imageBody: RequestBody = byteArray.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0, byteArray.size)
        return refundUpload(fileName, fileType, imageBody)
    }

    override suspend fun refundUpload(fileType: PostFileType, file: File): UploadRefundFileBean {
        // asRequestBody reads the file only when the request is written. A missing or unreadable
        // file therefore fails inside the try of the private refundUpload and ends in a default
        // UploadRefundFileBean.
        val imageBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return refundUpload(file.name, fileType, imageBody)
    }

    override suspend fun commitmentLetterInfoShow(refundApplyId: String?): CommitmentLetterShowResp {
        return try {
            val req = CommitmentLetterShowReq(refundApplyId)
            getRefundApi().commitmentLetterInfoShow(buildReqBody(req))
        } catch (e: Throwable) {
            // Any failure yields a default CommitmentLetterShowResp, through netErrorHandle when
            // an exception can be unwrapped from the Throwable.
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, CommitmentLetterShowResp())
            } ?: CommitmentLetterShowResp()
        }
    }

    override suspend fun commitmentLetterSign(
        refundApplyId: String?,
        signImageUrl: String?
    ): CommitmentLetterSignResp {
        return try {
            val req = CommitmentLetterSignReq(refundApplyId, signImageUrl)
            getRefundApi().commitmentLetterSign(buildReqBody(req))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, CommitmentLetterSignResp())
            } ?: CommitmentLetterSignResp()
        }
    }

    override suspend fun getRefundOrder(refundOrderReq: RefundOrderReq): RefundOrderGetResp? {
        return try {
            getRefundApi().getRefundOrder(buildReqBody(refundOrderReq))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, RefundOrderGetResp())
            } ?: RefundOrderGetResp()
        }
    }

    override suspend fun previewFile(bean: RefundPostFileReq): ResponseBody {
        // buildReqBody may return null, and the safe call keeps that null instead of building a
        // body.
        val requestTxtBody = buildReqBody(bean)
                ?.toRequestBody("application/json".toMediaTypeOrNull())
        return try {
            // A null body makes !! throw here, inside the try, so the catch below returns
            // NoContentResponseBody instead of propagating.
            val result: ResponseBody = getRefundFileApi().previewFile(requestTxtBody!!)
            GCLog.e(TAG, "onResponse : previewFile success")
            result
        } catch (e: Throwable) {
            // Errors on this path are only logged; netErrorHandle is not called, unlike the other
            // request methods.
            MiscHelperUtils.unwrapResultException(e)?.let {
                GCLog.e(TAG, "onFailure : previewFile error, errorMsg = ${it.message}")
            } ?: GCLog.e(TAG, "onFailure : previewFile error")
            // On failure an empty body is returned instead of an error response
            NoContentResponseBody()
        }
    }

    override suspend fun refundApplyDelete(refundApplyId: String?): BaseResponseInfo {
        return try {
            val req = HashMap<String, Any>().apply {
                // A null id is sent as "" so the map passed to buildReqMap never holds a null
                // value.
                put("refundApplyId", refundApplyId ?: "")
            }
            getRefundApi().refundApplyDelete(buildReqMap(req))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, BaseResponseInfo())
            } ?: BaseResponseInfo()
        }
    }

    override suspend fun refundApplyEnter(): RefundApplyEnterResp? {
        return try {
            // The map starts empty, so any fields sent come from buildReqMap.
            val req = HashMap<String, Any>()
            getRefundApi().refundApplyEnter(buildReqMap(req))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, RefundApplyEnterResp())
            } ?: RefundApplyEnterResp()
        }
    }

    override suspend fun refundApplySubmit(refundSubmitReq: RefundDraftReq): RefundSubmitResp {
        return try {
            // Submit takes the same RefundDraftReq type as saveRefundRefundDraft; only the
            // endpoint differs.
            getRefundApi().refundApplySubmit(buildReqBody(refundSubmitReq))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, RefundSubmitResp())
            } ?: RefundSubmitResp()
        }
    }

    override suspend fun refundPayedGameList(): RefundPayedGameListResp {
        return try {
            val req = HashMap<String, Any>()
            getRefundApi().refundPayedGameList(buildReqMap(req))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, RefundPayedGameListResp())
            } ?: RefundPayedGameListResp()
        }
    }

    override suspend fun saveRefundRefundDraft(
        refundDraftReq: RefundDraftReq
    ): RefundDraftStashResp {
        return try {
            // Saving a draft goes to the refundApplyStash endpoint, and failure yields a default
            // RefundDraftStashResp.
            getRefundApi().refundApplyStash(buildReqBody(refundDraftReq))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, RefundDraftStashResp())
            } ?: RefundDraftStashResp()
        }
    }

    override suspend fun submitSupplementaryMaterials(
        supplementaryMaterialsReq: SupplementaryMaterialsReq
    ): SupplementaryMaterialsSubmitResp {
        return try {
            // Same fallback as the other calls: a default SupplementaryMaterialsSubmitResp, routed
            // through netErrorHandle when an exception can be unwrapped.
            getRefundApi().submitSupplementaryMaterials(buildReqBody(supplementaryMaterialsReq))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let {
                netErrorHandle(it, SupplementaryMaterialsSubmitResp())
            } ?: SupplementaryMaterialsSubmitResp()
        }
    }
}
