/*
 * Supplies the network JS methods for this client build. fetchInternet only opens the inherited
 * request to three JS groups. refreshAuthCode replaces the base class's refresh step: it
 * re-initialises the login SDK, runs a login, and passes the token chosen by getToken to the
 * success consumer, or the error text to the failure consumer.
 */
package com.hihonor.hm.h5.network2c;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.util.Consumer;

import com.google.auto.service.AutoService;
import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.BaseJsMethod;
import com.hihonor.hm.h5.network.Network;
import com.hihonor.hm.login.bean.AccountInfo;
import com.hihonor.hm.login.bean.ErrorStatus;
import com.hihonor.hm.login.bean.UserInfo;
import com.hihonor.hm.login.callback.ILoginCallback;
import com.hihonor.hm.login.config.LoginSdkConfig;
import com.hihonor.hm.login.manager.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
@AutoService(BaseJsMethod.class)
public class NetworkMethods2C extends Network {

    private static final String TAG = "NetworkMethods2C";

    /**
     * Adds only the group annotation; the request itself is handled entirely by the parent.
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    @Override
    public void fetchInternet(JSONObject options) throws JSONException {
        super.fetchInternet(options);
    }

    @Override
    protected void refreshAuthCode(Consumer<String> refreshSuccess, Consumer<String> refreshFail) {
        // Re-initialises the SDK with the channel and client type it already holds, so the login
        // below runs with those settings.
        LoginSdkConfig.Companion.initLoginSdk(getContext(), "", "", LoginSdkConfig.Companion.getLoginChannel(), LoginSdkConfig.Companion.getClientType());

        LoginManager.Companion.getINSTANCE().login(getContext(), "0", new ILoginCallback() {
            @Override
            public void onSuccess(AccountInfo accountInfo, UserInfo userInfo) {
                H5Logger.d(TAG, "onSuccess: " + accountInfo + " userInfo" + userInfo);
                // Only a non-null account yields a token; otherwise the JS call is failed directly
                // through callbackFailure and neither consumer is invoked.
                if (accountInfo != null) {
                    refreshSuccess.accept(getToken(accountInfo));
                } else {
                    callbackFailure("Unauthorized or token expire,refresh token fail.");
                }
            }

            @Override
            public void onFail(ErrorStatus errorStatus) {
                ILoginCallback.super.onFail(errorStatus);
                H5Logger.d(TAG, "onFail: " + errorStatus.toString());
                // refreshFail receives the error's string form.
                refreshFail.accept(errorStatus.toString());
            }
        }, true, false, false);
    }

    /**
     * Takes the access token, else the service token, else the authorization code, treating null
     * and "" alike as empty; if all three are empty the authorization code is returned as it is,
     * possibly null.
     */
    private String getToken(AccountInfo accountInfo) {
        String token = accountInfo.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            token = accountInfo.getServiceToken();
        }

        if (TextUtils.isEmpty(token)) {
            token = accountInfo.getAuthorizationCode();
        }

        return token;
    }
}
