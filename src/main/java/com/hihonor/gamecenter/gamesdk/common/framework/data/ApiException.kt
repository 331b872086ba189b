/*
 * A Parcelable error result that pairs an integer code with a message; the code defaults to FAIL
 * (-1), and SUCCESS_RESULT stands for success with code 0. The companion defines the code
 * constants, some of them read from ErrorCode. generateApiException builds instances and fills in
 * the message from err2Msg when none is given.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 业务错误码
 */
@Keep
@Parcelize
class ApiException(val errorCode: Int = FAIL,
  val message: String) : Parcelable {

  /**
   * For example, ApiException(-1, "x") prints as "exception errorCode=-1, message=x".
   */
  override fun toString(): String {
    return "exception errorCode=$errorCode, message=$message"
  }

  companion object {

    const val ARGUMENTS_INVALID = 2

    const val CANCEL = 2

    const val FAIL = -1

    const val SUCCESS = 0

    @JvmField
    val SERVICE_ERROR_BIND_SERVICE: Int = ErrorCode.SERVICE_ERROR_BIND_SERVICE.code

    @JvmField
    val SERVICE_ERROR_SERVICE_DISCONNECTED: Int = ErrorCode.SERVICE_ERROR_SERVICE_DISCONNECTED.code

    @JvmField
    val SERVICE_ERROR_SERVICE_TIME_OUT: Int = ErrorCode.SERVICE_ERROR_SERVICE_TIME_OUT.code

    @JvmField
    val SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED: Int = ErrorCode.SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED.code

    @JvmField
    val SERVICE_ERROR_SERVICE_ARGUMENTS_INVALID = 400001

    @JvmField
    val SERVICE_ERROR_SERVICE_DISABLED = 400002

    @JvmField
    val SERVICE_ERROR_INTERNAL_ERROR = 400003

    @JvmField
    val SERVICE_ERROR_PARSE_MESSAGE_BODY = 400004

    val SUCCESS_RESULT = ApiException(SUCCESS, "")

    @JvmField
    val SERVICE_ERROR_CHANGE_ACCOUNT_FAIL = -207001

    fun generateApiException(err: Int): ApiException {
      return ApiException(err, err2Msg(err))
    }

    /**
     * A null msg falls back to the text derived from the code, while any non-null msg, even an
     * empty one, is used as given.
     */
    fun generateApiException(err: Int, msg: String?): ApiException {
      if (msg == null) {
        return generateApiException(err)
      }
      return ApiException(err, msg)
    }

    /**
     * The first matching branch wins, and codes not listed here, such as FAIL or -207001, give an
     * empty string.
     */
    private fun err2Msg(err: Int): String {
      return when (err) {
        SERVICE_ERROR_BIND_SERVICE -> "ERROR_BIND_SERVICE"
        SERVICE_ERROR_SERVICE_DISCONNECTED -> "ERROR_SERVICE_DISCONNECTED"
        SERVICE_ERROR_SERVICE_TIME_OUT -> "ERROR_SERVICE_TIME_OUT"
        SERVICE_ERROR_SERVICE_ARGUMENTS_INVALID -> "ERROR_SERVICE_ARGUMENTS_INVALID"
        SERVICE_ERROR_INTERNAL_ERROR -> "ERROR_INTERNAL_ERROR"
        SERVICE_ERROR_PARSE_MESSAGE_BODY -> "SERVICE_ERROR_PARSE_MESSAGE_BODY"
        SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED -> "SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED"
        else -> ""
      }
    }

  }

}
