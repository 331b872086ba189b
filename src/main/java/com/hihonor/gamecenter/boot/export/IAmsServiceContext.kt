/*
 * Declares the contract for basic mode and agreement-signing state: basic-mode and agreement-page
 * flags, removal of stored uid and UUID sign states, and check-result listener registration;
 * isUidSigned may also return null as a third outcome.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.ams.IAmsCheckResultListener

interface IAmsServiceContext {

    fun setBasicMode(isOpen: Boolean)

    fun isBasicMode(): Boolean

    fun refreshGameAssistantAmsAgreed()

    /**
     * 清除签字状态
     */
    fun clearSignState()


    fun setShowingAgreementPage(isShow: Boolean)

    fun isShowingAgreementPage(): Boolean

    fun removeUidSignState()

    suspend fun isUidSigned(): Boolean?

    fun isUdidAgreed(): Boolean

    fun removeUUIDSignState()

    suspend fun getUdidSignStateByGameAssistant()

    fun registerAmsCheckResultListener(listener: IAmsCheckResultListener)

    fun unRegisterAmsCheckResultListener(listener: IAmsCheckResultListener)

}
