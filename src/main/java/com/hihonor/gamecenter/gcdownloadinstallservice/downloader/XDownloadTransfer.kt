/*
 * Holds process-wide flows linking download and install status producers to their collectors.
 * updateAllState pushes states without suspending, and allStateFlow exposes them with empty
 * package names filtered out. External task requests pass through serviceExternalTaskFlow, which
 * replays the latest one to new collectors.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.text.TextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

object XDownloadTransfer {

    /**
     * 隐私弹窗拦截状态。
     */
    var privacyAgreementIntercept: () -> Boolean = { true }


    /**
     * 安装下载实时状态
     */
    private val mAllStateFlow = MutableSharedFlow<DownloadInfoTransfer>(
        extraBufferCapacity = 100
    )

    fun allStateFlow(): Flow<DownloadInfoTransfer> = mAllStateFlow.filter {
        !TextUtils.isEmpty(it.pkgName)
    }

    /**
     * 外部任务请求
     */
    var serviceExternalTaskFlow: MutableSharedFlow<DownloadRequest> =
        MutableSharedFlow(replay = 1)


    /**
     * This replaces the default lambda, which always reports interception.
     */
    fun checkPrivacyAgreementState(privacyAgreementState: () -> Boolean) {
        this.privacyAgreementIntercept = privacyAgreementState
    }

    /**
     * Returns false when slow collectors fill all 100 buffer slots. With no collectors, the state
     * is dropped.
     */
    fun updateAllState(entity: DownloadInfoTransfer): Boolean {
        return mAllStateFlow.tryEmit(entity)
    }


    suspend fun updateExternalTaskFlow(downloadRequest: DownloadRequest) {
        serviceExternalTaskFlow.emit(downloadRequest)
    }

}
