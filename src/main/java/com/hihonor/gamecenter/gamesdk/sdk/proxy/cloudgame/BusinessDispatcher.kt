/*
 * Routes messages arriving over a cloud-game channel to per-game business work, mostly in-app
 * payment calls, and sends each answer back through a short-lived handler. Incoming text is parsed
 * into a CloudGameMessage, matched on its message code, and handed to one dispatch method. Each
 * dispatch method registers a handler in the game's registry under a business type, starts an
 * asynchronous call, and in the callback sends success or failure and then removes the handler.
 * Payment flows also park their context in a request-code map until onActivityResult delivers the
 * purchase outcome. attach must run before payment activities can start, and detach clears the
 * per-game state.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import com.hihonor.gamecenter.cloudgame.CloudGameChannel
import com.hihonor.gamecenter.cloudgame.data.CloudGameMessage
import com.hihonor.gamecenter.cloudgame.data.CloudMessageType
import com.hihonor.gamecenter.cloudgame.data.ExtraParameters
import com.hihonor.gamecenter.cloudgame.data.IAPHeader
import com.hihonor.gamecenter.cloudgame.data.CloudMessageCodec
import com.hihonor.gamecenter.gamesdk.common.framework.data.InitParamsBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.NoticePayFinishBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.PayPullUpBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.ResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.UserGameInfoBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.JsonUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.anti.AntiAddictionTimer
import com.hihonor.gamecenter.gamesdk.sdk.proxy.download.ThreadUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.iap.framework.data.ApiException
import com.hihonor.iap.framework.utils.JsonUtil
import com.hihonor.iap.framework.utils.logger.LogUtils
import com.hihonor.iap.sdk.Iap
import com.hihonor.iap.sdk.IapClient
import com.hihonor.iap.sdk.bean.CancelSubscriptionResultReq
import com.hihonor.iap.sdk.bean.ConsumeReq
import com.hihonor.iap.sdk.bean.OwnedPurchasesReq
import com.hihonor.iap.sdk.bean.ProductInfoReq
import com.hihonor.iap.sdk.bean.ProductOrderIntentReq
import com.hihonor.iap.sdk.bean.ProductOrderIntentWithPriceReq
import com.hihonor.iap.sdk.bean.ProviderInfo
import com.hihonor.iap.sdk.bean.PurchaseProductInfo
import com.hihonor.iap.sdk.bean.PurchaseResultInfo
import com.hihonor.iap.sdk.utils.IapUtil
import java.lang.ref.WeakReference
import kotlin.random.Random
import org.json.JSONObject

/**
 * Registers itself as the channel's receiver at construction. Per-game state (game record, API
 * manager, handler registry, pending messages) is looked up by client package name, and a missing
 * name becomes "", so such messages still reach a shared "" entry.
 */
internal class BusinessDispatcher(private val cloudGame: CloudGameChannel) :
    CloudGameChannel.MessageReceiver {
    /**
     * Parses raw channel text into CloudGameMessage and derives the business type used as the
     * registry key for handlers.
     */
    private val messageCodec = CloudMessageCodec()
    /**
     * Holds every per-game object keyed by package name; detach drops a game's entry through it.
     */
    val sessionManager = GameManager()

    /**
     * Created lazily by getIapClient and reused for every later IAP request of this dispatcher.
     */
    private var iapClient: IapClient? = null

    // 游戏登录相关监听
    private var gameLoginListener: CloudGameManager.GameLoginListener? = null

    /**
     * A null message is ignored, and so is one the codec cannot parse; neither is routed or
     * reported.
     */
    private fun dispatchMessage(message: String?) {
        message ?: return

        val cloudGameMessage = messageCodec.parseMessage(message)
        GcpLogger.logDebug("BusinessDispatcher", "dispatch cloudGameMessage = $cloudGameMessage")
        if (cloudGameMessage != null) {
            // Each branch returns as soon as its asynchronous call is started, so the report below
            // runs before any answer is sent.
            when (cloudGameMessage.messageCode) {
                CloudMessageType.GCSDK_INIT_REQUEST.code -> {
                    dispatchInit(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST.code -> {
                    dispatchPmsLaunchPayFlow(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST.code -> {
                    dispatchPriceLaunchPayFlow(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_REQUEST.code -> {
                    dispatchConsumeProduct(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_REQUEST.code -> {
                    dispatchObtainOwnedPurchaseRecord(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_REQUEST.code -> {
                    dispatchGetProductInfo(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_REQUEST.code -> {
                    dispatchCancelSubscriptionProduct(cloudGameMessage)
                }
                CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_REQUEST.code -> {
                    dispatchObtainOwnedPurchases(cloudGameMessage)
                }
                CloudMessageType.GCSDK_REPORT_DATA_REQUEST.code -> {
                    dispatchReportGameInfo(cloudGameMessage)
                }
                CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.code -> {
                    dispatchJumpToCommunity(cloudGameMessage)
                }
                else -> {
                    // An unknown code is only logged, but it still falls through to the message
                    // report below.
                    GcpLogger.logDebug(
                        "BusinessDispatcher",
                        "dispatch not find messageType = ${cloudGameMessage.messageCode}"
                    )
                }
            }
            // Package name and message ID default to "" so the report is still made when business
            // parameters are missing.
            val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
            val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
            val businessType = messageCodec.getBusinessType(cloudGameMessage)
            // Every parsed message is reported with the fixed type "2"; sendMessageFromGame uses
            // the same report call with a caller-supplied type instead.
            sessionManager.getApiManager(gamePackageName).reportManager.reportMessage(
                cloudGameMessage.messageCode, businessType,
                messageId, "2"
            )
        }
    }

    /**
     * Starts SDK initialisation for one game and answers through an InitBusinessHandler; a body
     * that does not parse as InitParamsBean ends the method before any state changes.
     */
    private fun dispatchInit(cloudGameMessage: CloudGameMessage) {
        // Monotonic start time for the duration reports; for example a start at 1000 ms and a
        // callback at 1350 ms reports 350.
        val startTime = SystemClock.elapsedRealtime()
        val initParamsBean = JsonUtils.fromJson(
            cloudGameMessage.businessBody,
            InitParamsBean::class.java
        ) ?: return

        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val clientVersionName = cloudGameMessage.businessParameters?.clientVersionName ?: ""
        val clientVersionCode = cloudGameMessage.businessParameters?.clientVersionCode ?: ""
        val sessionId = cloudGameMessage.businessParameters?.sessionId ?: ""
        val apiManager = sessionManager.getApiManager(gamePackageName)

        val messageStore = sessionManager.getRegistry(gamePackageName)

        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""

        // Client version and session are stored on the game record before init starts, so they are
        // already in place while the init call is still running.
        sessionManager.getOrCreateGame(gamePackageName).apply {
            this.clientVersionName = clientVersionName
            this.clientVersionCode = clientVersionCode
            this.sessionId = sessionId
        }

        // Sends the visible-status message with status "cloud_game_sdk_init" before init itself
        // begins.
        sendVisibleStatus(gamePackageName, "cloud_game_sdk_init")

        // The callbacks below act only if an InitBusinessHandler is still registered under this
        // type, so an answer is sent at most once and never after the handler is gone.
        messageStore.registerHandler(
            CloudMessageType.GCSDK_INIT_REQUEST.businessType,
            InitBusinessHandler(cloudGame)
        )

        // 初始化业务埋点
        apiManager.reportManager.reportDefaultEvent()
        // The listener hears of a login before the result is known; the failure paths below report
        // a logout to balance it.
        gameLoginListener?.onGameLogin(gamePackageName)
        apiManager.startInit(AppContextHolder.appContext, initParamsBean,
            { bean ->
                val handler =
                    messageStore.getHandler(CloudMessageType.GCSDK_INIT_REQUEST.businessType)
                // On failure, the handler is removed before the answer is sent, then logout is
                // signalled and the elapsed time is reported with the error code and message.
                if (handler is InitBusinessHandler) {
                    messageStore.removeHandler(CloudMessageType.GCSDK_INIT_REQUEST.businessType)
                    handler.sendInitFailure(bean, messageId)
                    gameLoginListener?.onGameLogout(gamePackageName)
                    apiManager.reportManager.reportTimeConsuming(
                        SystemClock.elapsedRealtime() - startTime,
                        bean.errorCode, bean.message)
                }
            },
            { bean ->
                val handler =
                    messageStore.getHandler(CloudMessageType.GCSDK_INIT_REQUEST.businessType)
                if (handler is InitBusinessHandler) {
                    messageStore.removeHandler(CloudMessageType.GCSDK_INIT_REQUEST.businessType)
                    // A null bean removes the handler without sending any answer. A non-null bean
                    // is always sent as success, even when its embedded exception carries a
                    // non-zero error code.
                    if (bean != null) {
                        handler.sendInitSuccess(bean, messageId)

                        // 登录结果处理
                        if (bean.apiException.errorCode == 0) {
                            // isFirstInit is read here, before applyInitResult overwrites it with
                            // false, so the listener sees the value from before this init.
                            gameLoginListener?.onGameLoginFirstInit(
                                gamePackageName,
                                sessionManager.getOrCreateGame(gamePackageName).isFirstInit
                            )
                            apiManager.reportManager.reportTimeConsuming(
                                SystemClock.elapsedRealtime() - startTime
                            )
                            val game = sessionManager.getOrCreateGame(gamePackageName)
                            // Copies tokens, identifiers, remaining play time and heartbeat
                            // frequency onto the game record; the three flags are fixed as
                            // finished welcome, not first init, and notify finished.
                            applyInitResult(
                                bean, game, clientVersionName, clientVersionCode,
                                sessionId, bean.extendedJsonDataBean, true, false,
                                true
                            )
                            // When the bean has no remaining time, applyInitResult stores
                            // Long.MIN_VALUE, so this check fails and no countdown starts.
                            if (game.remainSeconds > 0) {
                                // 启动延迟反沉迷
                                ThreadUtils.runOnMainThread {
                                    scheduleDelayedAntiCheck(game, apiManager)
                                }
                            }
                            // The heartbeat starts only after a successful login, at the frequency
                            // the server returned.
                            apiManager.heartbeatManager.startHeartbeat(bean.frequency)
                        } else {
                            gameLoginListener?.onGameLogout(gamePackageName)
                            apiManager.reportManager.reportTimeConsuming(
                                SystemClock.elapsedRealtime() - startTime,
                                bean.apiException.errorCode, bean.apiException.message)
                        }
                    }
                }
            })
    }

    /**
     * Rechecks the remaining time and starts the shared anti-addiction countdown. On expiry it
     * asks the API manager to show the addiction dialog, and the outcome is ignored. detach
     * cancels the countdown.
     */
    private fun scheduleDelayedAntiCheck(game: Game, apiManager: ApiManager) {
        if (game.remainSeconds > 0) {
            AntiAddictionTimer.startCountdown(game.remainSeconds) {
                apiManager.startShowAddictionDialog(
                    context = AppContextHolder.appContext,
                    onSuccess = {},
                    onFailure = {}
                )
            }
        }
    }

    /**
     * Starts a payment by product order intent. The order activity's result later comes back
     * through onActivityResult, which answers the game.
     */
    private fun dispatchPmsLaunchPayFlow(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug("BusinessDispatcher", "dispatch PMS LaunchPayFlow start")
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val businessType = CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST.businessType
        // A null result means the body did not parse; the pull-up notice is still sent, but no
        // order is created and no answer is sent.
        val productOrderIntentReq =
            JsonUtils.fromJson(cloudGameMessage.businessBody, ProductOrderIntentReq::class.java)

        // The serialized product request goes in the fourth argument, and the price-based slot is
        // left "".
        sendPayPullUp(cloudGameMessage, "0", "2", JsonUtils.toJson(productOrderIntentReq), "")
        if (productOrderIntentReq != null) {
            // The handler must be registered before the asynchronous call, because both listeners
            // look it up again by business type.
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            getIapClient().createProductOrderIntent(
                productOrderIntentReq,
                buildProviderInfo(cloudGameMessage)
            )
                .addOnSuccessListener { createProductOrderResp ->
                    GcpLogger.logDebug(
                        "BusinessDispatcher",
                        "PMS createProductOrderIntent startActivityForResult"
                    )
                    // If the handler is already gone, no request code is stored and no activity is
                    // started.
                    val handler = messageStore.getHandler(businessType)
                    if (handler != null) {
                        // A random request code keys the pending result. onActivityResult looks it
                        // up and removes it to find the game, business type, handler and message
                        // ID.
                        val requestCode = Math.abs(Random.nextInt())
                        activityResultHandlers[requestCode] =
                            ActivityResultHandler(gamePackageName, businessType, handler, messageId)
                        val intent = createProductOrderResp.intent
                        if (intent != null) {
                            GcpLogger.logDebug("BusinessDispatcher", "PMS requestCode =$requestCode")
                            // Nothing starts when no activity is attached or it has been
                            // collected, or when the response has no intent; the request-code
                            // entry stays in the map.
                            activityRef?.get()?.startActivityForResult(intent, requestCode)
                        }
                    }
                }
                .addOnFailureListener { e ->
                    val handler = messageStore.getHandler(businessType)
                    // The pay-finish notice carries only the error code, with an empty order,
                    // false sandbox flag, empty amounts and time 0, the same form that
                    // handlePayFailure uses.
                    sendPayFinishNotice(gamePackageName, e.errorCode.toString(), "", false, "", "", 0, "")
                    if (handler is IapBusinessHandler) {
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            String.format("PMS createProductOrderIntent %d %s", e.errorCode, e.message)
                        )
                        messageStore.removeHandler(businessType)
                        handler.sendFailure(businessType, e, messageId)
                    }
                }
        }
    }

    /**
     * Same flow as the product order intent path, but for a request that carries its own price;
     * the serialized request goes in the last pull-up argument.
     */
    private fun dispatchPriceLaunchPayFlow(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug("BusinessDispatcher", "dispatch Price LaunchPayFlow start")
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val businessType = CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST.businessType
        val productOrderIntentWithPriceReq = JsonUtils.fromJson(
            cloudGameMessage.businessBody,
            ProductOrderIntentWithPriceReq::class.java
        )

        sendPayPullUp(cloudGameMessage, "0", "2", "", JsonUtils.toJson(productOrderIntentWithPriceReq))
        if (productOrderIntentWithPriceReq != null) {
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            getIapClient().createProductOrderIntentWithPrice(
                productOrderIntentWithPriceReq,
                buildProviderInfo(cloudGameMessage)
            )
                .addOnSuccessListener { createProductOrderResp ->
                    GcpLogger.logDebug(
                        "BusinessDispatcher",
                        "Price createProductOrderIntentWithPrice startActivityForResult"
                    )
                    val handler = messageStore.getHandler(businessType)
                    if (handler != null) {
                        val requestCode = Math.abs(Random.nextInt())
                        activityResultHandlers[requestCode] =
                            ActivityResultHandler(gamePackageName, businessType, handler, messageId)
                        val intent = createProductOrderResp.intent
                        if (intent != null) {
                            GcpLogger.logDebug("BusinessDispatcher", "Price requestCode =$requestCode")
                            activityRef?.get()?.startActivityForResult(intent, requestCode)
                        }
                    }
                }
                .addOnFailureListener { e ->
                    GcpLogger.logDebug(
                        "BusinessDispatcher",
                        String.format("Price createProductOrderIntentWithPrice %d %s", e.errorCode, e.message)
                    )
                    sendPayFinishNotice(gamePackageName, e.errorCode.toString(), "", false, "", "", 0, "")
                    val handler = messageStore.getHandler(businessType)
                    // The failure answer is sent only if the registered handler is an
                    // IapBusinessHandler.
                    if (handler is IapBusinessHandler) {
                        handler.sendFailure(businessType, e, messageId)
                        messageStore.removeHandler(businessType)
                    }
                }
        }
    }

    /**
     * Consumes a purchased product through the IAP client and returns the result or the
     * ApiException to the game.
     */
    private fun dispatchConsumeProduct(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug("BusinessDispatcher", "dispatch dispatchConsumeProduct start")
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val consumeReq = JsonUtils.fromJson(cloudGameMessage.businessBody, ConsumeReq::class.java)
        // The business type comes from the codec here, where the payment flows use the constant
        // from their message type.
        val businessType = messageCodec.getBusinessType(cloudGameMessage)
        if (consumeReq != null) {
            // Registering and then reading back gives the handler that the listeners capture.
            // Unlike the init path, the listeners use this captured reference and do not look it
            // up again.
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            val handler = messageStore.getHandler(businessType)
            if (handler is IapBusinessHandler) {
                getIapClient().consumeProduct(consumeReq, buildProviderInfo(cloudGameMessage))
                    .addOnSuccessListener { consumeResult ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchConsumeProduct addOnSuccessListener:consumeResult is :$consumeResult"
                        )
                        // Success and failure both answer first and then clear the registry slot,
                        // so a later request of the same type starts from an empty slot.
                        handler.sendSuccess(businessType, consumeResult, messageId)
                        messageStore.removeHandler(businessType)
                    }
                    .addOnFailureListener { e ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchConsumeProduct addOnFailureListener:ErrorCode:${e.errorCode} message:${e.message}"
                        )
                        handler.sendFailure(businessType, e, messageId)
                        messageStore.removeHandler(businessType)
                    }
            }
        }
    }

    /**
     * Cancels a subscription product and passes the IAP client's untyped result straight back as
     * the success payload.
     */
    private fun dispatchCancelSubscriptionProduct(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug("BusinessDispatcher", "dispatch dispatchCancelSubscriptionProduct start")
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val cancelSubscriptionResultReq = JsonUtils.fromJson(
            cloudGameMessage.businessBody,
            CancelSubscriptionResultReq::class.java
        )
        val businessType = messageCodec.getBusinessType(cloudGameMessage)
        if (cancelSubscriptionResultReq != null) {
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            val handler = messageStore.getHandler(businessType)
            if (handler is IapBusinessHandler) {
                getIapClient().cancelSubscriptionProduct(
                    cancelSubscriptionResultReq,
                    buildProviderInfo(cloudGameMessage)
                )
                    .addOnSuccessListener { any ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchCancelSubscriptionProduct addOnSuccessListener:ownedPurchasesResult is :$any"
                        )
                        handler.sendSuccess(businessType, any, messageId)
                        messageStore.removeHandler(businessType)
                    }
                    .addOnFailureListener { e ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchCancelSubscriptionProduct addOnFailureListener:ErrorCode:${e.errorCode} message:${e.message}"
                        )
                        handler.sendFailure(businessType, e, messageId)
                        messageStore.removeHandler(businessType)
                    }
            }
        }
    }

    /**
     * Queries the owned purchase records; the request type is the same OwnedPurchasesReq that
     * dispatchObtainOwnedPurchases uses.
     */
    private fun dispatchObtainOwnedPurchaseRecord(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug(
            "BusinessDispatcher",
            "dispatch dispatchObtainOwnedPurchaseRecord start"
        )
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val ownedPurchasesReq =
            JsonUtils.fromJson(cloudGameMessage.businessBody, OwnedPurchasesReq::class.java)
        val businessType = messageCodec.getBusinessType(cloudGameMessage)
        if (ownedPurchasesReq != null) {
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            val handler = messageStore.getHandler(businessType)
            if (handler is IapBusinessHandler) {
                getIapClient().obtainOwnedPurchaseRecord(
                    ownedPurchasesReq,
                    buildProviderInfo(cloudGameMessage)
                )
                    .addOnSuccessListener { ownedPurchasesResult ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchObtainOwnedPurchaseRecord addOnSuccessListener:ownedPurchasesResult is :$ownedPurchasesResult"
                        )
                        handler.sendSuccess(businessType, ownedPurchasesResult, messageId)
                        messageStore.removeHandler(businessType)
                    }
                    .addOnFailureListener { e ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchObtainOwnedPurchaseRecord addOnFailureListener:ErrorCode:${e.errorCode} message:${e.message}"
                        )
                        handler.sendFailure(businessType, e, messageId)
                        messageStore.removeHandler(businessType)
                    }
            }
        }
    }

    /**
     * Queries the currently owned purchases, using the same register, call, answer and remove
     * pattern as the other IAP queries.
     */
    private fun dispatchObtainOwnedPurchases(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug(
            "BusinessDispatcher",
            "dispatch dispatchObtainOwnedPurchases start cloudGameMessage =$cloudGameMessage"
        )
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val ownedPurchasesReq =
            JsonUtils.fromJson(cloudGameMessage.businessBody, OwnedPurchasesReq::class.java)
        val businessType = messageCodec.getBusinessType(cloudGameMessage)
        GcpLogger.logDebug(
            "BusinessDispatcher",
            "dispatch dispatchObtainOwnedPurchases businessType =$businessType  ;;ownedPurchasesReq =$ownedPurchasesReq "
        )
        if (ownedPurchasesReq != null) {
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            val handler = messageStore.getHandler(businessType)
            GcpLogger.logDebug(
                "BusinessDispatcher",
                "dispatch dispatchObtainOwnedPurchases handler =$handler "
            )
            if (handler is IapBusinessHandler) {
                getIapClient().obtainOwnedPurchases(
                    ownedPurchasesReq,
                    buildProviderInfo(cloudGameMessage)
                )
                    .addOnSuccessListener { ownedPurchasesResult ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchObtainOwnedPurchases addOnSuccessListener:ownedPurchasesResult is :$ownedPurchasesResult"
                        )
                        handler.sendSuccess(businessType, ownedPurchasesResult, messageId)
                        messageStore.removeHandler(businessType)
                    }
                    .addOnFailureListener { e ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchObtainOwnedPurchases addOnFailureListener:ErrorCode:${e.errorCode} message:${e.message}"
                        )
                        handler.sendFailure(businessType, e, messageId)
                        messageStore.removeHandler(businessType)
                    }
            }
        }
    }

    /**
     * Fetches product information for the request's products and answers the game with the IAP
     * result.
     */
    private fun dispatchGetProductInfo(cloudGameMessage: CloudGameMessage) {
        GcpLogger.logDebug("BusinessDispatcher", "dispatch dispatchGetProductInfo start")
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val productInfoReq = JsonUtils.fromJson(cloudGameMessage.businessBody, ProductInfoReq::class.java)
        val businessType = messageCodec.getBusinessType(cloudGameMessage)
        if (productInfoReq != null) {
            messageStore.registerHandler(businessType, IapBusinessHandler(cloudGame))
            val handler = messageStore.getHandler(businessType)
            if (handler is IapBusinessHandler) {
                getIapClient().getProductInfo(productInfoReq, buildProviderInfo(cloudGameMessage))
                    .addOnSuccessListener { productInfoResult ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchGetProductInfo addOnSuccessListener:productInfoResult is :$productInfoResult"
                        )
                        handler.sendSuccess(businessType, productInfoResult, messageId)
                        messageStore.removeHandler(businessType)
                    }
                    .addOnFailureListener { e ->
                        GcpLogger.logDebug(
                            "BusinessDispatcher",
                            "dispatchGetProductInfo addOnFailureListener:ErrorCode:${e.errorCode} message:${e.message}"
                        )
                        handler.sendFailure(businessType, e, messageId)
                        messageStore.removeHandler(businessType)
                    }
            }
        }
    }

    /**
     * Forwards the game's user and game info report; a body that does not parse as
     * UserGameInfoBean is dropped without any answer.
     */
    private fun dispatchReportGameInfo(cloudGameMessage: CloudGameMessage) {
        val userGameInfoBean = JsonUtils.fromJson(
            cloudGameMessage.businessBody,
            UserGameInfoBean::class.java
        ) ?: return
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val apiManager = sessionManager.getApiManager(gamePackageName)
        val messageStore = sessionManager.getRegistry(gamePackageName)

        // Callbacks look the handler up again by type, so an answer is sent only while a
        // ReportGameInfoBusinessHandler is still registered.
        messageStore.registerHandler(
            CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType,
            ReportGameInfoBusinessHandler(cloudGame)
        )
        apiManager.reportUserGameInfoData(userGameInfoBean,
            { bean ->
                val handler =
                    messageStore.getHandler(CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType)
                if (handler is ReportGameInfoBusinessHandler) {
                    messageStore.removeHandler(CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType)
                    handler.sendReportFailure(bean, messageId)
                }
            },
            { bean ->
                val handler =
                    messageStore.getHandler(CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType)
                if (handler is ReportGameInfoBusinessHandler) {
                    messageStore.removeHandler(CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType)
                    // A null success bean clears the handler without answering.
                    if (bean != null) {
                        handler.sendReportSuccess(bean, messageId)
                    }
                }
            })
    }

    /**
     * Opens the game community through the API manager; the message body is not read, only the
     * package name and message ID.
     */
    private fun dispatchJumpToCommunity(cloudGameMessage: CloudGameMessage) {
        val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val apiManager = sessionManager.getApiManager(gamePackageName)
        val messageStore = sessionManager.getRegistry(gamePackageName)

        messageStore.registerHandler(
            CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType,
            JumpCommunityBusinessHandler(cloudGame)
        )
        // The failure callback comes first and the success callback second, matching the order
        // that startInit and reportUserGameInfoData take.
        apiManager.jumpToGameCommunity(AppContextHolder.appContext,
            { bean ->
                val handler =
                    messageStore.getHandler(CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType)
                if (handler is JumpCommunityBusinessHandler) {
                    messageStore.removeHandler(CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType)
                    handler.sendJumpFailure(bean, messageId)
                }
            },
            { bean ->
                val handler =
                    messageStore.getHandler(CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType)
                if (handler is JumpCommunityBusinessHandler) {
                    messageStore.removeHandler(CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType)
                    if (bean != null) {
                        handler.sendJumpSuccess(bean, messageId)
                    }
                }
            })
    }

    /**
     * Must be forwarded from the hosting activity. Unknown request codes are ignored, and a known
     * entry is removed before processing, so each payment result is handled once.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        GcpLogger.logDebug(
            "BusinessDispatcher",
            "onActivityResult requestCode =$requestCode resultCode = $resultCode data = $data"
        )
        if (activityResultHandlers.containsKey(requestCode)) {
            val handler = activityResultHandlers.remove(requestCode)
            if (handler != null) {
                // Any result code other than RESULT_OK fails the payment with 800010 and never
                // reads the intent.
                if (resultCode == Activity.RESULT_OK) {
                    val purchaseResultInfo: PurchaseResultInfo? =
                        IapUtil.parsePurchaseResultInfoFromIntent(data)

                    // A RESULT_OK intent without purchase data also fails with 800010.
                    if (purchaseResultInfo == null) {
                        GcpLogger.logDebug("BusinessDispatcher", "purchaseResultInfo is null")
                        handlePayFailure(
                            ApiException(
                                800010,
                                "handle pay result : purchaseResultInfo is null"
                            ),
                            handler
                        )
                    } else {
                        // The purchase product info arrives as a JSON string; any exception from
                        // parsing it or reading it is turned into failure 80012 by the catch
                        // below.
                        val purchaseProductInfoStr = purchaseResultInfo.purchaseProductInfo
                        try {
                            val purchaseProductInfo = JsonUtil.parse(
                                purchaseProductInfoStr,
                                PurchaseProductInfo::class.java
                            )
                            // Returns early after the failure answer, so the state checks below
                            // always see a parsed object.
                            if (purchaseProductInfo == null) {
                                LogUtils.e(
                                    "BusinessDispatcher",
                                    "purchaseProductInfo is null"
                                )
                                handlePayFailure(
                                    ApiException(
                                        800010,
                                        "handle pay result : purchaseProductInfo is null"
                                    ),
                                    handler
                                )
                                return
                            }
                            val purchaseState: Int = purchaseProductInfo.purchaseState
                            GcpLogger.logInfo("BusinessDispatcher", "purchaseState:$purchaseState")
                            // Only state 0 counts as success. State 2 fails with 80009, state 4
                            // with 80011, and any other state with 80012. For example, state 4
                            // makes handlePayFailure send the finish notice with "80011", send the
                            // failure answer and clear the registry slot.
                            if (purchaseState == 0) {
                                finishPaySuccess(purchaseResultInfo, purchaseProductInfo, handler)
                            } else if (purchaseState == 2) {
                                handlePayFailure(
                                    ApiException(
                                        80009,
                                        "handle pay result : purchaseState is PAID_FAILED $purchaseState"
                                    ), handler)
                            } else if (purchaseState == 4) {
                                handlePayFailure(
                                    ApiException(
                                        80011,
                                        "handle pay result : purchaseState is UNPAID $purchaseState"
                                    ), handler)
                            } else {
                                GcpLogger.logDebug(
                                    "BusinessDispatcher",
                                    "purchaseProductInfoStr:$purchaseProductInfoStr"
                                )
                                handlePayFailure(
                                    ApiException(
                                        80012,
                                        "handle pay result : default purchaseState is $purchaseState"
                                    ), handler)
                            }
                        } catch (e: Exception) {
                            // A parse exception ends in the same 80012 code as an unknown purchase
                            // state, with the exception message in the text.
                            GcpLogger.logError("BusinessDispatcher", "exception:" + e.message)
                            handlePayFailure(
                                ApiException(
                                    80012,
                                    "handle pay result : exception : " + e.message
                                ), handler
                            )
                        }
                    }
                } else {
                    GcpLogger.logError(
                        "BusinessDispatcher",
                        "requestCode:$requestCode,resultCode:$resultCode"
                    )
                    // For example, a cancelled activity result (RESULT_CANCELED) gives
                    // ApiException 800010 with a "not result_ok" message.
                    handlePayFailure(ApiException(800010,"handle pay result : resultCode is not result_ok"), handler)
                }
            }
        }
    }

    /**
     * Tells the game's API manager that a payment window is being pulled up. The error code and
     * origin are passed through as given, along with at most one non-empty serialized request.
     */
    private fun sendPayPullUp(
        cloudGameMessage: CloudGameMessage,
        errorCode: String,
        from:String,
        productOrderIntentReq: String,
        productOrderIntentWithPriceReq: String
    ) {
        val noticePayPullUpBean = PayPullUpBean(errorCode, from, productOrderIntentReq,productOrderIntentWithPriceReq)
        val gamePackageName = cloudGameMessage.businessParameters?.clientPackageName ?: ""
        val gameManager = sessionManager.getApiManager(gamePackageName)
        gameManager.noticePayPullUp(AppContextHolder.appContext,noticePayPullUpBean)
    }

    /**
     * Builds the pay-finish bean and sends it through the game's API manager, for both the success
     * path and the failure path.
     */
    private fun sendPayFinishNotice(
        clientPackageName: String,
        errorCode: String,
        payOrderNo: String?,
        iapSandbox: Boolean? ,
        price : String,
        payMoney: String,
        purchaseTime: Long,
        purchaseProductInfo: String,
    ) {
        val noticePayFinishBean = NoticePayFinishBean(errorCode, payOrderNo,
            iapSandbox, price, payMoney,
            purchaseTime, purchaseProductInfo
        )
        val gameManager = sessionManager.getApiManager(clientPackageName)
        gameManager.noticePayFinish(AppContextHolder.appContext, noticePayFinishBean)
    }

    /**
     * Sends the failure notice first and then answers the stored handler. The handler is answered
     * and the registry slot cleared only when the stored handler is an IapBusinessHandler.
     */
    private fun handlePayFailure(
        apiException: ApiException,
        activityResult: ActivityResultHandler
    ) {

        // Failure notices carry only the error code, with the payment detail fields empty, false,
        // "" or 0.
        sendPayFinishNotice(activityResult.clientPackageName, apiException.errorCode.toString(),
            "", false, "", "", 0, "")
        if (activityResult.businessHandler is IapBusinessHandler) {
            GcpLogger.logDebug(
                "BusinessDispatcher",
                "LAUNCH_PAY_FLOW error businessType =${activityResult.businessType}" +
                        "   " +
                        "errorCode =${apiException.errorCode}, message =${apiException.message}"
            )
            val handler = activityResult.businessHandler
            handler.sendFailure(activityResult.businessType, apiException, activityResult.messageId)
            val businessRegistry = sessionManager.getRegistry(activityResult.clientPackageName)
            businessRegistry.removeHandler(activityResult.businessType)
        }
    }

    /**
     * Completes a successful purchase: it sends the finish notice with the order details, then
     * answers the game with the whole PurchaseResultInfo.
     */
    private fun finishPaySuccess(
        purchaseResultInfo: PurchaseResultInfo,
        purchaseProductInfo: PurchaseProductInfo,
        activityResult: ActivityResultHandler
    ) {
        GcpLogger.logDebug(
            "BusinessDispatcher",
            "LAUNCH_PAY_FLOW finishWithSuccess businessType =${activityResult.businessType}" +
                    "   purchaseResultInfo =$purchaseResultInfo"
        )
        val gamePackageName = activityResult.clientPackageName

        // Order number, sandbox flag, price, paid amount and purchase time all come from the
        // parsed product info. The notice also carries the raw JSON string.
        val payOrderNo = purchaseProductInfo.orderId
        val iapSandbox = purchaseProductInfo.isSandbox
        val price: String = purchaseProductInfo.price
        val payMoney: String = purchaseProductInfo.payMoney
        val purchaseTime = purchaseProductInfo.purchaseTime
        val productInfoStr: String = purchaseResultInfo.purchaseProductInfo
        // Error code "0" marks a successful payment in the finish notice.
        sendPayFinishNotice(gamePackageName, "0",
            payOrderNo, iapSandbox, price, payMoney, purchaseTime, productInfoStr)

        if (activityResult.businessHandler is IapBusinessHandler) {
            val handler = activityResult.businessHandler
            handler.sendSuccess(
                activityResult.businessType,
                purchaseResultInfo,
                activityResult.messageId
            )
            // The registry slot is cleared through the package name stored at dispatch time,
            // because the original registry reference is not kept across the activity round trip.
            val businessRegistry = sessionManager.getRegistry(activityResult.clientPackageName)
            businessRegistry.removeHandler(activityResult.businessType)
        }
    }

    /**
     * Writes the init result onto the game record. The openid is the only field taken from inside
     * the message text; every other field comes from the bean or the arguments.
     */
    private fun applyInitResult(
        initBean: ResultBean,
        game: Game,
        clientVersionName: String,
        clientVersionCode: String,
        sessionId: String,
        extendedJsonDataBean: String,
        welComeHasFinished: Boolean,
        isFirstInit: Boolean,
        hasNotifyFinished: Boolean,
    ) {
        // the openid is carried as JSON in the message; parse failures are ignored
        runCatching {
            // A null message becomes "", which JSONObject rejects; runCatching then leaves the
            // earlier openid in place.
            val json = JSONObject(initBean.message ?: "")
            game.openid = json.getString("openid")
        }
        game.clientVersionName = clientVersionName
        game.clientVersionCode = clientVersionCode
        // A missing union ID or token is stored as "" rather than null.
        game.unionId = initBean.unionId ?: ""
        game.token = initBean.token ?: ""
        // Long.MIN_VALUE marks "no remaining time", which fails every remainSeconds > 0 check.
        game.remainSeconds = initBean.remainSeconds ?: Long.MIN_VALUE
        game.frequency = initBean.frequency
        game.sessionId = sessionId
        game.extendedJsonDataBean = extendedJsonDataBean
        game.welComeHasFinished = welComeHasFinished
        game.isFirstInit = isFirstInit
        game.hasNotifyFinished = hasNotifyFinished
    }

    /**
     * Created on first use from the application context and reused for later calls.
     */
    private fun getIapClient(): IapClient {
        if (iapClient == null) {
            iapClient = Iap.getIapClient(AppContextHolder.appContext)
        }
        return iapClient!!
    }

    /**
     * Builds provider info from the message header. A header that does not parse leaves every
     * ProviderInfo field at its default.
     */
    private fun buildProviderInfo(cloudGameMessage: CloudGameMessage): ProviderInfo {
        val iAPHeader = JsonUtils.fromJson(cloudGameMessage.businessHeader, IAPHeader::class.java)

        val providerInfo = ProviderInfo()
        iAPHeader?.apply {
            providerInfo.appid = appId
            providerInfo.cpid = cpId
            providerInfo.packageName = packageName
        }
        return providerInfo
    }

    /**
     * Pending payment results, keyed by request code. Entries are added when an order intent
     * succeeds and removed in onActivityResult; they live only in memory.
     */
    private val activityResultHandlers =
        mutableMapOf<Int, ActivityResultHandler>()

    /**
     * Stores the login listener and the activity used to launch payment windows, and makes sure a
     * game record exists for the package before any message arrives.
     */
    fun attach(activity: Activity, gameLoginListener: CloudGameManager.GameLoginListener, gamPackageName: String) {
        this.gameLoginListener = gameLoginListener
        // A weak reference does not keep the activity reachable, so payment launches quietly stop
        // once it is collected.
        this.activityRef = WeakReference(activity)
        sessionManager.getOrCreateGame(gamPackageName)
    }

    /**
     * Ends a game session. The heartbeat is told of state change 3 only when switching games and
     * the API manager reports complete; the game entry, activity, listener and countdown are then
     * all cleared.
     */
    fun detach(isChangeGame :Boolean, gamPackageName: String) {
        GcpLogger.logDebug("BusinessDispatcher", "detach:$gamPackageName")
        val apiManager = sessionManager.getApiManager(gamPackageName)
        if (isChangeGame && apiManager.complete){
            apiManager.heartbeatManager.onAppStateChanged(3)
        }
        // The heartbeat check runs first because it needs the API manager obtained just above;
        // only then is the game removed.
        sessionManager.removeGame(gamPackageName)
        this.activityRef = null
        this.gameLoginListener = null

        // 取消所有反沉迷倒计时
        AntiAddictionTimer.cancelCountdown()
    }

    /**
     * Cleared in detach; the payment launches read it through safe calls.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * The receiver is registered as soon as the dispatcher is built, so messages can arrive before
     * attach has supplied an activity or listener.
     */
    init {
        cloudGame.setMessageReceiver(this)
    }

    /**
     * Carries what onActivityResult needs to answer after the payment activity returns: which
     * game, which business type, which handler and which message ID.
     */
    data class ActivityResultHandler(
        val clientPackageName: String,
        val businessType: String,
        val businessHandler: BusinessMessageHandler,
        val messageId: String
    )

    /**
     * Sends the queued messages for a game in order. An empty package name is rejected before
     * anything is read.
     */
    fun sendPendingMessages(gamePackageName: String) {
        if (gamePackageName.isEmpty()) {
            GcpLogger.logError(
                "BusinessDispatcher",
                "sendPendingMessage gamePackageName is empty"
            )
            return
        }

        /**
         * A snapshot is taken and the stored queue is cleared before sending, so the stored queue
         * is already empty while the sends run.
         */
        val pendingMessageStore =
            mutableListOf<String>().apply { addAll(sessionManager.getPendingMessages(gamePackageName)) }
        sessionManager.getPendingMessages(gamePackageName).clear()
        val iterator = pendingMessageStore.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            cloudGame.sendMessage(message)
            iterator.remove()
        }
        GcpLogger.logDebug("BusinessDispatcher", "sendPendingMessage end")
    }


    /**
     * Sends a one-way visible-status message that labels the hosting app. The handler is
     * registered, used and removed within this call, so no reply is expected.
     */
    fun sendVisibleStatus(gamePackageName: String, status: String) {
        if (gamePackageName.isEmpty()) {
            GcpLogger.logError(
                "BusinessDispatcher",
                "dispatch sendVisibleStatus gamePackageName is empty"
            )
            return
        }
        val messageStore = sessionManager.getRegistry(gamePackageName)
        val type = CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_REQUEST
        messageStore.registerHandler(type.businessType, VisibleStatusBusinessHandler(cloudGame))
        val handler = messageStore.getHandler(type.businessType)
        if (handler is VisibleStatusBusinessHandler) {
            val currentPkgName = AppContextHolder.appContext.packageName
            // Two known host packages are shortened to a label; any other host sends its full
            // package name.
            val pkgName = when (currentPkgName) {
                "com.hihonor.gamecenter" -> {
                    "gamecenter"
                }
                "com.hihonor.appmarket" -> {
                    "appmarket"
                }
                else -> {
                    AppContextHolder.appContext.packageName
                }
            }
            val extraParameters = ExtraParameters(status, pkgName)
            handler.sendFirstFrameArrival(extraParameters)
            messageStore.removeHandler(type.businessType)
        }
    }

    /**
     * Channel entry point; every incoming message goes through dispatchMessage on whatever thread
     * the channel calls it on.
     */
    override fun onMessage(message: String) {
        dispatchMessage(message)
    }

    /**
     * Only records a message sent from the game side, using the caller's type; it is parsed and
     * reported but never dispatched.
     */
    fun sendMessageFromGame(message: String, gamePackageName: String, type :String) {
        if (gamePackageName.isEmpty()) {
            GcpLogger.logError(
                "BusinessDispatcher",
                "reoprtPrivilinMessageSendReceive gamePackageName is empty"
            )
            return
        }
        val cloudGameMessage = messageCodec.parseMessage(message)
        GcpLogger.logDebug("BusinessDispatcher", "dispatch cloudGameMessage = $cloudGameMessage")
        if (cloudGameMessage != null) {
            val messageId = cloudGameMessage.businessParameters?.messageId ?: ""
            // A message that does not parse is not reported.
            val businessType = messageCodec.getBusinessType(cloudGameMessage)
            sessionManager.getApiManager(gamePackageName).reportManager.reportMessage(
                cloudGameMessage.messageCode, businessType, messageId, type)
        }
    }

    companion object

}
