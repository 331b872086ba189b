/*
 * Keeps one binder connection to the game assistant's ISpaceService and exposes its queries and
 * actions. The binder comes from a content provider call that returns a "SpaceBinder", not from
 * bindService. On first use, when GameManagerHelper reports a new enough assistant, it connects
 * and links a death recipient that clears the connection and reconnects. Every public member runs
 * through checkAidlInit, which pings the provider's keep-alive method, reconnects if needed, runs
 * the call, and retries once after an exception. Listener registration also starts a 7-second
 * keep-alive timer, and unregistration cancels it.
 */
package com.hihonor.gamecenter.bu_game_space.utils

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.BundleCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gameassistant.accelerator.aidl.ISpacePerformanceListener
import com.hihonor.gameassistant.accelerator.aidl.ISpaceService
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.util.Timer
import java.util.TimerTask

object GameAssistantClient {

    const val TAG = "GameAssistantClient"

    /**
     * 基础模式
     */
    const val SETTING_BANLANCE_MODE = 1

    /**
     * 游戏模式
     */
    const val SETTING_GAME_MODE = 2

    /**
     * 性能均衡
     */
    const val ASSISTANT_BANLANCE_MODE = 202

    /**
     * 独显高性能
     */
    const val ASSISTANT_GAME_MODE = 201

    private val uri: Uri =
        Uri.parse("content://com.hihonor.gameassistant.game.space.aidl.provider")

    /**
     * The same empty bundle is passed with every keep-alive call.
     */
    private val mBundle: Bundle = Bundle()

    private var spaceService: ISpaceService? = null

    private var recipient: IBinder.DeathRecipient = IBinder.DeathRecipient { onRecipientDied() }

    /**
     * Runs once, on first access to the object, so an unsupported assistant leaves spaceService
     * null until a later call.
     */
    init {
        if (GameManagerHelper.isSupportGameSpace()) {
            initGameAssistantConnect()
        }
    }

    /**
     * Runs on a binder thread when the remote process dies. It clears the stale proxy so the
     * synchronized reconnect below fetches a fresh one.
     */
    private fun onRecipientDied() {
        GCLog.i(TAG, "GameAssistantConnect binderDied")
        spaceService = null
        initGameAssistantConnect()
    }

    /**
     * Synchronized so that the death callback and concurrent callers cannot build two connections
     * at once. It does nothing while a proxy exists.
     */
    @Synchronized
    private fun initGameAssistantConnect() {
        if (spaceService == null) {
            kotlin.runCatching {
                GCLog.d(TAG, "spaceService is not exist, try to connect GameAssistant")
                val call = AppContext.appContext.contentResolver
                    .call(uri, "getSpaceService", null, Bundle())
                call?.let {
                    BundleCompat.getBinder(it, "SpaceBinder")?.let { spaceBinder ->
                        spaceBinder.linkToDeath(recipient, 0)
                    }
                }
                // Stub.asInterface returns null for a null binder, so a null bundle or a missing
                // "SpaceBinder" leaves spaceService null and the next call tries again.
                spaceService = ISpaceService.Stub.asInterface(call?.let {
                    BundleCompat.getBinder(it, "SpaceBinder")
                })
            }.onFailure {
                GCLog.e(
                    TAG,
                    "connect to GameAssistant fail! ${it.message}"
                )
            }.onSuccess {
                GCLog.d(TAG, "connect to GameAssistant success")
            }
        } else {
            GCLog.d(TAG, "spaceService are already exist")
        }
    }

    /**
     * Returns the lambda's result, or null when the assistant is unsupported or both attempts
     * throw. A missing proxy makes the lambda return null through ?. without throwing, so that
     * case is not retried.
     */
    private fun <T> checkAidlInit(getSomething: () -> T): T? {
        if (GameManagerHelper.isSupportGameSpace()) {
            runCatching {
                AppContext.appContext.contentResolver
                    .call(uri, "spaceServiceKeepLive", null, mBundle)
            }

            initGameAssistantConnect()
            kotlin.runCatching {
                getSomething.invoke()
            }.onFailure {
                // 失败
                GCLog.e(TAG, "do action fail! ${it.message}")
                // Dropping the proxy forces initGameAssistantConnect to fetch a new binder before
                // the single retry.
                spaceService = null
                initGameAssistantConnect()
                kotlin.runCatching {
                    // 再次尝试
                    getSomething.invoke()
                }.onFailure {
                    // 仍然失败
                    GCLog.e(TAG, "reconnect do action fail! ${it.message}")
                }.onSuccess {
                    GCLog.d(TAG, "redo action success! $it")
                    // Returns from checkAidlInit itself, because onSuccess is inline.
                    return it
                }
            }.onSuccess {
                // 第一次调成功
                GCLog.d(TAG, "do action success! $it")
                return it
            }
            return null
        }
        GCLog.i(
            TAG,
            "do action fail! The Game Assistant version is too low to be supported."
        )
        return null
    }

    /**
     * Reports false when the call fails or the assistant is unsupported.
     */
    val cleanSupport: Boolean
        get() = checkAidlInit { spaceService?.getCleanSupport() } ?: false

    fun startClean() {
        checkAidlInit { spaceService?.startClean() }
    }

    val spaceGames: String?
        get() = checkAidlInit {
            val games = spaceService?.queryInstallGamesData()
            GCLog.i(TAG, "getSpaceGames $games")
            games
        }

    /**
     * 检测用户是否同意游戏管家隐私协议
     * @return true：同意
     *          false：不同意
     */
    fun isAgreeXunyouPrivacyAgreementByUser(userId: String): Boolean? {
        return checkAidlInit { spaceService?.isAgreeXunyouPrivacyAgreementByUser(userId) }
    }

    fun getNetAccelStatus(userId: String): Boolean? {
        return checkAidlInit { spaceService?.getNetAccelStatus(userId) }
    }

    // 定时保活游戏助手服务的任务
    private var task: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Keep-alive period in milliseconds, here 7 × 1000 = 7000.
     */
    private const val FREQUENCY = 7 * 1000L
    /**
     * Each call replaces the stored task and cancels any earlier timer before scheduling. A delay
     * of 0 makes the first ping fire immediately, then every 7000 ms.
     */
    fun regAccelChangeListener(accelChangeListener: ISpacePerformanceListener) {
        task = object : TimerTask() {
            override fun run() {
                kotlin.runCatching {
                    AppContext.appContext.contentResolver
                        .call(uri, "spaceServiceKeepLive", null, mBundle)
                }.onFailure {
                    GCLog.e(TAG, "run task catch exception.${it.message}")
                }
            }
        }
        try {
            timer?.cancel()
            timer = Timer().also { it.schedule(task, 0, FREQUENCY) }
        } catch (e: Throwable) {
            GCLog.e(TAG, "start task catch exception.${e.message}")
        }
        checkAidlInit { spaceService?.registerPerformanceListener(accelChangeListener) }
    }

    fun unRegAccelChangeListener(accelChangeListener: ISpacePerformanceListener) {
        // Cancels the task stored in task and its timer thread.
        task?.cancel()
        // Nulling the timer lets the next registration create a new Timer, because a cancelled
        // Timer cannot be scheduled again.
        timer?.cancel()
        timer = null
        checkAidlInit { spaceService?.unregisterPerformanceListener(accelChangeListener) }
    }

    fun setAssistantMode(pkgName: String, mode: Int) {
        checkAidlInit {
            GCLog.d(TAG, "setAssistantMode $pkgName $mode")
            spaceService?.setAssistantMode(pkgName, mode)
        }
    }

    fun getAccelValidTime(userId: String): String? {
        return checkAidlInit { spaceService?.getAccelValidTime(userId) }
    }

    private var keepConnectedTimerTask: TimerTask? = null
}
