package com.hihonor.gameengine.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Provide the data APIs for QuickGame SDK
 */
public class QuickGame {
    /**
     * 普通客户端类型
     */
    public static final int CLIENT_TYPE_NORMAL = 0;

    /**
     * 平台没有安装
     */
    public static final int ERR_PLATFORM_NOT_INSTALLED = -2; // intent start activity is not ok

    /**
     * 远程调用执行错误
     */
    public static final int ERR_REMOTE_EXECUTE = -500;

    /**
     * 远程调用引发的参数非法错误
     */
    public static final int ERR_PARAM_ILLEGAL = -501;

    /**
     * 客户端与服务端不兼容
     */
    public static final int ERR_REMOTE_COMPATIBLE = -404; // client not adaptive to server

    /**
     * 黏性升级更新错误
     */
    public static final int STICKY_UPDATE = -600; // qg silent sticky update

    /**
     * 启动服务失败
     */
    public static final int ERR_BIND_SERVICE = -3; // bind service return false

    /**
     * 调用超时
     */
    public static final int ERR_CALLBACK_TIMEOUT = -1; // callback timeout

    /**
     * 请求校验错误
     */
    public static final int ERR_CHECK_REQUEST = -4; // request check failed

    /**
     * 重复请求校验错误
     */
    public static final int ERR_CHECK_REPEAT = -5; // repeat request

    /**
     * APP校验错误
     */
    public static final int ERR_CHECK_CONTEXT = -6; // application check failed

    /**
     * 执行错误
     */
    public static final int ERR_EXECUTE = -7; // execute exception

    /**
     * 执行错误
     */
    public static final int ERR_EXECUTE_REMOTE = -8; // execute remote exception wrapper

    /**
     * 成功
     */
    public static final int SUCCESS = 0; // execute success

    /**
     * Used only by the null-context checks below.
     */
    private static final String TAG = "MiniGameSDK.QuickGame";

    /**
     * Callback interface of API calling. You must implement this interface when makes request API calling.
     */
    public interface AbsCallback {
    }

    /**
     * 回调接口
     */
    public interface Callback extends AbsCallback {
        /**
         * Callback function
         *
         * @param status 返回状态
         * @param result 请求失败或校验失败的错误原因
         */
        void callback(int status, String result);
    }

    /**
     * 向平台请求数据
     *
     * @param context 调用方环境
     * @param request 请求参数
     * @param callback 回调
     */
    public static void execute(Context context, SdkRequest request, Callback callback) {
        // Passes a timeout of 0; QuickGameManager decides what 0 means.
        execute(context, request, callback, 0);
    }

    /**
     * 向平台请求数据
     *
     * @param context 调用方环境
     * @param request 请求参数
     * @param callback 回调
     * @param timeout 超时
     */
    public static void execute(Context context, SdkRequest request, Callback callback, long timeout) {
        // Only forwards to the shared manager, which produces the callback status codes above.
        QuickGameManager.getInstance().execute(context, request, callback, timeout);
    }

    /**
     * 断开与调用方的联接
     *
     * @param context 调用方环境
     */
    @SuppressWarnings("unused")
    public static void disconnect(Context context) {
        QuickGameManager.getInstance().disconnect(context);
    }

    /**
     * 获取快游戏包名
     *
     * @param context 未使用
     * @return 包名
     */
    public static String getQuickGamePackageName(Context context) {
        // The context is ignored, so the same package name is returned for every caller.
        return QuickGameManager.getQuickGamePackageName();
    }

    /**
     * 获取快游戏对应的平台
     *
     * @param context 调用方环境
     * @return null:no quickgame or exception, other:platform
     */
    public static QuickGamePlatformInfo getQuickGamePlatformInfo(Context context) {
        // A null context gives null instead of an exception, the same as the documented "no
        // quickgame" result.
        if (context == null) {
            Log.e(TAG, "Null of context.");
            return null;
        }
        return QuickGameManager.getQuickGamePlatformInfo(context);
    }

    /**
     * 检查是否深度链接
     *
     * @param context 调用方环境
     * @param url 调用方链接
     * @return 是否
     */
    @Deprecated
    public static boolean isQuickGameDeepLink(Context context, String url) {
        // The context is unused here; only the url is checked.
        return QuickGameManager.isQuickGameDeepLink(url);
    }

    /**
     * 检查快游戏平台是否已安装
     *
     * @param context 调用方上下文
     * @return 是否已安装，context为null时返回false
     */
    public static boolean isQuickGameInstalled(Context context) {
        // A null context counts as "not installed" instead of throwing.
        if (context == null) {
            Log.e(TAG, "Null of context.");
            return false;
        }
        return QuickGameManager.isQuickGameInstalled(context);
    }

    /**
     * 检查是否支持启动中心页
     */
    public static Boolean isSupportQuickGameCenter(Context context) {
        // The context goes to the manager without the null check the methods above apply.
        return QuickGameManager.isSupportQuickGameCenter(context);
    }

    /**
     * 启动中心页
     */
    public static Boolean startQuickGameCenter(Context context) {
        return QuickGameManager.startQuickGameCenter(context);
    }

}
