/*
 * Turns any Throwable from a network call into a NetworkException whose code is a category prefix
 * joined to a number, with a message capped in length. parseThrowable checks the error against
 * known types in order and takes the first match. It then builds the code string, copies the
 * message and truncates it. HTTP, server and request errors put their own numeric codes after the
 * prefix, while parse, connection and SSL errors use fixed sub-codes. Anything else keeps the
 * unknown code.
 */
package com.hihonor.gamecenter.base_net.utils

import androidx.core.net.ParseException
import com.google.gson.JsonParseException
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

object NetworkExceptionHelper {
    /**
     * Sub-codes repeat across categories (JSON and connect are both 1), so they are only distinct
     * together with their prefix: a JSONException gives "3_1" and a ConnectException gives "4_1".
     */
    private const val EXCEPTION_JSON = 1 // Parser JSONException
    private const val EXCEPTION_JSON_PARSE = 2 // Parser JsonParserException
    private const val EXCEPTION_PARSE = 3
    private const val EXCEPTION_CONNECT = 1 // Connector connectException
    private const val EXCEPTION_TIME_OUT = 2 // time out
    private const val EXCEPTION_UNKNOWN_HOST = 3 // unknownHostException
    private const val EXCEPTION_SSL_HANDSHAKE = 1 // SSLHandshakeException

    /**
     * http Error
     */
    private const val PREFIX_HTTP = "1_"

    /**
     * server Business error
     */
    private const val PREFIX_SERVER = "2_"

    /**
     * JSON parsing error
     */
    private const val PREFIX_PARSE = "3_"

    /**
     * java Network error
     */
    private const val PREFIX_NETWORK = "4_"

    /**
     * SSL Handshake error
     */
    private const val PREFIX_SSL = "5_"

    /**
     * Request error
     */
    private const val PREFIX_REQ = "6_"

    /**
     * Unknown Mistake
     */
    const val ERROR_UNKNOWN = -1000

    /**
     * Maximum length of the prompt
     */
    private const val MAX_LENGTH_ERR_MSG = 100


    fun parseThrowable(error: Throwable): NetworkException {
        // This is the default for types that match no branch: the code stays "-1000" and only the
        // message is taken.
        var errorCode = ERROR_UNKNOWN.toString()
        var msg: String? = null
        when (error) {
            is HttpException -> {
                // The HTTP status follows the prefix, so a 404 response becomes "1_404".
                errorCode = "$PREFIX_HTTP${error.code()}"
                msg = error.message()
            }

            is MainPageError.ApiException -> {
                errorCode = "$PREFIX_SERVER${error.code}"
                msg = error.msg
            }

            is JSONException -> {
                errorCode = "$PREFIX_PARSE$EXCEPTION_JSON"
                msg = error.message
            }

            is JsonParseException -> {
                errorCode = "$PREFIX_PARSE$EXCEPTION_JSON_PARSE"
                msg = error.message
            }

            is ParseException -> {
                errorCode = "$PREFIX_PARSE$EXCEPTION_PARSE"
                msg = error.message
            }

            is ConnectException -> {
                errorCode = "$PREFIX_NETWORK$EXCEPTION_CONNECT"
                msg = error.message
            }

            is SocketTimeoutException -> {
                errorCode = "$PREFIX_NETWORK$EXCEPTION_TIME_OUT"
                msg = error.message
            }

            is UnknownHostException -> {
                errorCode = "$PREFIX_NETWORK$EXCEPTION_UNKNOWN_HOST"
                msg = error.message
            }

            is SSLHandshakeException -> {
                errorCode = "$PREFIX_SSL$EXCEPTION_SSL_HANDSHAKE"
                msg = error.message
            }

            is RequestErrorException -> {
                errorCode = "$PREFIX_REQ${error.errCode}"
                msg = error.message
            }

            else -> msg = error.message
        }
        // Messages of 100 or more characters are cut to the first 99, so a 150-character message
        // returns 99 characters and a 99-character one is unchanged; a null message stays null.
        if (msg != null && msg.length >= MAX_LENGTH_ERR_MSG) {
            msg = msg.substring(0, MAX_LENGTH_ERR_MSG - 1)
        }
        return NetworkException(errorCode, msg)
    }
}
