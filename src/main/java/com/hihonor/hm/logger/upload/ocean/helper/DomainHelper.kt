package com.hihonor.hm.logger.upload.ocean.helper

import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.ocean.ConfigManager
import com.hihonor.hm.logger.upload.ocean.bean.DomainResponseBean
import com.hihonor.hm.logger.upload.ocean.network.NetworkManager
import com.hihonor.hm.logger.upload.ocean.utils.ParamUtils
import com.hihonor.hm.logger.upload.ocean.utils.ReqURLSignUtil
import com.hihonor.hm.logger.upload.utils.EncryptionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Obtains the upload server domain.
 */
internal object DomainHelper {
    /**
     * Tag
     */
    private const val TAG = "DomainHelper"

    /**
     * This getter rebuilds the text from ParamUtils.getCommonParam() on every read.
     */
    private val body: String
        get() = ParamUtils.getCommonParam().toString()

    /**
     * Gets the url to obtain the address.
     * @return The url to obtain the address.
     */
    private val url: String
        get() = EncryptionUtil.decodeBase64ToString(
            ConfigManager.getInstance().dataEnv.url
        ) + "/v2/getServerDomain?appID=" + ConfigManager.getInstance().appId

    /**
     * 获取上传服务器地址
     */
    @JvmStatic
    suspend fun getUploadServerAddress(): DomainResponseBean? = suspendCoroutine { continuation ->
        val appId = ConfigManager.getInstance().appId
        val initKey = ConfigManager.getInstance().initKey

        // The url and body are read once, so the signed text and the sent text are the same
        // string.
        val url = url
        val body = body
        LogPrinter.d(TAG, "body: $body")

        // The signature covers method, url and body with initKey and appId. Any change to body
        // after this line would send a request that does not match its signature.
        val auth = ReqURLSignUtil.getReqURLSign("POST", url, body, initKey, appId)
        // The signature is a credential, so only its presence is logged.
        LogPrinter.d(TAG, "auth: ${if (auth.isNullOrEmpty()) "empty" else "present"}")

        // The request runs on the IO dispatcher; the result or null resumes the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // Any Exception resumes the caller with null instead of throwing, so callers must
            // handle a null domain.
            try {
                val respBean = NetworkManager.getInstance().apiService.getServerDomain(
                    appId,
                    "application/x-www-form-urlencoded;charset=UTF-8",
                    auth,
                    body
                )

                LogPrinter.d(
                    TAG,
                    "appId" + appId + " request: getServerDomain done"
                )

                // Each path resumes exactly once. A second resume on the same continuation throws
                // IllegalStateException.
                continuation.resume(respBean)
            } catch (e: Exception) {
                LogPrinter.d(TAG, "getServerDomain error: " + e.message)
                continuation.resume(null)
            }
        }
    }

}
