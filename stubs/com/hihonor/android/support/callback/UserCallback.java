/* Stand-in for the customer-service support SDK (com.hihonor.android.support): the host's account. */
package com.hihonor.android.support.callback;

public interface UserCallback {
    String getAccessToken();

    String getUserId();
}
