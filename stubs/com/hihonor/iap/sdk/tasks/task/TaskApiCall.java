/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.tasks.task;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.iap.framework.aidl.IapMessage;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.tasks.Task;

/** One call to the payment service and the task its caller holds. */
public abstract class TaskApiCall<T> {
    protected final Context context;
    private final IapMessage message;
    private final Task<T> task = new Task<>();

    protected TaskApiCall(Context context, IapMessage message) {
        this.context = context;
        this.message = message;
    }

    public Context getContext() {
        return context;
    }

    public IapMessage getMessage() {
        return message;
    }

    public Task<T> getTask() {
        return task;
    }

    public void fail(ApiException e) {
        task.setException(e);
    }

    /** A reply with an exception of non-zero code fails the task; otherwise the result is read. */
    public void onResponse(Context context, ApiException exception, Bundle result) {
        if (exception != null && exception.getErrorCode() != 0) {
            task.setException(exception);
        } else {
            task.setResult(parse(result));
        }
    }

    protected abstract T parse(Bundle result);
}
