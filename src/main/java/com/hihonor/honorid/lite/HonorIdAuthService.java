/*
 * Starts a lightweight sign-in: signIn adjusts the caller's reserved map, builds and validates a
 * SignInRequest, stores it in the LiteAuthManager singleton and then opens SignInActivity. The
 * only static state is the mode flag and a shared SessionHelper. Every failure inside signIn,
 * including an invalid request, leaves as an exception rethrown without a throws clause.
 */
package com.hihonor.honorid.lite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.honorid.lite.activity.SignInActivity;
import com.hihonor.honorid.lite.config.SignInRequest;
import com.hihonor.honorid.lite.result.ResultCallback;
import com.hihonor.honorid.lite.session.SessionHelper;
import com.hihonor.honorid.lite.utils.log.Logger;

import java.util.HashMap;

/**
 * 使用轻协议能力的服务
 */
public class HonorIdAuthService {
    private static final String TAG = "HonorIdAuthService";

    public static final SessionHelper sessionHelper = new SessionHelper();

    /**
     * Stays 0 until enableLiteMode sets it to 2; nothing else in this class changes it.
     */
    private static int authMode;

    /**
     * 获取 HonorIdSDK 的工作模式
     */
    public static int getAuthMode() {
        return authMode;
    }

    /**
     * 启用轻协议模式
     */
    public static void enableLiteMode() {
        authMode = 2;
    }

    /**
     * 登录
     *
     * @param context         上下文
     * @param clientID        客户端 ID
     * @param scopes          请求授权信息列表
     * @param redirectUri     授权码回调
     * @param targetPackage   调用者包名
     * @param authorizationID authorization ID
     * @param reserved        保留字段
     * @param callback        回调
     * @param callback2       回调
     */
    public static void signIn(Context context, String clientID, String[] scopes, String redirectUri,
        String targetPackage, String authorizationID, HashMap reserved, ResultCallback callback,
        ResultCallback callback2) {
        try {
            // Without a context no activity can start, so signIn logs and returns, and no callback
            // is invoked.
            if (context == null) {
                Log.i(TAG, "signIn fail context is null ");
                return;
            }
            Logger.init(context);
            Logger.info(TAG, "signIn start");
            // A caller-supplied map is modified in place; a new map is used only when null is
            // passed.
            if (reserved == null) {
                reserved = new HashMap();
            }
            reserved.put("LiteSDKVer", "1.0.4.300");
            String cid = (String) reserved.get("cid");
            String wi = (String) reserved.get("wi");
            if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(wi)) {
                // cid 与 wi 需同时存在，否则一并移除
                reserved.remove("cid");
                reserved.remove("wi");
            }
            SignInRequest request = new SignInRequest(context);
            request.setAuthorizationId(authorizationID)
                .setScopes(scopes)
                .setRedirectUri(redirectUri)
                .setLiteMode(true)
                .setReserved(reserved)
                .setTargetPackage(targetPackage)
                .setClientId(clientID)
                .setCallback(callback)
                .setSignInCallback(callback2);
            // An invalid request becomes an Exception carrying the request's error message, which
            // the catch below rethrows to the caller.
            if (!request.isValid()) {
                throw new Exception(request.getErrorMessage());
            }
            // Must happen before startActivity, since the auth activities read the configuration
            // from the manager in onCreate and finish when it is null.
            LiteAuthManager.getInstance().setConfiguration(request);
            Intent intent = new Intent(context, SignInActivity.class);
            // Needed when the context is not an Activity, such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass through
        // undeclared; the method never returns, and the return type only lets callers write throw.
        throw (T) thrown;
    }
}
