/*
 * Abstracts the game assistant agreement operations the boot code needs: app id initialisation,
 * listener registration, reading and performing udid signing, checking installation and support,
 * and three stop variants that report through a callback.
 */
package com.hihonor.gamecenter.boot.ams

import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback

interface IGameAssistantService {
    fun addAgreeServiceListener()

    fun createAppInit(appId: String)

    fun getSignUdidState(): Int

    fun isInstallGameAssistant(): Boolean

    fun isSupportStopServiceWithoutClearServerData(): Boolean

    fun logoutService(listener: IStopServiceCallback.Stub)

    fun removeAgreeServiceListener()

    fun signUdid(): Boolean

    fun stopService(listener: IStopServiceCallback.Stub)

    fun stopServiceWithoutClearServerData(
        stopType: Int,
        listener: IStopServiceCallback.Stub
    )
}
