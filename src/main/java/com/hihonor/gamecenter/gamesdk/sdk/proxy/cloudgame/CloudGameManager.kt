/*
 * Connects a cloud-game video view to the game channel. It registers itself as the view's player
 * listener. It passes most player callbacks to a separately bound listener, and sends incoming
 * cloud messages to the message receiver. Outgoing messages go through sendMessage: while
 * firstFrameArrived is false they are held in a per-game queue owned by the dispatcher's session
 * manager, and otherwise they go out over the view and are reported to the dispatcher. The game
 * package name is shared state that startLogin sets, switchGame clears, and both startPlay and
 * sendMessage need.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import android.app.Activity
import android.os.Bundle
import com.privilin.pluginsdk.HmcpManager
import com.privilin.pluginsdk.HmcpVideoView
import com.privilin.pluginsdk.beans.UserInfo
import com.privilin.pluginsdk.enums.CloudPlayerKeyboardStatus
import com.privilin.pluginsdk.enums.MessageType
import com.privilin.pluginsdk.enums.NetWorkState
import com.privilin.pluginsdk.enums.ScreenOrientation
import com.privilin.pluginsdk.enums.StreamType
import com.privilin.pluginsdk.listeners.HmcpPlayerListener
import com.privilin.pluginsdk.utils.CryptoUtils
import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.gamesdk.common.framework.utils.JsonUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameProtoData
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

/**
 * Cloud game channel backed by the Privilin player, forwards player callbacks to the bound listener
 */
class CloudGameManager : CloudGameChannel, HmcpPlayerListener {
    /**
     * Handed to the business dispatcher by startLogin; this class never calls these methods
     * itself.
     */
    interface GameLoginListener {
        fun onGameLogin(gamePackageName: String)

        fun onGameLoginFirstInit(gamePackageName: String, isFirstInit: Boolean)

        fun onGameLogout(gamePackageName: String)
    }

    /**
     * Set by bindVideoView; every use is a null-safe call, so playing or sending before binding
     * silently does nothing on the player side.
     */
    private var videoView: HmcpVideoView? = null
    /**
     * Receives every relayed player callback except onMessage, which goes to messageReceiver
     * instead.
     */
    private var playerListener:HmcpPlayerListener? = null
    /**
     * Null until startLogin and again after switchGame; while null, startPlay fails through
     * onPackageError and sendMessage neither queues nor reports to the dispatcher.
     */
    private var gamePackageName: String? = null
    /**
     * Target of onMessage; while null, incoming cloud messages are dropped.
     */
    private var messageReceiver: CloudGameChannel.MessageReceiver? = null
    /**
     * Built with this channel, so the dispatcher can reach back into it; it also owns the
     * pending-message queues used by sendMessage.
     */
    private val businessDispatcher = BusinessDispatcher(this)

    /* Indicates whether the first frame of the video has arrived */
    private var firstFrameArrived: Boolean = true

    /* Get business dispatcher of this channel */
    internal fun getBusinessDispatcher(): BusinessDispatcher = businessDispatcher

    /**
     * Passing null detaches the receiver, after which onMessage discards everything.
     */
    override fun setMessageReceiver(receiver: CloudGameChannel.MessageReceiver?) {
        this.messageReceiver = receiver
    }

    /**
     * to set first frame arrived value
     */
    fun setFirstFrameArrived(isFirstFrameArrived: Boolean) {
        // Only flips the flag; false makes sendMessage queue instead of send, and this setter does
        // not flush queued messages when it becomes true.
        firstFrameArrived = isFirstFrameArrived
    }

    /**
     * to bind video view
     */
    fun bindVideoView(videoView: HmcpVideoView, listener: HmcpPlayerListener) {
        this.videoView = videoView
        // Registers this manager rather than the given listener, so onMessage can be split off to
        // messageReceiver while the other callbacks are relayed.
        videoView.setHmcpPlayerListener(this)
        this.playerListener = listener;
    }

    /**
     * to login game
     */
    fun startLogin(activity: Activity, gameLoginListener: GameLoginListener, gamPackageName: String) {
        // Stored before attach so that startPlay and sendMessage see the package as soon as login
        // starts.
        gamePackageName = gamPackageName
        businessDispatcher.attach(activity, gameLoginListener, gamPackageName)
    }

    /**
     * to switch game
     */
    fun switchGame(isChangeGame: Boolean, gamPackageName: String) {
        // The new package name goes only to the dispatcher and is not stored, so startPlay fails
        // until startLogin sets it again.
        gamePackageName = null
        businessDispatcher.detach(isChangeGame, gamPackageName)
    }

    /**
     * to play video
     * @param cloudGameToken the cloud game token, passed on in the proto data
     * @param cloudGameTraceId the trace id, used as user id, user token and for the cToken
     * @param packageName package name of game, identification of the game in Cloud Game platform
     * @param isPortrait screen orientation
     * @param accessKeyID the access key id used to generate the token
     * @param accessKey the string of the secret key used to generate the token
     * @param appChannel application channel
     * @param onPackageError invoke on packageName is null
     * */
    fun startPlay(
        cloudGameToken: String,
        cloudGameTraceId: String,
        packageName:String,
        isPortrait:Boolean,
        accessKeyID:String,
        accessKey:String,
        appChannel:String,
        onPackageError: () -> Unit) {
        // Checks the stored package from startLogin, not the packageName argument; e.g. after
        // switchGame, startPlay invokes onPackageError and returns without touching the view.
        if (gamePackageName.isNullOrEmpty()) {
            GcpLogger.logError("Privilin", "startPlay package name is null")
            onPackageError.invoke()
            return
        }
        GcpLogger.logDebug("Privilin", "startPlay")

        // The trace id serves as both user id and user token.
        val userInfo = UserInfo().apply {
            userId = cloudGameTraceId
            userToken = cloudGameTraceId
        }
        videoView?.setUserInfo(userInfo)
        videoView?.setConfigInfo("")

        val bundle = Bundle().apply {
            // Argument order matters: package name, trace id twice, access key id, channel, then
            // the secret key.
            putString(
                "cToken",
                CryptoUtils.generateCToken(
                    packageName,
                    cloudGameTraceId,
                    cloudGameTraceId,
                    accessKeyID,
                    appChannel,
                    accessKey)
           )
            // isPortrait true gives PORTRAIT, false gives LANDSCAPE, stored as a serializable
            // enum.
            putSerializable(
                "orientation",
                if (isPortrait) ScreenOrientation.PORTRAIT else ScreenOrientation.LANDSCAPE
            )
            // Fixed value, not derived from any argument.
            putLong(
                "playTime",
                2147483647000L
            )
            putInt("priority", 0)
            putString("appName", packageName)
            putString("appChannel", appChannel)
            // Sent as the enum ordinal, so reordering StreamType would change the number the
            // player receives.
            putInt("streamType", StreamType.WEBRTC.ordinal)
            putBoolean("isShowTime", true)
            putInt("noInputLimitTime", 300)
            putBoolean("verticalBackground", true)
            putInt("imeType", 0)
            // Carries the trace id and cloud game token as JSON.
            putString(
                "protoData",
                JsonUtils.toJson(
                    CloudGameProtoData(cloudGameTraceId, cloudGameToken)
                )
            )
        }
        // With no bound view nothing plays and no error is reported.
        videoView?.play(bundle)
    }

    /**
     * A null message is logged and then dropped; no queueing, sending or dispatcher report
     * happens.
     */
    override fun sendMessage(message: String?) {
        GcpLogger.logDebug(
            "Privilin",
            "sendMessage statusFirstFrameArrival:${firstFrameArrived}"
        )
        if (message == null) {
            return
        }
        // until the first frame arrives, messages are queued per game, at most 100
        if (firstFrameArrived.not()) {
            // Without a package name the message is dropped, yet it is still logged as pending.
            gamePackageName?.let {
                val sendMessageQueue =
                    businessDispatcher.sessionManager.getPendingMessages(it)
                sendMessageQueue.run {
                    // When 100 are already queued, poll removes the head first, so the 101st
                    // message evicts the oldest and the queue stays at 100.
                    if (count() >= 100) {
                        poll()
                    }
                    add(message)
                }
            }
            GcpLogger.logDebug("Privilin", "Pending Send Message  = $message ")
            return
        }
        // Every message goes out as PAY_TYPE; the callback only logs success and mid, so a failed
        // send is not retried or queued.
        val connect = videoView?.sendMessage(
            message,
            MessageType.PAY_TYPE
        ) { success, mid ->
            GcpLogger.logDebug(
                "Privilin",
                "cid:${HmcpManager.getInstance().cloudId},success:$success,mid:$mid"
            )
        }
        GcpLogger.logDebug(
            "Privilin",
            "cid:${HmcpManager.getInstance().cloudId},connect:$connect,send message:$message")
        // Reported to the dispatcher after the send attempt, with the fixed tag "3", only when a
        // package name is set.
        gamePackageName?.let {
            businessDispatcher.sendMessageFromGame(message, it, "3")
        }
    }

    /**
     * This callback and the ones below it, except onMessage, are passed on unchanged to
     * playerListener and are ignored if no listener is bound.
     */
    override fun HmcpPlayerStatusCallback(statusString: String?) {
        playerListener?.HmcpPlayerStatusCallback(statusString)
    }

    override fun onCloudDeviceStatus(deviceStatus: String?) {
        playerListener?.onCloudDeviceStatus(deviceStatus)
    }

    override fun onCloudPlayerKeyboardStatusChanged(status: CloudPlayerKeyboardStatus?) {
        playerListener?.onCloudPlayerKeyboardStatusChanged(status)
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        playerListener?.onError(errorCode,errorMessage)
    }

    override fun onExitQueue() {
        playerListener?.onExitQueue()
    }

    override fun onInputDevice(device: Int, type: Int) {
        playerListener?.onInputDevice(device, type)
    }

    override fun onInputMessage(msg: String?) {
        playerListener?.onInputMessage(msg)
    }

    override fun onInterceptIntent(requestCode: String?) {
        playerListener?.onInterceptIntent(requestCode)
    }

    override fun onMessage(message: String?) {
        // A null message reaches the receiver as an empty string.
        messageReceiver?.onMessage(message ?: "")
    }

    override fun onNetworkChanged(netWorkState: NetWorkState?) {
        playerListener?.onNetworkChanged(netWorkState)
    }

    override fun onPermissionNotGranted(permission: String?) {
        playerListener?.onPermissionNotGranted(permission)
    }

    override fun onPlayStatus(status: Int, value: Long, data: String?) {
        playerListener?.onPlayStatus(status,value, data)
    }

    override fun onPlayerError(errorCode: String?, errorMessage: String?) {
        playerListener?.onPlayerError(errorCode, errorMessage)
    }

    override fun onSceneChanged(sceneMessage: String?) {
        playerListener?.onSceneChanged(sceneMessage)
    }

    override fun onSuccess() {
        playerListener?.onSuccess()
    }

    companion object
}
