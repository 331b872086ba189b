/*
 * Runs when the play step begins. It reports the elapsed step time, sets playStatus to "4",
 * recovers the access key, and calls startPlay on the cloud game manager. The access key from the
 * stored result is Base64-decoded and decrypted with a key obtained from AppKeyDecryptor, then
 * converted back into a UTF-8 string. A missing key ID or channel becomes an empty string.
 * StartPlayFailHandler is passed to startPlay as its failure callback.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.os.SystemClock
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.AppKeyDecryptor
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CryptoUtil
import java.nio.charset.StandardCharsets
import java.util.Base64

internal class StartPlayStep(private val activity: CloudGameActivity) : Function0<Unit> {

    override fun invoke() {
        activity.getReportTag().reportStepResult(
            SystemClock.elapsedRealtime() - activity.getStartTime(),
            activity.getStepType()
        )
        activity.playStatus = "4"
        val decrypt = AppKeyDecryptor.decryptAppKey(
            activity,
            "game_sdk_proxy_honordevs.png",
            activity.getString(R.string.game_sdk_cloud_game_play_key)
        )
        val encodedAccessKey = Base64.getDecoder()
            .decode(activity.cloudGameResult?.cloudGameInfo?.accessKey ?: "")
        val decryptedKey =
            CryptoUtil.decrypt(encodedAccessKey, decrypt.toByteArray(StandardCharsets.UTF_8), null)
        val decryptedAccessKey = String(decryptedKey, StandardCharsets.UTF_8)
        // The decrypted key must be ready before this call, because startPlay takes it alongside
        // the plain key ID.
        activity.cloudGameManager.startPlay(
            activity.appId,
            activity.appKey,
            activity.gamePackageName,
            activity.isPortraitMode,
            activity.cloudGameResult?.cloudGameInfo?.accessKeyID ?: "",
            decryptedAccessKey,
            activity.cloudGameResult?.cloudGameInfo?.appChannel ?: "",
            StartPlayFailHandler(activity)
        )
    }
}
