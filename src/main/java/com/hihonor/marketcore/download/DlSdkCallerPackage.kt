/*
 * Decides which package to treat as the caller. Only when the caller is com.hihonor.id and the
 * first entry of its signing info matches a fixed value, ignoring case, is the supplied
 * realCallerPkg returned, and only if it is non-empty. Every other case returns callerPkgName
 * unchanged.
 */
package com.hihonor.marketcore.download

import android.content.Context
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.PackageInfoKit

object DlSdkCallerPackage {

    const val TAG = "DlSdkCallerPackage"

    /**
     * 签名匹配时，获取 MMS 中真实的调用者包名
     *
     */
    fun getMMSRealCallerPackage(context: Context, callerPkgName: String, realCallerPkg: String?): String {
        if (callerPkgName == "com.hihonor.id") {
            val signInfo = PackageInfoKit.getAppSignInfo(context, callerPkgName)
            if (signInfo.first().equals("EDE02A47F935EC8990EF9CD1DEE9D0E9353ED612DAD85900966F79A972EBE071", true)) {
                MarketLog.i(TAG, "get real caller package in the MMS, realCallerPkg:$realCallerPkg")
                // A null or empty realCallerPkg falls through to returning callerPkgName even when
                // the signature matches.
                if (!realCallerPkg.isNullOrEmpty()) {
                    return realCallerPkg
                }
            } else {
                MarketLog.d(TAG, "get real caller package in the MMS, but signature is not match, appSignInfo is $signInfo")
            }
        }
        return callerPkgName
    }
}
