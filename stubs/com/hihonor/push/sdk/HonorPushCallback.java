/* Stand-in for the push SDK (com.hihonor.push), which no registry serves: push is not rebuilt,
 * so this device reports no push support and hands out no token. */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
