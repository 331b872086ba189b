/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.common.internal;

import android.content.Intent;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;

public interface IntentResultHandler {
    void onFinish(Intent intent);

    void onError(ErrorStatus errorStatus);
}
