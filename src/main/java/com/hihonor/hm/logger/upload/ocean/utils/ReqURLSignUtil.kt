/*
 * Builds an HTTP Authorization header value by signing a canonical string made of method, URL
 * path, query, body and app ID with a key derived from the secret. getReqURLSign splits the URL,
 * URL-decodes the app ID and joins the parts with '&'. It then passes that string to
 * HmacUtils.digest2Base64 and formats the header with AUTH_FORMAT.
 */
package com.hihonor.hm.logger.upload.ocean.utils

import android.text.TextUtils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.text.MessageFormat

object ReqURLSignUtil {

    private const val AMPERSAND = "&"

    /**
     * MessageFormat placeholders: {0} takes the decoded app ID and {1} takes the Base64 signature.
     */
    private const val AUTH_FORMAT = "HMAC-SHA256 appID={0}, signature=\"{1}\""

    /**
     * secret 为空时, 返回空字符串
     *
     * @param method
     * @param url
     * @param body
     * @param secret
     * @param appId
     * @return set header of Authorization.
     */
    fun getReqURLSign(
        method: String?,
        url: String,
        body: String?,
        secret: String,
        appId: String?
    ): String {
        if (TextUtils.isEmpty(secret)) {
            return ""
        }

        // 签名字符串的第二部分[{HTTPURL}]
        val query2Url = url.indexOf('?')
        var httpUrl: String? = null
        var httpParams: String? = null
        var sign: String? = null

        // 获取 HttpURL 部分
        if (query2Url != -1) {
            httpParams = url.substring(query2Url + 1)
            httpUrl = url.substring(0, query2Url)
            val httpsPrefix = httpUrl.indexOf("//")
            httpUrl = if (httpsPrefix != -1) httpUrl.substring(httpsPrefix + 2) else httpUrl
            val pathStart = httpUrl.indexOf('/')
            httpUrl = if (pathStart != -1) httpUrl.substring(pathStart) else "/"
        } else {
            // Without '?', the full URL, scheme and host included, is used, and httpParams stays
            // null.
            httpUrl = url
        }

        var decodedAppID: String?
        try {
            decodedAppID = URLDecoder.decode(appId, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            val msg = "URLDecoder UnsupportedEncodingException" + e.message
            println(msg)
            decodedAppID = null
        }
        // A null method, params, body or app ID is appended as the text "null", e.g.
        // "GET&/a/b&x=1&null&appID=42" for a GET with no body.
        val sb = StringBuilder()
        sb.append(method)
            .append(AMPERSAND)
            .append(httpUrl)
            .append(AMPERSAND)
            .append(httpParams)
            .append(AMPERSAND)
            .append(body)
            .append("&appID=")
            .append(decodedAppID)
        try {
            sign = HmacUtils.digest2Base64(
                sb.toString(),
                secret.toByteArray(Charset.forName("UTF-8"))
            )
        } catch (e: Exception) {
            val msg = "GeneralSecurityException:" + e.message
            println(msg)
        }
        return MessageFormat.format(AUTH_FORMAT, decodedAppID, sign)
    }
}
