/*
 * Exposes two methods to a web page's JavaScript: one opens the system data privacy center from
 * the held activity, the other reports whether both the country code and the GRS country code are
 * China codes. The activity is held through a weak reference, so opening the privacy center does
 * nothing once the activity has been collected.
 */
package com.hihonor.gamecenter.bu_h5

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.ui.SafeIntent
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.compat.CommonUtils

import java.lang.ref.WeakReference

import unnamed.LogRegistryHelper

/**
 * JS自定义接口。
 */
@Keep
class MorePrivacyJsInterface(private var activity: WeakReference<Activity>?) {

    companion object {
        private const val TAG = "MorePrivacyJsInterface"
        private const val X_DATA_PRIVACY_PACKAGE_NAME = "com.hihonor.systemmanager"
        const val AMS_MORE = "hicareJsInterface"
    }

    /**
     * 打开系统的数据隐私中心页面
     */
    @JavascriptInterface
    fun jumpOOBE() {
        GCLog.i(TAG, "jumpOOBE")
        // Runs only if both the reference and the activity it points to are still present;
        // otherwise the call is a silent no-op.
        activity?.get()?.let {
            try {
                val compatFlag = CommonUtils.getCompatFlag()
                val intent = SafeIntent(Intent())
                // The class name is built from the compat flag, e.g. a flag of x gives
                // com.x.dataprivacycenter.MainActivity inside the system manager package.
                intent.setClassName(
                    X_DATA_PRIVACY_PACKAGE_NAME,
                    "com.$compatFlag.dataprivacycenter.MainActivity",
                )
                it.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // A missing target activity is logged here instead of being thrown back to the
                // JavaScript caller.
                LogRegistryHelper.logError("jumpViewMore ActivityNotFoundException", exception.message, TAG)
            } catch (exception: Exception) {
                LogRegistryHelper.logError("jumpViewMore Exception: ", exception.message, TAG)
            }
        }
    }

    /**
     * 国家码和GRS国家码均为中国时返回true
     */
    @JavascriptInterface
    fun needReadMore(): Boolean {
        // With &&, the GRS country code is only read when the first country code is a China code.
        return AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode()) &&
            AMSCountryCodeHelper.isChinaCountryCode(BootController.getGrsCountryCode())
    }
}
