/*
 * Builds and reads the JSON envelope, CloudGameMessage, that carries cloud-game and
 * in-app-purchase messages. Each encoder turns a header into a JSON string and the body bean into
 * a JSON string. It then attaches a BusinessParameters object built from the same identity fields
 * and serializes the whole envelope. The numeric messageCode comes either straight from a
 * CloudMessageType or from a string business type through getMessageCode, which this base class
 * leaves to the request and response resolvers. Reading goes the other way: parseMessage restores
 * the envelope, and getBusinessType turns its code back into a business type string.
 */
package com.hihonor.gamecenter.cloudgame.data

import android.content.Context
import com.hihonor.gamecenter.gamesdk.common.framework.utils.JsonUtils

/**
 * Open so that a subclass can supply getMessageCode. On a plain instance, only the
 * CloudMessageType overload of encodeMessage, parseMessage and getBusinessType run to completion,
 * because the other encoders reach the base getMessageCode, which throws.
 */
open class CloudMessageCodec {

    /**
     * 编码云游戏消息
     *
     * @param messageType 业务类型，参见[CloudMessageType]
     * @param messageState 消息状态
     * @param bean 消息体
     * @param unionId 用户唯一标识
     */
    fun <T> encodeMessage(
        messageType: String,
        messageState: Int,
        bean: T,
        openid: String,
        token: String,
        unionId: String,
        sessionId: String,
        clientPackageName: String,
        clientVersionName: String,
        clientVersionCode: String,
        gameSdkVersionName: String,
        gameSdkVersionCode: String,
        messageId: String,
    ): String {
        // The header and businessBody are JSON strings themselves, so they appear escaped inside
        // the outer JSON and a reader must decode them a second time. businessParameters is nested
        // as an object instead. messageId travels as its request id.
        return JsonUtils.toJson(
            CloudGameMessage(
                messageCode = getMessageCode(messageType),
                state = messageState,
                businessHeader = encodeGameHeader(openid,
                    token,
                    unionId,
                    sessionId,
                    clientPackageName,
                    clientVersionName,
                    clientVersionCode,
                    gameSdkVersionName,
                    gameSdkVersionCode),
                businessBody = JsonUtils.toJson(bean),
                businessParameters = createMessageHeader(openid, token, unionId, sessionId, clientPackageName, clientVersionName, clientVersionCode, messageId)
            )
        )
    }

    /**
     * Builds the same envelope as the string overload, but reads the code from the enum, so it
     * never calls getMessageCode and also works on the base class. The header arguments after
     * sessionId are named, so they bind to the right parameters even though clientVersionCode is
     * listed before clientVersionName.
     */
    fun <T> encodeMessage(
        cloudMessageType: CloudMessageType,
        messageState: Int,
        bean: T,
        openid: String,
        token: String,
        unionId: String,
        sessionId: String,
        clientPackageName: String,
        clientVersionName: String,
        clientVersionCode: String,
        gameSdkVersionName: String,
        gameSdkVersionCode: String,
        messageId: String,
    ): String {
        return JsonUtils.toJson(
            CloudGameMessage(
                messageCode = cloudMessageType.code,
                state = messageState,
                businessHeader = encodeGameHeader(openid,
                    token,
                    unionId,
                    sessionId,
                    clientPackageName = clientPackageName,
                    clientVersionCode = clientVersionCode,
                    clientVersionName = clientVersionName,
                    gcsdkVersionName = gameSdkVersionName,
                    gcsdkVersionCode = gameSdkVersionCode),
                businessBody = JsonUtils.toJson(bean),
                businessParameters = createMessageHeader(openid, token, unionId, sessionId, clientPackageName, clientVersionName, clientVersionCode, messageId)
            ))
    }

    /**
     * Envelope for in-app-purchase messages. Its header carries only appId, cpId and packageName,
     * and the code still comes from getMessageCode, so it needs a resolver subclass.
     */
    fun <T> encodeIapMessage(
        context: Context,
        messageType: String,
        messageState: Int,
        bean: T,
        appId: String,
        cpId: String,
        packageName: String,
        messageId: String,
    ): String {
        // Here businessParameters carries only packageName as the client package and messageId as
        // the request id. The openid, token, unionId and sessionId fields and both client version
        // fields are sent as empty strings.
        return JsonUtils.toJson(
            CloudGameMessage(
                messageCode = getMessageCode(messageType),
                state = messageState,
                businessHeader = encodeIapHeader(context, appId, cpId, packageName),
                businessBody = JsonUtils.toJson(bean),
                businessParameters = createMessageHeader("", "", "", "", packageName, "", "", messageId)
            )
        )
    }

    // Resolved by the request and response subclasses.
    open fun getMessageCode(businessType: String): Int {
        // The base class has no table of business types, so any call that reaches it ends in this
        // exception instead of a code. Both resolvers return -1 for an unknown type instead.
        throw NullPointerException()
    }

    /**
     * Serializes the identity and version fields into the JSON string stored as businessHeader.
     * The arguments go to GameHeader by position, so this order has to match its parameter order.
     */
    private fun encodeGameHeader(
        openid: String,
        token: String,
        unionId: String,
        sessionId: String,
        clientPackageName: String,
        clientVersionName: String,
        clientVersionCode: String,
        gcsdkVersionName: String,
        gcsdkVersionCode: String,
    ): String {
        return JsonUtils.toJson(
            GameHeader(
                openid,
                token,
                unionId,
                sessionId,
                clientPackageName,
                clientVersionName,
                clientVersionCode,
                gcsdkVersionName,
                gcsdkVersionCode
            )
        )
    }

    /**
     * Unlike the game and IAP headers, this object is not serialized up front and becomes the
     * nested businessParameters object of the envelope. Its String arguments are also positional, so a reordering
     * compiles unnoticed.
     */
    private fun createMessageHeader(
        openid: String,
        token: String,
        unionId: String,
        sessionId: String,
        clientPkgName: String,
        clientVersionName: String,
        clientVersionCode: String,
        requestId: String
    ): BusinessParameters {
        // requestId is the last positional argument, and every encoder in this class passes its
        // messageId into it.
        return BusinessParameters(
            openid,
            token,
            unionId,
            sessionId,
            clientPkgName,
            clientVersionName,
            clientVersionCode,
            requestId,
        )
    }

    /**
     * Serializes appId, cpId and packageName, in that order, into the JSON string stored as
     * businessHeader.
     */
    private fun encodeIapHeader(
        context: Context,
        appId: String,
        cpId: String,
        packageName: String,
    ): String {
        return JsonUtils.toJson(
            IAPHeader(
                appId,
                cpId,
                packageName,
            )
        )
    }

    /**
     * Only the outer envelope is parsed here. The header and businessBody stay as JSON strings for
     * the caller to decode.
     */
    fun parseMessage(msgString: String): CloudGameMessage? {
        // The return type is nullable, so callers must check the result before reading any field.
        return JsonUtils.fromJson(
            msgString,
            CloudGameMessage::class.java
        )
    }

    /**
     * Reverse lookup from a numeric code to its business type string. It checks request and
     * response codes alike, so it gives the same answer on the base class and on either resolver.
     * For example, a message whose messageCode equals GCSDK_INIT_RESPONSE.code yields
     * GCSDK_INIT_RESPONSE.businessType. Branches are tried from top to bottom, so if two types
     * ever shared a code, the earlier one would win.
     */
    fun getBusinessType(message: CloudGameMessage): String {
        when (message.messageCode) {
            CloudMessageType.GCSDK_INIT_REQUEST.code -> return CloudMessageType.GCSDK_INIT_REQUEST.businessType
            CloudMessageType.GCSDK_INIT_RESPONSE.code -> return CloudMessageType.GCSDK_INIT_RESPONSE.businessType
            CloudMessageType.GCSDK_REPORT_DATA_REQUEST.code -> return CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType
            CloudMessageType.GCSDK_REPORT_DATA_RESPONSE.code -> return CloudMessageType.GCSDK_REPORT_DATA_RESPONSE.businessType
            CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.code -> return CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType
            CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_RESPONSE.code -> return CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_RESPONSE.businessType
            CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_REQUEST.code -> return CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_REQUEST.businessType
            CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_RESPONSE.code -> return CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST.code -> return CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST.businessType
            CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST.code -> return CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST.businessType
            CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_REQUEST.code -> return CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_REQUEST.businessType
            CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_REQUEST.code -> return CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_REQUEST.businessType
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_REQUEST.code -> return CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_REQUEST.businessType
            CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_REQUEST.code -> return CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_REQUEST.businessType
            CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_RESPONSE.businessType
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_REQUEST.code -> return CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_REQUEST.businessType
            // A CloudMessageType entry that is not listed here falls to the else branch and yields
            // an empty string, which callers have to treat as an unknown type.
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_RESPONSE.code -> return CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_RESPONSE.businessType
            else -> return ""
        }
    }
}
