/*
 * Lists the error codes used by common methods. Each constant pairs a numeric code with a message,
 * and @Keep is applied to the enum and to every constant. Each code appears only once, so a lookup
 * by code finds at most one constant. Some messages are in Chinese and others in English.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep

/**
 * 通用方法的错误码
 */
@Keep
enum class ErrorCode(val code: Int, val message: String) {
    /**
     * 应该在OnResume之后调用该接口
     */
    @Keep
    NO_ACTIVITY_FAILED(10007, "The initialization time should be after onResume"),
    @Keep
    NO_NETWORK_FAILED(10008, "网络未连接"),
    @Keep
    SDK_LOAD_FAILED(10009, "sdk加载失败"),
    @Keep
    GRS_INIT_FAILED(10011, "grs初始化失败"),
    @Keep
    PROTOCOL_INIT_FAILED(10021, "隐私协议初始化失败，隐私协议未签署"),
    @Keep
    REAL_NAME_INIT_CANCEL(107021, "实名认证取消"),
    @Keep
    SDK_STATE_NO_SUPPORT(107006, "The current region does not support this service"),
    @Keep
    ACCESS_SERVER_RETURN_ERROR(107007, "access server return error"),
    @Keep
    SDK_FINISH_ALL_ACTIVITY(10031, "game destroy by finish all activity"),

    /**
     * The codes are not in numeric order. For example, REMOVE_ACCOUNT_WELCOME (207010) comes after
     * GAME_CANCEL_LOGIN (307009).
     */
    @Keep
    SIGN_IN_AUTH(202002, ""),
    @Keep
    GAME_STATE_NOT_LOGIN(207013, "Not logged into the Honor account"),
    @Keep
    REMOVE_ACCOUNT(207014, "remove Honor account"),
    @Keep
    NotExist_Account_Center(207015, "Account center activity does not exist"),
    @Keep
    Not_installed_honorId(207016, "not installed honorid"),
    @Keep
    GAME_CANCEL_LOGIN(307009, "game cancel login"),
    @Keep
    REMOVE_ACCOUNT_WELCOME(207010, "welcome remove Honor account"),
    @Keep
    SDK_TOKEN_INVALID(307001, "sdk token is invalid"),
    @Keep
    SDK_TOKEN_EXPIRED(307002, "sdk token has expired"),
    @Keep
    SDK_TOKEN_LOGIN_INVALID(307003, "sdk login status invalid"),
    @Keep
    UNDERAGE_NOT_GAME_PERIOD(307004, "Underage users are prohibited from playing during the time period"),
    @Keep
    GAME_STATE_NOT_APPROVED(307005, "The current application has not been approved"),
    @Keep
    GAME_STATE_FAILED(307008, "Common game interface failure"),
    @Keep
    GAME_STATE_CALLBACK_NULL(307013, "Data returns empty"),
    @Keep
    SERVICE_ERROR_BIND_SERVICE(307020, "Bind service error"),
    @Keep
    SERVICE_ERROR_SERVICE_DISCONNECTED(307021, "Service disconnected error timeout"),
    @Keep
    SERVICE_ERROR_SERVICE_TIME_OUT(307022, "Bind service timeout"),
    /**
     * Shares its message text with GAME_STATE_CALLBACK_NULL, so only the code tells the two apart.
     */
    @Keep
    DEFAULT(-1, "Data returns empty"),
    @Keep
    SERVICE_NOT_SUPPORT(599, "Service not supported"),
    @Keep
    FREQUENTLY_CALLING_METHOD_ERROR(307023, "Please do not call this method frequently"),
    @Keep
    NOT_SUPPORT_JUMPING_TO_GAME_COMMUNITY(307024, "The current version does not support jumping to game community"),
    @Keep
    NO_GAME_COMMUNITY_CONFIGURED(307025, "The game has no game community configured"),
    @Keep
    SERVICE_ERROR_SERVICE_DEAD_DISCONNECTED(307026, "Service disconnected error is dead"),
    @Keep
    UPDATE_ERROR(307027, "game update failed"),
    @Keep
    NOT_SUPPORT_BIND_ACCOUNT(307028, "The game does not support binding HONOR account");
}
