/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.tasks.task;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.iap.framework.aidl.IapMessage;

/** A call whose reply carries its result object under "message_body_data". */
public class IAPApiTask<T> extends TaskApiCall<T> {
    public IAPApiTask(Context context, IapMessage message) {
        super(context, message);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T parse(Bundle result) {
        return result == null ? null : (T) result.get("message_body_data");
    }
}
