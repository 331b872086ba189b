/*
 * Recovers from expired-token errors by getting a fresh access token and rebuilding a request body
 * that carries it. The public suspend functions refreshMultipartBody and refreshRequestBody each
 * call refreshToken. refreshToken picks one of two mutexes by error code, so only one fetch per
 * kind runs at a time, and hands callers that waited the token stored in newRefreshToken.
 * refreshTokenTask does the fetch through netProvider and limits repeated attempts with
 * refreshTokenCount. refreshAccessToken is a separate blocking call to the account-token service.
 * An empty string means no token, and a null body means no rebuilt request.
 */
package com.hihonor.gamecenter.base_net.i_refreshtoken

import android.text.TextUtils

import com.google.gson.Gson
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.response.RefreshTokenResp

import java.nio.charset.Charset

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import unnamed.MiscHelpers

class RefreshTokenHandler private constructor() : BaseReqImpl() {
    /**
     * With a limit of 5, refreshTokenTask calls 1 to 5 fetch; call 6 resets the counter and
     * returns "" without fetching.
     */
    private val refreshTokenMax = 5
    var refreshTokenCount = 0
    /**
     * This field is shared by both mutex paths. It holds the last result written by a lock holder,
     * which may be "".
     */
    private var newRefreshToken = ""
    private val refreshMutex = Mutex()
    private val loginMutex = Mutex()

    companion object {
        @JvmName("singletonOf") fun getSingleton() = singleton
        const val TAG = "RefreshTokenHandler"
        const val TOKEN_EXPIRED = "2000"
        const val AUTH_CODE_EXPIRED = "2001"
        const val COMMUNITY_LOGIN_EXPIRED = "102100009"
        const val COMMUNITY_TOKEN_EXPIRED = "100120002"
        const val REQUEST_TINFO_KEY = "tInfo"
        const val ACCESS_TOKEN_KEY = "accessToken"
        const val ACCESS_NEED_LOGIN = "isNeedLogin"
        private var refreshTokenHandler: RefreshTokenHandler? = null
        // The instance is created on first access, and this function assigns it before returning,
        // so the !! in the singleton getter cannot fail.
        private fun getRefreshTokenHandler(): RefreshTokenHandler? {
            if (refreshTokenHandler == null) {
                refreshTokenHandler = RefreshTokenHandler()
            }
            return refreshTokenHandler
        }

        val singleton: RefreshTokenHandler
            get() = getRefreshTokenHandler()!!
    }

    @Synchronized
    fun refreshAccessToken(): String? {
        GCLog.i(TAG, "account token is expired,try to get new token")
        try {
            val accountTokenProvider = AccountTokenProvider.singleton
            val accountTokenClient =
                accountTokenProvider.providerClient()
            val accountTokenBody =
                accountTokenProvider.providerBody(
                    BaseRequestInfo()
                )
            val accoutToken =
                accountTokenClient.getAccoutToken(accountTokenBody)
            var httpRsp: Response<RefreshTokenResp?>? = null
            // If getAccoutToken returns null, httpRsp stays null, and the body check below then
            // returns "".
            if (accoutToken != null) {
                httpRsp = accoutToken.execute()
            }
            if (httpRsp != null && !httpRsp.isSuccessful) {
                GCLog.e(TAG, "get new token failed, request is not successful")
                return ""
            }
            val refreshTokenResp = httpRsp?.body()
            if (refreshTokenResp == null) {
                GCLog.e(TAG, "get new token failed, httpRsp is null")
                return ""
            }
            GCLog.i(TAG, " httpRsp.errorCode：" + refreshTokenResp.errorCode)
            // The errorCode is compared as text, so a code of 2001 returns "2001" instead of a
            // token. Otherwise accessToken is passed through unchanged.
            return if (AUTH_CODE_EXPIRED == refreshTokenResp.errorCode.toString()) {
                AUTH_CODE_EXPIRED
            } else {
                refreshTokenResp.accessToken
            }
        } catch (e: Throwable) {
            GCLog.e(TAG,"refreshAccessToken Exception:" + e.message)
            return ""
        }
    }

    // Only the caller that gets the lock fetches a token; the others wait and reuse the stored one.
    private suspend fun refreshToken(code: String):String {
        var newToken = ""

        // Both token-expired codes share refreshMutex, and every other code uses loginMutex, so a
        // token refresh and an auth-code fetch can run at the same time.
        if (code == TOKEN_EXPIRED || code == COMMUNITY_TOKEN_EXPIRED) {
            if (refreshMutex.tryLock()) {
                try {
                    newRefreshToken = refreshTokenTask(code)
                } finally {
                    // Unlocking in finally means a throwing fetch still releases the waiters
                    // suspended in withLock.
                    refreshMutex.unlock()
                }
                newToken = newRefreshToken
            } else {
                // The waiter resumes only after the holder unlocks, then reads the holder's stored
                // result.
                refreshMutex.withLock {
                    newToken = newRefreshToken
                }
            }
        } else {
            if (loginMutex.tryLock()) {
                try {
                    newRefreshToken = refreshTokenTask(code)
                } finally {
                    loginMutex.unlock()
                }
                newToken = newRefreshToken
            } else {
                loginMutex.withLock {
                    newToken = newRefreshToken
                }
            }
        }
        return newToken
    }

    private suspend fun refreshTokenTask(code: String): String {
        var newToken : String?
        MiscHelpers.logInfoWithInt("refreshRequestBody refreshTokenCount->", ++refreshTokenCount, TAG)
        if (refreshTokenCount > refreshTokenMax) {
            refreshTokenCount = 0
            GCLog.i(TAG, "refreshRequestBody refreshTokenCount > refreshTokenMax($refreshTokenMax)")
            return ""
        }
        // TOKEN_EXPIRED and COMMUNITY_TOKEN_EXPIRED refresh the access token, and any other code
        // fetches by auth code. If netProvider is null, the result is null and this returns "".
        newToken = when (code) {
            TOKEN_EXPIRED, COMMUNITY_TOKEN_EXPIRED -> {
                netProvider?.refreshAccessToken()
            }
            else -> {
                netProvider?.getTokenByAuthCode(true)
            }
        }
        if (TextUtils.isEmpty(newToken)) {
            GCLog.e(TAG, "new token is null")
            return ""
        } else {
            GCLog.i(TAG, "get new token success!")
            newToken?.let {
                refreshTokenCount = 0
                return newToken as String
            }
        }
        return ""
    }

    suspend fun refreshMultipartBody(multipartBody: MultipartBody?, code: String): RequestBody? {
        if (multipartBody == null){
            return null
        }
        // The token is fetched before the parts are scanned, so the refresh happens even when no
        // token part exists.
        val token = refreshToken(code)
        val partsSize = multipartBody.parts.size
        var oldToken = ""
        var tokenIndex = -1
        for (i in 0 until partsSize) {
            val part = multipartBody.parts.getOrNull(i)
            // Only each part's first header value is checked for the key. If several parts match,
            // the last one sets oldToken and tokenIndex.
            part?.headers?.value(0)?.let {
                if (it.contains(ACCESS_TOKEN_KEY)) {
                    val buffer = Buffer()
                    // The part body is copied into a Buffer to read the old token text, decoded
                    // with the platform default charset.
                    part.body.writeTo(buffer)
                    oldToken = buffer.readString(Charset.defaultCharset())
                    tokenIndex = i
                }
            }
        }
        // Null is returned when no token part was found or when the fetched token equals the one
        // already sent, including when both are "".
        if (oldToken == token || tokenIndex == -1) {
            MiscHelpers.logInfoWithInt("oldToken == token return, tokenIndex=", tokenIndex, TAG)
            return null
        }

        // The copy keeps the part order and replaces only the token part with a form-data part
        // named accessToken.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        for (j in 0 until partsSize) {
            val part = multipartBody.parts.getOrNull(j)
            if (part != null) {
                if (tokenIndex == j) {
                    builder.addFormDataPart(ACCESS_TOKEN_KEY,token)
                } else {
                    builder.addPart(part)
                }
            }
        }
        return builder.build()
    }

    suspend fun refreshRequestBody(jsObject: JSONObject?, code: String, mediaType: MediaType?): RequestBody? {
        if (jsObject == null){
            return null
        }
        val token = refreshToken(code)
        // A freshly generated terminal info replaces tInfo wholesale, and openId is cleared when
        // the token is empty.
        val terminalInfo = ReqUrlHelper.generateTerminalInfo()
        if (terminalInfo != null) {
            terminalInfo.accessToken = token
            terminalInfo.openId =
                if (token.isEmpty()) "" else netProvider?.getUserId()
        }
        try {
            // A missing tInfo object or accessToken field throws JSONException, which leads to the
            // null return, so such bodies are left as they are.
            if(jsObject.getJSONObject(REQUEST_TINFO_KEY).getString(ACCESS_TOKEN_KEY) == token){
                return null
            }
            jsObject.put(REQUEST_TINFO_KEY, JSONObject(Gson().toJson(terminalInfo)))
        } catch (e: JSONException) {
            GCLog.e(TAG, "JSONException refreshRequestBody")
            return null
        }
        val toString = jsObject.toString()
        // The body is encoded with the caller's mediaType, which may be null.
        return if (toString.isEmpty()) null else toString.toRequestBody(mediaType)
    }
}
