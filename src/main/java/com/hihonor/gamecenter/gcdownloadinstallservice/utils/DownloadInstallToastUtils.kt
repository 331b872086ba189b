/*
 * Turns download, silent-install and market-install failure codes into short toast messages. Each
 * of the three public methods works on its own: it picks a string resource or a ready text from
 * the code, then posts the toast through ThreadHelper.executeMainThreadTask, so callers need not
 * be on the main thread. In the download and market paths, a code with no mapping produces no
 * toast. The install path falls back to a generic unknown-error message instead. The object holds
 * no mutable state.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.gcdownloadinstallservice.R

/**
 * Description for all error toast
 */

object DownloadInstallToastUtils {
    private const val TAG = "DownloadInstallToastUtils"

    /**
     * 下载失败提示
     * @param errorCode String
     * @param subErrorCode String?
     */
    fun showDownloadErrorTip(errorCode: String, subErrorCode: String? = null) {
        // Null means no toast, and it stays null for any errorCode not listed below, so unmapped
        // download errors are silent.
        var tipId: Int? = null
        // The network-check sub-code takes precedence over errorCode and skips the when below. For
        // example, an SSL validation failure that arrives with this sub-code still shows the
        // no-network tip rather than the SSL tip.
        if (DownloadErrorCode.DOWNLOAD_FAILED_SECOND_CHECK_NETWORK_AVAILABLE.code == subErrorCode) {
            tipId = R.string.error_tip_not_network
        }
        if (tipId == null) {
            when (errorCode) {
                // Several codes share one tip. The bare string literals are matched the same way
                // as the enum codes' values, so they must equal the raw errorCode text exactly.
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_TASK_NOT_INITIALIZED.code,
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_CANNOT_START.code,
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_TASK_OFFER_ERROR.code,
                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_PARAM_ERROR.code -> tipId =
                    R.string.error_tip_task_not_initialized

                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_NOT_NETWORK.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SSL_HAND_FAILED.code,
                DownloadErrorCode.DOWNLOAD_FAILED_NET_ERROR.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_REFUSED.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CLOSED.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_RESET.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_WRITE_ERROR.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_BROKEN_PIPE.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_RECVFROM_FAILED.code,
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_FAILED.code, "109", "103" ->
                    tipId =
                        R.string.error_tip_not_network

                // The network state is checked 1000 ms later, and the no-network toast appears
                // only if the device is still disconnected then. If the connection is back by that
                // time, nothing is shown. The return skips the shared toast at the end.
                DownloadErrorCode.DOWNLOAD_FAILED_SOCKET_CONNECTION_ABORT.code -> {
                    ThreadHelper.executeMainThreadTask(
                        {
                            if (!NetworkHelper.isNetworkConnected()) {
                                XToast.showShortToast(R.string.error_tip_not_network)
                            }
                        },
                        1000 // 延迟1秒，避免断网无任何提示的兜底
                    )
                    return
                }

                DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_URL_RULE_ERROR.code,
                DownloadErrorCode.DOWNLOAD_FAILED_UNKNOWN_HOST.code,
                DownloadErrorCode.DOWNLOAD_FAILED_HTTP_RESPONSE_ERROR.code,
                "110" ->
                    tipId =
                        R.string.error_tip_url_rule

                DownloadErrorCode.DOWNLOAD_FAILED_APK_PACKET_LOSS.code ->
                    tipId =
                        R.string.error_tip_apk_packet_loss

                DownloadErrorCode.DOWNLOAD_FAILED_HTTP_REQUEST_TIMEOUT.code ->
                    tipId =
                        R.string.error_tip_http_request_timeout

                DownloadErrorCode.DOWNLOAD_FAILED_SSL_VALIDATION_FAILED.code -> // Ssl证书校验失败
                    tipId = R.string.error_tip_http_request_ssl

                "105", DownloadErrorCode.DOWNLOAD_BEFORE_CHECK_FAILED_DOWNLOAD_NOT_ENOUGH_SPACE.code ->
                    tipId =
                        R.string.error_tip_download_not_enough_space

                DownloadErrorCode.DOWNLOAD_FAILED_HTTP_UNKNOWN_EXCEPTION.code ->
                    tipId = R.string.error_tip_http_unknown_exception
            }
        }

        // Only a code that resolved to a tip reaches the toast.
        if (tipId != null) {
            ThreadHelper.executeMainThreadTask(
                {
                    XToast.showShortToast(tipId)
                }
            )
        }
    }


    /**
     * 静默安装失败Toast提示
     * @param errorCode Int
     * @param errorMsg String?
     * @param appName String
     */
    fun showInstallErrorTip(errorCode: Int, errorMsg: String?, appName: String = "") {
        // Starts at the generic unknown tip, so any errorCode not matched below still shows that
        // generic toast. This includes 7 when its message lacks the space phrase.
        var tipId = R.string.error_tip_silent_install_unknown
        when (errorCode) {
            -2 -> {
                tipId = R.string.error_tip_silent_install_unknown
            }


            // 系统版本不支持
            -108, -25 -> {
                tipId = R.string.error_tip_system_version_not_supported
            }
            -7, 6, -103, -104, -105 -> {
                // These codes put the app name into the text, so the string is formatted here with
                // appName, which is empty by default. The method then returns early instead of
                // using the id-based toast below.
                ThreadHelper.executeMainThreadTask(
                    {
                        XToast.showShortToast(
                            AppContext.appContext.getString(R.string.error_tip_apk_sha256_unequal, appName)
                        )
                    }
                )
                return
            }
            -14, -12 -> {
                tipId = R.string.error_tip_system_version_not_supported
            }
            -13 -> {
                tipId = R.string.error_tip_install_failed_conflicting_provider
            }

            7 -> {
                // Code 7 maps to the space tip only when errorMsg contains this exact lowercase
                // phrase. A null, empty or different message keeps the generic tip.
                if (!errorMsg.isNullOrEmpty() && errorMsg.contains("not enough space")) {
                    tipId = R.string.error_tip_install_not_enough_space
                }
            }

            2, -4 -> {
                tipId = R.string.error_tip_install_not_enough_space
            }

            3 -> {
                tipId = R.string.error_tip_not_has_install_apk_file
            }

            8 -> {
                tipId = R.string.error_tip_silent_install_unknown
            }
        }
        if (tipId != -1) {
            ThreadHelper.executeMainThreadTask(
                {
                    XToast.showShortToast(tipId)
                }
            )
        }
    }

    /**
     * 商店安装失败代码弹窗 toast 提醒
     * @param errorCode Int
     */
    fun showMarketInstallErrorToast(errorCode: Int, legacyStatus: Int, appName: String) {
        // An empty string means no toast. The 105 branch and the 317/-4 and 304/24 combinations
        // only log and leave it empty.
        var errorToastStr = ""
        when (errorCode) {
            301 -> {
                // Takes the entry at index 6 of the string-array resource. The same entry is used
                // for 317, for 304 and for the else fallback.
                errorToastStr = AppContext.appContext.getResources().getStringArray(R.array.zy_specific_issue_one_data)[6]
            }

            302 -> {
                errorToastStr = AppContext.appContext.getResources().getStringArray(R.array.zy_specific_issue_three_data)[1]
            }

            108 -> {
                errorToastStr = AppContext.appContext.getString(R.string.zy_signature_errors_with_name, appName)
            }

            337 -> {
                errorToastStr = AppContext.appContext.getResources().getString(R.string.zy_uninstall_app_failed_4_install)
            }

            317 -> {
                // legacyStatus refines 317: with -4 the method only logs, and any other value
                // shows the generic array entry.
                if (legacyStatus == -4) {
                    GCLog.i(
                        TAG, "showMarketInstallErrorToast, show snackBar,responseCode: 317_-4"
                    )
                } else {
                    errorToastStr = AppContext.appContext.getResources().getStringArray(R.array.zy_specific_issue_one_data)[6]
                }
            }

            304 -> {
                // Same pattern as 317, with 24 as the log-only status.
                if (legacyStatus == 24) {
                    GCLog.i(
                        TAG, "showMarketInstallErrorToast, show snackBar,responseCode: 304_24"
                    )
                } else {
                    errorToastStr = AppContext.appContext.getResources().getStringArray(R.array.zy_specific_issue_one_data)[6]
                }
            }
            105 -> {
                GCLog.i(
                    TAG, "showMarketInstallErrorToast, show snackBar,responseCode: $errorCode"
                )
            }

            else -> {
                errorToastStr = AppContext.appContext.getResources().getStringArray(R.array.zy_specific_issue_one_data)[6]
            }
        }
        // The text is resolved before posting, so the main-thread lambda only displays a ready
        // string.
        if (errorToastStr.isNotEmpty()) {
            ThreadHelper.executeMainThreadTask(
                {
                    XToast.showShortToast(errorToastStr)
                }
            )
        }
    }
}
