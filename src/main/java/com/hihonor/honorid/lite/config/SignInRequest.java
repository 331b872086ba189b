/*
 * Builds the sign-in request that opens the authorize page. The setters fill fields and return
 * this so calls can be chained. isValid checks the required fields in a fixed order and keeps the
 * first failure for getErrorMessage. getQuery then encodes those fields, plus any reserved string
 * entries, into the query that AuthConfiguration appends to getUrl. The result callback comes from
 * the base class, and setSignInCallback fills the base's permission callback.
 */
package com.hihonor.honorid.lite.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dorbebex.openSdk.R;
import com.hihonor.honorid.lite.result.PermissionStateResult;
import com.hihonor.honorid.lite.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in request: the authorize page (R.string.honorid_lite_authorize_url) asked for an
 * authorization code for the client, its scopes and its redirect address. Reserved string entries
 * are passed on as query parameters and readable through getConfigValue.
 */
public class SignInRequest extends AuthConfiguration
{
    private final Context context;

    private String authorizationId;

    private String[] scopes;

    private String redirectUri;

    private boolean liteMode;

    private String targetPackage;

    private String clientId;

    private final Map<String, String> reserved = new HashMap<>();

    private String errorMessage = "";

    public SignInRequest(Context context)
    {
        // Only the application context is kept, so the request does not hold on to the activity
        // that built it.
        this.context = context.getApplicationContext();
    }

    public SignInRequest setAuthorizationId(String authorizationId)
    {
        this.authorizationId = authorizationId;
        return this;
    }

    public SignInRequest setScopes(String[] scopes)
    {
        this.scopes = scopes;
        return this;
    }

    public SignInRequest setRedirectUri(String redirectUri)
    {
        this.redirectUri = redirectUri;
        return this;
    }

    public SignInRequest setLiteMode(boolean liteMode)
    {
        this.liteMode = liteMode;
        return this;
    }

    /**
     * Only string values are kept.
     */
    public SignInRequest setReserved(HashMap values)
    {
        // A second call replaces the earlier reserved entries rather than merging with them.
        reserved.clear();
        if (values != null)
        {
            for (Object entry : values.entrySet())
            {
                Map.Entry<?, ?> item = (Map.Entry<?, ?>) entry;
                // Entries whose key or value is not a String are skipped; for example, key "x"
                // with an Integer value 5 is dropped.
                if (item.getKey() instanceof String && item.getValue() instanceof String)
                {
                    reserved.put((String) item.getKey(), (String) item.getValue());
                    // Each kept entry is also stored in the base class, so getConfigValue("x")
                    // returns it.
                    putConfigValue((String) item.getKey(), (String) item.getValue());
                }
            }
        }
        return this;
    }

    public SignInRequest setTargetPackage(String targetPackage)
    {
        this.targetPackage = targetPackage;
        return this;
    }

    public SignInRequest setClientId(String clientId)
    {
        this.clientId = clientId;
        return this;
    }

    /**
     * The return type is narrowed so a chain that calls setCallback can go on with SignInRequest
     * setters.
     */
    @Override
    public SignInRequest setCallback(ResultCallback callback)
    {
        super.setCallback(callback);
        return this;
    }

    /**
     * Receives the permission states the sign-in page reports.
     */
    @SuppressWarnings("unchecked")
    public SignInRequest setSignInCallback(ResultCallback callback)
    {
        // The cast is unchecked, so the callback's type is not verified here. It is stored as the
        // base class's permission callback, not the result callback.
        setPermissionCallback((ResultCallback<PermissionStateResult>) callback);
        return this;
    }

    /**
     * A request needs a client id, a redirect address, at least one scope and a result callback;
     * getErrorMessage names the first one missing.
     */
    public boolean isValid()
    {
        // The checks run in this order and stop at the first hit, so with an empty clientId and a
        // null redirectUri the message is "clientId is empty".
        if (TextUtils.isEmpty(clientId))
        {
            errorMessage = "clientId is empty";
        }
        else if (TextUtils.isEmpty(redirectUri))
        {
            errorMessage = "redirectUri is empty";
        }
        else if (scopes == null || scopes.length == 0)
        {
            errorMessage = "scopes is empty";
        }
        else if (getCallback() == null)
        {
            errorMessage = "callback is null";
        }
        else
        {
            // The message is reset on success, so a request that failed once and was then
            // completed reads "".
            errorMessage = "";
        }
        return errorMessage.isEmpty();
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    @Override
    public String getType()
    {
        return "SignInConfiguration";
    }

    @Override
    public String getUrl()
    {
        return context.getString(R.string.honorid_lite_authorize_url);
    }

    @Override
    public String getQuery()
    {
        // The builder has no scheme or path, so toString yields only
        // "?response_type=code&client_id=...". This relies on isValid having passed, because
        // TextUtils.join needs non-null scopes. Scopes {"openid","profile"} become "openid
        // profile", which Uri encodes as openid%20profile.
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("scope", TextUtils.join(" ", scopes))
                .appendQueryParameter("lite", String.valueOf(liteMode));
        // state and packageName are sent only when they are non-empty, while lite is always sent
        // as "true" or "false".
        if (!TextUtils.isEmpty(authorizationId))
        {
            builder.appendQueryParameter("state", authorizationId);
        }
        if (!TextUtils.isEmpty(targetPackage))
        {
            builder.appendQueryParameter("packageName", targetPackage);
        }
        // Reserved entries are appended after the standard ones. A reserved key such as client_id
        // adds a second parameter of that name and does not replace the first.
        for (Map.Entry<String, String> entry : reserved.entrySet())
        {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public String getRedirectUri()
    {
        return redirectUri;
    }
}
