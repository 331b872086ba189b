/* Stand-in for the customer-service support SDK (com.hihonor.android.support): an account as values. */
package com.hihonor.android.support.global;

import com.hihonor.android.support.callback.UserCallback;

public class UserInfo implements UserCallback {
    private String accessToken;
    private String userId;

    public UserInfo(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
