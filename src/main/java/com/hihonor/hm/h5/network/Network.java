/*
 * Implements the fetchInternet JS method, which sends a GET or POST through a per-tag Retrofit
 * client and returns the status and body to the page. fetchInternet stores the params and runs
 * request, which checks the resolved URL against the web view's rule manager before enqueueing the
 * call. If callbackResponse sees an unauthorized reply on a first attempt, it calls the subclass's
 * refreshAuthCode. A refreshed token makes retryWithToken resend the same params with an
 * Authorization header. The retry path skips the unauthorized checks, so each fetch gets at most
 * one refresh.
 */
package com.hihonor.hm.h5.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.hihonor.hm.h5.container.WebViewWrapper;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.BaseJsMethod;
import com.hihonor.hm.h5.container.js.IWebView;
import com.hihonor.hm.h5.container.js.permission.JsRuleManager;
import com.hihonor.hm.h5.container.utils.H5ParseUtils;
import com.hihonor.hm.networkkit.config.DefaultNetworkConfig;
import com.hihonor.hm.networkkit.cookie.CookieJarManager;
import com.hihonor.hm.networkkit.cookie.WebKitCookieStore;
import com.hihonor.hm.networkkit.interfaces.INetworkClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implement the "FetchInternet" method:
 * This method supports GET/POST requests. You can set headers, data, and request URL through the
 * JSONObject passed in.
 */
public abstract class Network extends BaseJsMethod {
    /**
     * HTTP code for unauthorized requests.
     */
    private static final int UNAUTHORIZED_ERROR_CODE = 401;

    /**
     * True only while a request is being resent after a token refresh; fetchInternet resets it to
     * false for each new call.
     */
    private boolean isResendOnRefreshAuthCode = false;
    /**
     * Holds the params of the request in flight so a token refresh can resend them. Callbacks
     * reassign this field because a later fetch on this object may have replaced it.
     */
    private JSONObject params;

    private String refreshAuthorization;

    /***
     * Get token on failed
     * @param module network module
     * @param error error
     */
    public static void onTokenRefreshFailed(Network module, String error) {
        module.callbackFailure(error);
    }

    /***
     * Get token on success
     * @param module network module
     * @param authorization authorization
     */
    public static void onTokenRefreshed(Network module, String authorization) {
        module.retryWithToken(authorization);
    }

    private void callbackResponse(Response<String> response) throws IOException {
        int httpCode = response.code();
        Map<String, Object> resp = new HashMap<>();
        resp.put("httpCode", httpCode);
        if (response.isSuccessful()) {
            String body = response.body();
            // On a first attempt a 2xx body still goes to the unauthorized judge, so a successful
            // response whose body signals failed auth also triggers a refresh.
            if (!isResendOnRefreshAuthCode && !TextUtils.isEmpty(body)) {
                RequestManager.IUnauthorizedJudge unauthorizedJudge = RequestManager.getInstance().getIUnauthorizedJudge();
                if (unauthorizedJudge != null && unauthorizedJudge.isUnauthorized(body)) {
                    getTokenOnAuthFail();
                    return;
                }
            }

            resp.put("responseBody", body);
            // On a retried request the new token is returned to the page alongside the body.
            if (isResendOnRefreshAuthCode && !TextUtils.isEmpty(refreshAuthorization)) {
                resp.put("token", refreshAuthorization);
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            String readErrorBody = null;
            if (errorBody != null) {
                // ResponseBody.string reads and closes the stream, so the error body is read once
                // here and reused for both the judge and the reply. An IOException propagates to
                // the Callback, which reports it through onFailure.
                readErrorBody = errorBody.string();
            }
            if (!isResendOnRefreshAuthCode) {
                if (!TextUtils.isEmpty(readErrorBody)) {
                    RequestManager.IUnauthorizedJudge unauthorizedJudge = RequestManager.getInstance().getIUnauthorizedJudge();
                    if (unauthorizedJudge != null && unauthorizedJudge.isUnauthorized(readErrorBody)) {
                        getTokenOnAuthFail();
                        return;
                    }
                }
                // A plain 401 triggers a refresh even when no judge is set or the body is empty;
                // on a retry it is reported like any other error.
                if (httpCode == UNAUTHORIZED_ERROR_CODE) {
                    getTokenOnAuthFail();
                    return;
                }
            }
            resp.put("errorBody", TextUtils.isEmpty(readErrorBody) ? "errBody is Null." : readErrorBody);
        }
        // Non-2xx responses are also delivered through callbackSuccess, carrying httpCode and
        // errorBody, so the page decides how to treat them.
        callbackSuccess(resp);
    }

    private void checkClient(Context context, String tag) {
        // A client is built once per tag and reused, so later calls with the same tag keep the
        // first client's base URL.
        if (RequestManager.getInstance().getNetworkClient(tag) != null) {
            return;
        }

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        DefaultNetworkConfig networkConfig = new DefaultNetworkConfig(context.getApplicationContext());
        okHttpBuilder.cookieJar(new CookieJarManager(new WebKitCookieStore()));
        networkConfig.setOkhttpBuilder(okHttpBuilder);
        String baseUrl = RequestManager.getInstance().getBaseUrl();
        // A base URL set on RequestManager wins; the base_url string resource is used only when
        // none is set.
        networkConfig.setBaseUrl(
                TextUtils.isEmpty(baseUrl) ? context.getResources().getString(R.string.base_url) : baseUrl);
        INetworkClient networkClient = networkConfig.build();
        RequestManager.getInstance().addNetworkClient(tag, networkClient);
    }

    /**
     * 刷新Token
     */
    protected abstract void refreshAuthCode(Consumer<String> success, Consumer<String> failure);

    private void getTokenOnAuthFail() {
        // Captures params now so the refresh callback resends this request even if the field
        // changes in the meantime.
        JSONObject failedParams = this.params;
        this.refreshAuthCode(authorization -> {
            this.params = failedParams;
            onTokenRefreshed(this, authorization);
        }, error -> onTokenRefreshFailed(this, error));
    }

    private void retryWithToken(String authorization) {
        try {
            this.refreshAuthorization = authorization;
            // Setting the flag before request makes request add the Authorization header and makes
            // callbackResponse skip the unauthorized checks, so a second refresh cannot loop.
            this.isResendOnRefreshAuthCode = true;
            request(params);
        } catch (JSONException e) {
            callbackFailure(e.getMessage());
        }
    }

    private void request(JSONObject params) throws JSONException {
        // An empty or missing tag selects RequestManager.DEFAULT_TAG.
        String tag = params.optString("tag", "");
        if (TextUtils.isEmpty(tag)) {
            tag = RequestManager.DEFAULT_TAG;
        }
        checkClient(getContext(), tag);
        Retrofit retrofit = RequestManager.getInstance().getNetworkClient(tag).getRetrofit();
        INetWorkService service = retrofit.create(INetWorkService.class);

        String url = params.getString("url");
        // Only an address that the whitelist grants to the HONOR or HONOR_GUEST group is requested.
        IWebView webView = getIWebView();
        JsRuleManager jsRuleManager = webView instanceof WebViewWrapper ? ((WebViewWrapper) webView).getJsRuleManager() : null;
        // Relative urls are resolved against the client's base URL before the check, and an
        // unparseable url gives null and is rejected. User name and password are cleared from the
        // checked string, and the check runs only when the web view is a WebViewWrapper.
        HttpUrl target = retrofit.baseUrl().resolve(url);
        if (jsRuleManager != null && (target == null || !jsRuleManager.isSupportPermissionGroup(
                target.newBuilder().username("").password("").build().toString(), new String[]{"HONOR", "HONOR_GUEST"}))) {
            callbackFailure("url is not allowed: " + url);
            return;
        }
        String method = params.optString("method", "GET");
        JSONObject headers = params.optJSONObject("headers");
        if (isResendOnRefreshAuthCode && !TextUtils.isEmpty(refreshAuthorization)) {
            if (headers == null) {
                headers = new JSONObject();
            }
            // The token is written into the headers object taken from params and overrides any
            // Authorization header the page sent.
            headers.put("Authorization", refreshAuthorization);
        }
        HashMap<String, String> headMap = H5ParseUtils.parseToHashMap(headers);
        // Any method other than POST, compared case-insensitively, is sent as GET without a body.
        if (method.equalsIgnoreCase("POST")) {
            String data = params.optString("data");
            // Content-Type comes from the page's headers and defaults to application/json when
            // that header or the whole headers object is absent.
            Call<String> request = service.requestPost(url, headMap, RequestBody.create(
                    MediaType.parse(headers != null ? headers.optString("Content-Type", "application/json")
                            : "application/json"), data));
            request.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // Restores this request's params before handling, since callbackResponse may
                    // start a refresh that resends whatever params holds.
                    Network.this.params = params;
                    try {
                        callbackResponse(response);
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    callbackFailure(t.getMessage());
                }
            });
        } else {
            Call<String> request = service.requestGet(url, headMap);
            request.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    Network.this.params = params;
                    try {
                        callbackResponse(response);
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    callbackFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * 发送Http请求
     *
     * @param params json参数
     * @throws JSONException JSONException
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void fetchInternet(JSONObject params) throws JSONException {
        this.params = params;
        this.isResendOnRefreshAuthCode = false;
        request(params);
    }

}
