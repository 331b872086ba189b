/*
 * Sends game-center requests on behalf of one client package. Each public method wraps a typed
 * payload in a Message and an ApiTask, then hands the task to a single ClientConnection.
 * buildMessage reads the Game record for clientPackageName from gameMap on every call, so each
 * request carries that game's current openid, token, session id and state flags, plus a proxy
 * header. Callers give failure and success callbacks. Some methods turn a cancellation into a
 * failure for the caller, while others only log it. heartbeatManager and reportManager are built
 * in init after the connection and get a reference back to this manager.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.content.Context
import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.ApiTask
import com.hihonor.gamecenter.gamesdk.common.framework.ConnectionCallback
import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.EventBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.HeartBeatCallbackBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.HeartBeatResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.InitParamsBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.JumpCommunityResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.NoticePayFinishBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.PayPullUpBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.ResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.RunInvisibleBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.RunInvisibleResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.UserGameInfoBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.Game
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.GameManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.heartbeat.SessionReporter
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.login.LoginOperationService
import com.hihonor.gamecenter.gamesdk.sdk.proxy.report.ReportManager2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.service.ClientConnection

/**
 * gameMap is a var, so assigning a new GameManager changes which Game record later messages and
 * the complete check read from.
 */
class ApiManager(val clientPackageName: String, var gameMap: GameManager) {
    /**
     * This is the one connection for the manager's lifetime, and every request goes through it via
     * dispatch.
     */
    private val connection: ClientConnection
    val heartbeatManager: SessionReporter
    val reportManager: ReportManager2

    init {
        // The connection callback only logs connect success or failure. It changes no state and
        // does not retry, so tasks dispatched after a failed connect rely on ClientConnection's
        // own handling.
        connection = ClientConnection(clientPackageName,
            object : ConnectionCallback {
                override fun onConnected() {
                    GcpLogger.logDebug(TAG, "onConnected")
                }

                override fun onConnectionFailed(apiException: ApiException) {
                    GcpLogger.logDebug(TAG, "onConnectionFailed:$apiException")
                }
            }, {
            }
        )
        // Both helpers receive this manager during init, after connection has been assigned.
        heartbeatManager = SessionReporter(this)
        reportManager = ReportManager2(this)
    }

    /**
     * This is computed on each read from the current Game. It is true only when openid and token
     * are both non-empty. For example, openid "a" with token "" gives false.
     */
    val complete: Boolean
        get() {
            val game: Game = gameMap.getOrCreateGame(clientPackageName)
            return game.openid.isNotEmpty() && game.token.isNotEmpty()
        }

    /**
     * Every request method goes through this single point, so a change here affects all server
     * calls.
     */
    private fun <Result> dispatch(apiTask: ApiTask<Result>) {
        connection.execute(apiTask)
    }

    fun startInit(
        context: Context,
        initParamsBean: InitParamsBean,
        onFailure: (ApiException) -> Unit,
        onSuccess: (ResultBean) -> Unit,
    ) {
        // The shared login flag is set from the init params before the request is sent. It stays
        // set whether init later succeeds, fails or is cancelled.
        LoginOperationService.loginActive = initParamsBean.isNeedProfile
        dispatch(
            ApiTask<ResultBean>(
                buildMessage(context, "server_init", initParamsBean),
                { apiException: ApiException ->
                    onFailure.invoke(apiException)
                    GcpLogger.logDebug(TAG, "$apiException startInit is onFailure")
                },
                {
                    // A cancellation becomes a CANCEL ApiException, so the caller handles cancel
                    // and failure through one onFailure path.
                    onFailure.invoke(ApiException.generateApiException(ApiException.CANCEL))
                    GcpLogger.logDebug(TAG, "startInit is canceled")
                },
                { resultBean: ResultBean ->
                    onSuccess.invoke(resultBean)
                    GcpLogger.logDebug(TAG, "${resultBean.message}startInit is onSuccess")
                }
            )
        )
    }

    /**
     * The payload is an empty MessageStringBean. Both callbacks take no arguments, so the caller
     * cannot tell a failure from a cancellation, and the server message is only logged.
     */
    fun startShowAddictionDialog(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        dispatch(
            ApiTask<MessageStringBean>(
                buildMessage(context, "server_show_game_over_dialog", MessageStringBean("")),
                {
                    GcpLogger.logDebug(TAG, "${it}startShowAddictionDialog is onFailure")
                    onFailure.invoke()
                },
                {
                    onFailure.invoke()
                    GcpLogger.logDebug(TAG, "startShowAddictionDialog is canceled")
                },
                {
                    onSuccess.invoke()
                    GcpLogger.logDebug(TAG, it.message + "startShowAddictionDialog is onSuccess")
                }
            )
        )
    }

    /**
     * The type is sent inside HeartBeatCallbackBean. The call is fire-and-forget: the result's
     * isLogin value is only logged and is not passed back to any caller.
     */
    fun toGetHeartbeat(context: Context, type: Int) {
        dispatch(
            ApiTask<HeartBeatResultBean>(
                buildMessage(
                    context,
                    "server_heartbeat",
                    HeartBeatCallbackBean(type)
                ),
                { exception: ApiException -> GcpLogger.logDebug(TAG, "${exception}toGetHeartbeat is onFailure") },
                { GcpLogger.logDebug(TAG, "toGetHeartbeat is canceled") },
                { m ->
                    GcpLogger.logDebug(TAG, "toGetHeartbeat is onSuccess " + m.isLogin)
                })
        )
    }

    /**
     * The message is built with AppContextHolder.appContext rather than a caller-supplied context,
     * so this method can be called from code that has no Context.
     */
    fun reportUserGameInfoData(
        userGameInfoBean: UserGameInfoBean,
        onFailure: (ApiException) -> Unit,
        onSuccess: (MessageStringBean) -> Unit,
    ) {
        dispatch(
            ApiTask<MessageStringBean>(
                buildMessage(
                    AppContextHolder.appContext,
                    "server_report_game_info",
                    userGameInfoBean
                ),
                { exception: ApiException ->
                    onFailure.invoke(exception)
                    GcpLogger.logDebug(TAG, "${exception}reportUserGameInfoData is onFailure")
                },
                {
                    // Cancellation is reported as a CANCEL ApiException, the same way startInit
                    // reports it.
                    onFailure.invoke(ApiException.generateApiException(ApiException.CANCEL))
                    GcpLogger.logDebug(TAG, "reportUserGameInfoData is canceled")
                },
                { message: MessageStringBean ->
                    onSuccess.invoke(message)
                    GcpLogger.logDebug(TAG, "${message}reportUserGameInfoData is onSuccess")
                })
        )
    }

    fun sdkRunBackground2Invisible(runInvisibleBean: RunInvisibleBean) {
        // isFinishAll is logged before dispatch, so it is recorded even if the request then fails
        // or is cancelled.
        GcpLogger.logDebugAuto("sdkRunBackground2Invisible isFinishAll -> " + runInvisibleBean.isFinishAll)
        // All three outcomes are only logged, and the caller gets no completion signal.
        dispatch(ApiTask<RunInvisibleResultBean>(
            buildMessage(
                AppContextHolder.appContext,
                "server_run_background_invisible",
                runInvisibleBean
            ),
            { exception: ApiException ->
                GcpLogger.logDebug(TAG, "${exception}sdkRunBackground2Invisible is onFailure")
            },
            { GcpLogger.logDebug(TAG, "sdkRunBackground2Invisible is canceled") },
            {
                GcpLogger.logDebug(TAG, "sdkRunBackground2Invisible is onSuccess")
            }
        ))
    }

    /**
     * This is fire-and-forget event reporting. Failure, cancellation and success are only logged,
     * so a lost event is not retried here.
     */
    fun reportData(context: Context, eventBean: EventBean) {
        dispatch(ApiTask<MessageStringBean>(
            buildMessage(context, "server_report_data", eventBean),
            { apiException: ApiException ->
                GcpLogger.logDebug(TAG, "${apiException}reportData is onFailure")
            },
            { GcpLogger.logDebug(TAG, "reportData is canceled") },
            { message: MessageStringBean -> GcpLogger.logDebug(TAG, message.message + "reportData is onSuccess") }
        ))
    }

    /**
     * Pay-finish notice is sent with the caller's context. The success message is ignored and only
     * a fixed log line is written.
     */
    fun noticePayFinish(context: Context, noticePayFinishBean: NoticePayFinishBean) {
        dispatch(ApiTask<MessageStringBean>(
            buildMessage(context, "server_notice_pay_finish", noticePayFinishBean),
            { apiException: ApiException ->
                GcpLogger.logDebug(TAG, "${apiException}noticePayFinish is onFailure")
            },
            { GcpLogger.logDebug(TAG, "noticePayFinish is canceled") },
            { message: MessageStringBean -> GcpLogger.logDebug(TAG, "noticePayFinish is onSuccess") }
        ))
    }

    /**
     * Pay pull-up notice is handled the same way as noticePayFinish: none of the outcomes reach
     * the caller.
     */
    fun noticePayPullUp(context: Context, payPullUpBean: PayPullUpBean) {
        dispatch(ApiTask<MessageStringBean>(
            buildMessage(context, "server_notice_pay_pull_up", payPullUpBean),
            { GcpLogger.logDebug(TAG, "${it}noticePayPullUp is onFailure") },
            { GcpLogger.logDebug(TAG, "noticePayPullUp is canceled") },
            { GcpLogger.logDebug(TAG, "noticePayPullUp is onSuccess") }
        ))
    }

    /**
     * The ApiTask result type is inferred as JumpCommunityResultBean from the success lambda.
     */
    fun jumpToGameCommunity(
        context: Context,
        onFailure: ((ApiException) -> Unit),
        onSuccess: ((JumpCommunityResultBean) -> Unit)
    ) {
        dispatch(
            ApiTask(
                buildMessage(context, "server_jump_community", MessageStringBean("")),
                {
                    // Any failure is replaced by NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY. The
                    // original exception is not passed on or logged.
                    val code = ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY
                    onFailure.invoke(ApiException(code.code, code.message))
                    GcpLogger.logDebug(TAG, "jump to community fail")
                },
                {
                    // Cancellation is reported with the same not-supported code as a failure, so
                    // the caller sees both the same way.
                    val code = ErrorCode.NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY
                    onFailure.invoke(ApiException(code.code, code.message))
                    GcpLogger.logDebug(TAG, "jump to community cancel")
                },
                { result: JumpCommunityResultBean ->
                    onSuccess.invoke(result)
                    GcpLogger.logDebug(TAG, "jump to community success")
                }
            )
        )
    }

    /**
     * Game state is read at build time, that is, when the request is dispatched. A token or
     * session id that changes afterwards does not affect a task already queued.
     */
    private fun buildMessage(
        context: Context, messageType: String,
        bean: Parcelable,
    ): Message {
        // Uses the same Game lookup as complete, keyed by clientPackageName.
        val game: Game = gameMap.getOrCreateGame(clientPackageName)
        val message: Message = MessageFactory.buildMessage(
            context,
            messageType,
            bean,
            game.openid,
            game.token,
            "2.0.21.302",
            "20021302",
            game.welComeHasFinished,
            game.isFirstInit,
            game.hasNotifyFinished,
            false,
            true,
            game.sessionId,
            "",
            game.extendedJsonDataBean ?: "",
            "0",
            false,
            "0"
        )
        // These header entries are added after the factory builds the message. They mark the
        // request as proxied and name the client package and its version from the Game record.
        message.header.putBoolean("proxy", true)
        message.header.putString("client_package_name", clientPackageName)
        message.header.putString("client_version_name", game.clientVersionName)
        message.header.putString("client_version_code", game.clientVersionCode)
        return message
    }

    companion object {
        /**
         * This tag prefixes every debug log line written by this class.
         */
        private const val TAG: String = "AM"
    }
}
