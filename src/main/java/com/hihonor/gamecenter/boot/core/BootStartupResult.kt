/*
 * Defines the closed set of outcomes a boot step can report, nesting the account-init and
 * AMS-check results under the top level so that a `when` over them can be exhaustive.
 */
package com.hihonor.gamecenter.boot.core

import androidx.annotation.Keep

/**
 * Splash启动结果类型
 */
@Keep
sealed class BootStartupResult {

    /**
     * 冻结
     */
    object Frozen : BootStartupResult()

    /**
     * 启动成功
     */
    object Success : BootStartupResult()

    /**
     * 账号初始化结果
     */
    sealed class AccountInitResult : BootStartupResult() {

        /**
         * This is a different object from the top-level Success, so it must be referenced by its
         * qualified name.
         */
        object Success : AccountInitResult()
    }

    /**
     * 错误
     */
    data class Error(val errMsg: String?) : BootStartupResult()

    /**
     * 未知
     */
    object Unknown : BootStartupResult()

    /**
     * AMS同意检查结果
     */
    sealed class AmsCheckResult : BootStartupResult() {

        /**
         * 服务不可用
         */
        object ServerNotAvailable : AmsCheckResult()

        /**
         * 显示用户协议及隐私政策协议弹窗
         */
        object ShowAgreementPage : AmsCheckResult()

        /**
         * AgreementUpdate is a singleton, so both content fields are process-wide shared state
         * that keeps the last values assigned until they are overwritten.
         */
        object AgreementUpdate : AmsCheckResult() {
            var privacyUpdateContent: String = ""
            var agreementUpdateContent: String = ""
        }

        /**
         * 完成
         */
        object Finish : AmsCheckResult() {
            /**
             * This is also shared singleton state, so it keeps the last assigned duration for
             * every later reader.
             */
            var duration: Long = 0L
        }

        /**
         * 切换目标SIT环境
         */
        object SwitchTargetSit : AmsCheckResult()
    }
}
