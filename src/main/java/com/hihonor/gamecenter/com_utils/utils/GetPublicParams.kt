/*
 * Reads device and package facts: an installed package's version code, and the type of the first
 * usable network. Failures in either lookup are turned into a fixed value instead of an exception.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.hihonor.base_logger.GCLog
import kotlin.jvm.JvmStatic
import unnamed.LogRegistryHelper

object GetPublicParams {
    private const val LOG_TAG = "GetPublicParams"

    fun getVersionCode(context: Context, pName: String?): Int {
        return try {
            val packageManager = context.packageManager
            // A null pName throws at !!, and a missing package also throws; both land in the catch
            // and give 0.
            val packageInfo = packageManager.getPackageInfo(pName!!, PackageManager.GET_CONFIGURATIONS)
            packageInfo.versionCode
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * -1:disconnected
     * @return 0:CONNECTIVITY_TYPE_MOBILE 1:CONNECTIVITY_TYPE_WIFI
     */
    @JvmStatic
    val availableNetWorkType: Int
        get() {
            // Every early exit below returns -1: no connectivity service, a null entry, no
            // connected network, or an exception.
            val networkInfos: Array<NetworkInfo?>

            GCLog.i("getAva", "getAvailableNetWorkType enter")
            try {
                val cm = AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                        ?: return -1
                networkInfos = (cm as ConnectivityManager).allNetworkInfo

                // Returns the type of the first entry that is both connected and available, so
                // values other than 0 and 1 can appear. A null entry stops the scan with -1.
                for (networkInfo in networkInfos) {
                    if (networkInfo == null) {
                        return -1
                    }

                    if (networkInfo.isConnected && networkInfo.isAvailable) {
                        return networkInfo.type
                    }
                }
                return -1
            } catch (e: Exception) {
                LogRegistryHelper.logError("getAvailableNetWorkType exception : ", e.message, LOG_TAG)
                return -1
            }
        }
}
