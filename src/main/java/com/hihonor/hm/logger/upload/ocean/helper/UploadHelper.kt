/*
 * Uploads a log file in two steps. getUploadToken builds a form body that describes the file: its
 * name, its size, fixed single-patch fields and a hash list. It signs that body and posts it to
 * the server domain's getUploadInfo endpoint. uploadToFarService then streams the file to the
 * upload URL and headers held in an UploadInfo. Each suspend function wraps its network call in
 * suspendCoroutine, launches the call on a new IO scope and resumes on every path with either the
 * response or a failure value, so neither function throws.
 */
package com.hihonor.hm.logger.upload.ocean.helper

import com.google.gson.GsonBuilder
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.ocean.ConfigManager
import com.hihonor.hm.logger.upload.ocean.bean.DomainResponseBean
import com.hihonor.hm.logger.upload.ocean.bean.FileFragment
import com.hihonor.hm.logger.upload.ocean.bean.ResultBean
import com.hihonor.hm.logger.upload.ocean.bean.TokenResponseBean
import com.hihonor.hm.logger.upload.ocean.bean.UploadInfo
import com.hihonor.hm.logger.upload.ocean.network.NetworkManager
import com.hihonor.hm.logger.upload.ocean.utils.MD5Utils
import com.hihonor.hm.logger.upload.ocean.utils.ParamUtils
import com.hihonor.hm.logger.upload.ocean.utils.ReqURLSignUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UploadHelper {
    private const val TAG = "UploadHelper"

    /**
     * Creates a list of file hashes.
     */
    private fun createFileHashList(file: File): List<FileFragment> {
        // A null digest becomes an empty string, so the hash list is still sent, with an empty
        // field, instead of failing.
        val fileMD5 = MD5Utils.messageDigest(file = file, algorithm = "MD5") ?: ""
        val sha256Digest = MD5Utils.messageDigest(file = file, algorithm = "SHA-256") ?: ""
        val length = file.length()
        // The whole file is one fragment, which matches patchNum=1 and patchSize equal to fileSize
        // in getBody.
        return mutableListOf(FileFragment(fileMD5, sha256Digest, length))
    }

    private fun getBody(file: File): String {
        // encryptKey and patchVer are fixed at 0. A 2048-byte file yields both fileSize=2048 and
        // patchSize=2048.
        return ParamUtils.getCommonParam().append("&logType=" + ConfigManager.getInstance().logType.value)
            .append("&fileName=" + file.name).append("&fileSize=" + file.length())
            .append("&encryptKey=0").append("&patchSize=" + file.length())
            .append("&patchNum=1").append("&patchVer=0").append(
                "&fileHashList=" + GsonBuilder().create().toJson(createFileHashList(file))
            ).toString()
    }

    private fun getUrl(domainResponseBean: DomainResponseBean): String {
        // The same appId also travels as a separate argument to the API call.
        return domainResponseBean.serverDomain + "/v2/getUploadInfo" +
                "?appID=" + ConfigManager.getInstance().appId
    }

    /**
     * Gets the upload token.
     */
    suspend fun getUploadToken(
        domainResponseBean: DomainResponseBean, file: File
    ): TokenResponseBean? = suspendCoroutine { continuation ->
        val appID = ConfigManager.getInstance().appId
        val url = getUrl(domainResponseBean)
        val body = getBody(file = file)
        val httpMethod = "POST"
        // A missing access token gives an empty nonce instead of null, so signing still goes
        // ahead.
        val nonceId = domainResponseBean.accessToken ?: ""
        // The signature covers the method, the full URL and the exact body string, so the body
        // sent later must be this same string, unchanged.
        val authHeader = ReqURLSignUtil.getReqURLSign(
            httpMethod, url, body, nonceId, appID
        )
        LogPrinter.d(
            TAG, "getUploadToken body: $body"
        )
        // The signature is a credential, so only its presence is logged.
        LogPrinter.d(TAG, "getUploadToken auth: ${if (authHeader.isNullOrEmpty()) "empty" else "present"}")

        // Runs the request in its own scope and resumes the caller with the result.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = NetworkManager.getInstance().apiService.getUploadInfo(
                    appID, "application/x-www-form-urlencoded;charset=UTF-8",
                    authHeader, body
                )
                LogPrinter.d(TAG, "getUploadToken: $response")
                continuation.resume(response)
            } catch (e: Exception) {
                LogPrinter.d(TAG, "getUploadToken error: ${e.message}")
                // Any exception resumes with null, so the caller treats a null token as failure
                // instead of catching an exception.
                continuation.resume(null)
            }
        }
    }

    /**
     * Uploads the file to the upload URL.
     */
    suspend fun uploadToFarService(uploadInfo: UploadInfo, file: File): ResultBean =
        suspendCoroutine { continuation ->
            val resultBean = ResultBean()
            LogPrinter.i(
                TAG, "upload url: ${uploadInfo.uploadUrl}" + ", headers: ${uploadInfo.headers}"
            )
            val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            // Content-Length is dropped from the supplied headers because the file request body
            // supplies its own length from the file size.
            val headers = uploadInfo.headers
                .filterKeys { it != "Content-Length" }

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = NetworkManager.getInstance().apiService.uploadToFarService(
                        uploadInfo.uploadUrl, headers, requestBody
                    )
                    LogPrinter.d(TAG, "uploadToFarService response: $response")
                    LogPrinter.d(
                        TAG, "uploadToFarService response body: " + GsonBuilder().create()
                            .toJson(response.body())
                    )
                    if (response.isSuccessful) {
                        // A successful response with no body is reported as "empty response".
                        val responseBody = response.body()?.string()
                        resultBean.resBoolean = true
                        resultBean.resType = responseBody ?: "empty response"
                    } else {
                        resultBean.resBoolean = false
                        // A non-2xx status is still resumed normally, with resBoolean false and
                        // the code in resType, for example "error: 403".
                        resultBean.resType = "error: ${response.code()}"
                    }
                    continuation.resume(resultBean)
                } catch (e: Exception) {
                    LogPrinter.d(TAG, "uploadToFarService error: ${e.message}")
                    resultBean.resBoolean = false
                    resultBean.resType = "exception: ${e.message}"
                    // Callers must check resBoolean, because exceptions are turned into a result
                    // whose resType begins with "exception:".
                    continuation.resume(resultBean)
                }
            }
        }
}
