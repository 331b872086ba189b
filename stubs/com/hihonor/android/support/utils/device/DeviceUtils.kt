/* Stand-in for the customer-service support SDK (com.hihonor.android.support): device checks. */
package com.hihonor.android.support.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

fun isHonorDevice(): Boolean = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

object NetworkUtil {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.isConnected == true
}

object ScreenUtil {
    var screenWidth = 0
        private set
    var screenHeight = 0
        private set

    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }
}
