package com.hihonor.hm.logger.upload.ocean.helper

import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.ocean.ConfigManager
import com.hihonor.hm.logger.upload.ocean.bean.CompletionResponseBean
import com.hihonor.hm.logger.upload.ocean.bean.DomainResponseBean
import com.hihonor.hm.logger.upload.ocean.bean.TokenResponseBean
import com.hihonor.hm.logger.upload.ocean.network.NetworkManager
import com.hihonor.hm.logger.upload.ocean.utils.ParamUtils
import com.hihonor.hm.logger.upload.ocean.utils.ReqURLSignUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Notifies the server that a log upload has completed.
 */
internal object NotifyUploadHelper {
    /**
     * Tag
     */
    private const val TAG = "NotifyUploadHelper"


    /**
     * Gets the body of notify upload.
     * @param tokenResponseBean The token response bean.
     * @return The body of notify upload.
     */
    private fun getBody(tokenResponseBean: TokenResponseBean): String {
        // The body is the common parameters followed by two fields, ending like
        // "...&fileUniqueFlag=<flag>&uploadTime=<currentTime>".
        val sb = ParamUtils.getCommonParam()
        sb.append("&fileUniqueFlag=" + tokenResponseBean.fileUniqueFlag)
        sb.append("&uploadTime=" + tokenResponseBean.currentTime)
        return sb.toString()
    }

    /**
     * Gets the URL for notifying about upload completion.
     * @param domainResponseBean The domain response bean.
     * @return The URL for notifying about upload completion.
     */
    private fun getUrl(domainResponseBean: DomainResponseBean): String {
        // The host comes from the earlier domain response, not from DataEnv, so this needs a
        // DomainResponseBean from a prior getServerDomain call.
        return domainResponseBean.serverDomain +
                "/v2/notifyUploadSucc?appID=" + ConfigManager.getInstance().appId
    }

    /**
     * Notifies the server of the completion of a log upload.
     *
     * @param domainResponseBean The response domain.
     * @param tokenResponseBean The token request.
     * @return The response status of notifying the completion of the log upload.
     */
    suspend fun notifyUploadCompletion(
        domainResponseBean: DomainResponseBean,
        tokenResponseBean: TokenResponseBean
    ): CompletionResponseBean? = suspendCoroutine { continuation ->
        val appId = ConfigManager.getInstance().appId
        // This request is signed with the accessToken from the domain response, not with initKey.
        val accessToken = domainResponseBean.accessToken
        val url = getUrl(domainResponseBean)
        // The body is built once so that the signature and the request body match.
        val body = getBody(tokenResponseBean)
        LogPrinter.d(TAG, "body: $body")

        // A null accessToken signs with an empty string instead of failing here.
        val auth = ReqURLSignUtil.getReqURLSign("POST", url, body, accessToken ?: "", appId)
        // The signature is a credential, so only its presence is logged.
        LogPrinter.d(TAG, "auth: ${if (auth.isNullOrEmpty()) "empty" else "present"}")

        // The request runs on the IO dispatcher; the result or null resumes the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // Any Exception resumes with null, so a failed notification reaches the caller as
            // null, not as an exception.
            try {
                val respBean = NetworkManager.getInstance().apiService.notifyUploadSuccess(
                    appId,
                    "application/x-www-form-urlencoded;charset=UTF-8",
                    auth,
                    body
                )
                LogPrinter.d(TAG, "notifyUploadCompletion: $respBean")
                // This is the single resume on the success path. The catch block is the only other
                // one.
                continuation.resume(respBean)
            } catch (e: Exception) {
                LogPrinter.d(TAG, "notifyUploadCompletion error: " + e.message)
                continuation.resume(null)
            }
        }
    }
}
