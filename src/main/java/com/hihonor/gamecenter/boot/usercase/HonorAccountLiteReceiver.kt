/*
 * Handles account broadcasts. A profile-change action passes the broadcast's nickname and avatar
 * extras to the injected account service's refreshLiteUserInfo. The removal action and any other
 * action do nothing. Every failure is logged instead of propagated.
 */
package com.hihonor.gamecenter.boot.usercase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.account.IAccountService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.LogRegistryHelper

/**
 * ## 广播接收器：接收轻量版账号相关的广播消息
 * 主要用于处理账号移除和用户资料变更的通知
 */
class HonorAccountLiteReceiver: BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this on first access, so only the profile-change branch touches it.
     */
    private val accountService: IAccountService by inject()

    /**
     * 接收到广播时的处理方法
     * @param context 上下文对象
     * @param intent 广播触发的意图，包含广播动作和相关数据
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Exceptions, including those from Koin resolution or the refresh call, are caught here
        // instead of escaping onReceive.
        kotlin.runCatching {
            val action = intent.action
            GCLog.i(TAG, "action=$action")
            when (action) {
                ACTION_REMOVE_ACCOUNT -> {
                    //账号被删除时不做处理
                }

                ACTION_HEAD_PIC_CHANGE -> {
                    //账号资料被变更
                    val nickName = intent.getStringExtra(EXTRA_NICKNAME)
                    // Either extra is null when the sender left it out, and it is forwarded
                    // unchanged.
                    val avatarUrl = intent.getStringExtra(EXTRA_AVATQRURL)
                    //更新账号信息
                    accountService.refreshLiteUserInfo(nickName, avatarUrl)
                }
            }
        }.onFailure {
            // Only the exception message is logged, and it may be null.
            LogRegistryHelper.logError("onFailure onReceive=", it.message, TAG)
        }

    }

    companion object {
        private const val TAG = "HonorAccountLiteReceiver"
        /**
         * 账号删除广播动作常量
         */
        private const val ACTION_REMOVE_ACCOUNT = "com.hihonor.id.ACTION_REMOVE_ACCOUNT"

        /**
         * 头像等资料变更广播动作常量
         */
        private const val ACTION_HEAD_PIC_CHANGE = "com.hihonor.id.ACTION_HEAD_PIC_CHANGE"

        /**
         * 广播携带的昵称字段名
         */
        private const val EXTRA_NICKNAME = "nickName"

        /**
         * 广播携带的头像URL字段名
         */
        private const val EXTRA_AVATQRURL = "avatarUrl"
    }
}
