/*
 * Reports that a replacement package was installed or uninstalled. The arguments become a
 * ReplacePkgStatusReq, buildReqBody serializes it, and a cached Retrofit ReplacePkgApi posts it.
 * Any exception is turned into a returned BaseResponseInfo rather than thrown. The private
 * constructor makes the companion's singleton the only way in.
 */
package com.hihonor.gamecenter.base_net.i_replacepkg

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.ReplacePkgStatusReq
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

class ReplacePkgReqImpl private constructor() : BaseReqImpl(), IReplacePkg {

    override suspend fun reportReplacePkgStatus(
        replaceTargetPackageName: String?,
        packageName: String?,
        replaceTargetPackageVersion: Int?,
        packageVersion: Int?,
        isInstall:Boolean,
    ): BaseResponseInfo {
        val runCatching = kotlin.runCatching {
            // The status field is 0 for an install and 1 for an uninstall.
            val reportBean = ReplacePkgStatusReq(
                targetPackageName = replaceTargetPackageName,
                packageName = packageName,
                targetPackageVersion = replaceTargetPackageVersion,
                packageVersion = packageVersion,
                status = if(isInstall) 0 else 1
            )
            getReplacePkgApi().reportReplacePkgStatus(buildReqBody(reportBean))
        }
        // On failure, the unwrapped exception goes to netErrorHandle together with a fresh
        // BaseResponseInfo. If unwrapping yields null, an empty BaseResponseInfo is returned.
        return runCatching.getOrElse {
            MiscHelperUtils.unwrapResultException(it)?.let { ex ->
                netErrorHandle(ex, BaseResponseInfo())
            } ?: BaseResponseInfo()
        }
    }

    companion object {
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var replacePkgApi: ReplacePkgApi? = null

        // Created lazily on first access
        private var replacePkgReqImpl: ReplacePkgReqImpl? = null
            get() {
                if (field == null) {
                    field = ReplacePkgReqImpl()
                }
                return field
            }


        /**
         * The Retrofit service is built once from GameCenterDomain, GcxhttpManager, 30 and false.
         * Later calls reuse the cached instance.
         */
        private fun getReplacePkgApi(): ReplacePkgApi {
            replacePkgApi?: NetworkLoggerHelper
                .createRetrofit(GameCenterDomain, GcxhttpManager, 30, false)
                .create(ReplacePkgApi::class.java).also { replacePkgApi = it }

            return replacePkgApi!!
        }

        /**
         * This never-null assertion holds because the replacePkgReqImpl getter fills its field
         * before returning it.
         */
        val singleton: ReplacePkgReqImpl
            get() = replacePkgReqImpl!!
    }
}
