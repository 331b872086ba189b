/*
 * Declares the reservation contract: startup, reading an app's Int state, moving it to destStatus,
 * and a suspending identifier upload.
 */
package com.hihonor.marketcore.reserve

import android.content.Context
import com.hihonor.appmarket.network.data.BaseAppInfo

interface IReserveService {
    fun start()

    fun getReserveState(appInfo: BaseAppInfo): Int

    /**
     * withFollow defaults to false, so callers may leave it out.
     */
    fun dealReserve(
        context: Context?, appInfo: BaseAppInfo, destStatus: Int,
        firstPageCode: String, withFollow: Boolean = false
    )

    suspend fun uploadUdidAndAndroidIdIdentifier()
}
