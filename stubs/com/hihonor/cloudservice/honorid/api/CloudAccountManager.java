/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.honorid.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.cloudservice.common.data.SignInOptions;
import com.hihonor.cloudservice.common.handler.LoginStateCallback;
import com.hihonor.cloudservice.common.internal.AuthLoginHandler;
import com.hihonor.cloudservice.common.internal.CloudAccount;
import com.hihonor.cloudservice.common.internal.IntentResultHandler;
import com.hihonor.cloudservice.common.internal.LoginHandler;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Silent calls answer "account not signed in" (31); calls that would open the account app answer
 * "account app not installed" (34). Results arrive later on the main thread, as from the service.
 */
public class CloudAccountManager {
    public static final int ERROR_NOT_LOGIN = 31;
    public static final int ERROR_APK_NOT_INSTALLED = 34;

    /** The account app that the SDK talks to. */
    public static final String ACCOUNT_PACKAGE = "com.hihonor.id";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postError(Consumer<ErrorStatus> onError, int code) {
        String reason = code == ERROR_NOT_LOGIN ? "account not signed in" : "account app not installed";
        MAIN.post(() -> onError.accept(new ErrorStatus(code, reason)));
    }

    public static Bundle buildSilentSignInPara(String clientId, int loginChannel, List<String> scopes,
            boolean needAuth, boolean needUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", clientId);
        bundle.putInt("loginChannel", loginChannel);
        bundle.putStringArrayList("scopes", scopes == null ? new ArrayList<>() : new ArrayList<>(scopes));
        bundle.putBoolean("needAuth", needAuth);
        bundle.putBoolean("needUserInfo", needUserInfo);
        return bundle;
    }

    public static void silentSignIn(Context context, String packageName, Bundle params, LoginHandler handler) {
        postError(handler::onError, ERROR_NOT_LOGIN);
    }

    public static void silentSignIn(Context context, String packageName, Bundle params, LoginHandler handler,
            String loginLevel) {
        postError(handler::onError, ERROR_NOT_LOGIN);
    }

    public static void silentSignIn(Context context, SignInOptions options, LoginHandler handler) {
        postError(handler::onError, ERROR_NOT_LOGIN);
    }

    public static void getAccountsByType(Context context, String packageName, Bundle params, LoginHandler handler) {
        postError(handler::onError, ERROR_APK_NOT_INSTALLED);
    }

    public static void getAccountsByType(Context context, String packageName, Bundle params, LoginHandler handler,
            String loginLevel) {
        postError(handler::onError, ERROR_APK_NOT_INSTALLED);
    }

    public static void loginSystemAccount(Context context, LoginHandler handler, int loginChannel, String loginLevel) {
        postError(handler::onError, ERROR_APK_NOT_INSTALLED);
    }

    public static void getAuthInfo(Context context, String packageName, String clientId, String[] scopes,
            int loginChannel, String subAppId, boolean isSilent, AuthLoginHandler handler) {
        postError(handler::onError, ERROR_APK_NOT_INSTALLED);
    }

    public static void getRealNameVerifyIntent(Context context, int type, IntentResultHandler handler) {
        postError(handler::onError, ERROR_APK_NOT_INSTALLED);
    }

    public static void isLogin(Context context, LoginStateCallback callback) {
        MAIN.post(() -> callback.result(false, 0));
    }

    public static void isLoginWithWhiteList(Context context, LoginStateCallback callback) {
        MAIN.post(() -> callback.result(false, 0));
    }

    public static boolean hasAlreadyLogin(Context context, String siteId) {
        return false;
    }

    public static void clearAccountData(Context context) {
    }

    public static String getPackageName(Context context) {
        return ACCOUNT_PACKAGE;
    }

    /** An intent for the account app; it resolves only where that app is installed. */
    public static Intent getPwdVerifyIntent(Context context) {
        return new Intent().setPackage(ACCOUNT_PACKAGE);
    }

    public static Intent getSignInIntent(Context context, SignInOptions options) {
        return new Intent().setPackage(ACCOUNT_PACKAGE);
    }

    /** No sign-in page ever returns a result here, so there is no account to read. */
    public static CloudAccount parseSignInResultFromIntent(Activity activity, Intent data) {
        return new CloudAccount();
    }
}
