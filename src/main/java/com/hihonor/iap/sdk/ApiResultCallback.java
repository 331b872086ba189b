/*
 * Receives the remote service's reply for one TaskApiCall over AIDL and passes it back to that
 * task. onResult reposts the work to the executor from TaskExecutors.immediate(). deliverResult
 * then tells the dispatcher the task is finished, saves the reply's traceId and calls
 * task.onResponse.
 */
package com.hihonor.iap.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.hihonor.iap.framework.aidl.IapCallback;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.tasks.TaskExecutors;
import com.hihonor.iap.sdk.tasks.task.TaskApiCall;
import com.hihonor.iap.sdk.utils.ConfigUtil;

public final class ApiResultCallback extends IapCallback.Stub {

    public final Context context;

    public final TaskApiCall<?> task;

    public ApiResultCallback(Context context, TaskApiCall<?> task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public void onResult(final ApiException exception, final Bundle resultBundle) throws RemoteException {
        TaskExecutors.immediate()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        deliverResult(resultBundle, exception);
                    }
                });
    }

    private void deliverResult(Bundle resultBundle, final ApiException exception) {
        // hand the finished task back to the dispatcher
        Handler handler = TaskDispatcher.INSTANCE.handler;
        // Message code 2 carrying the task is sent before onResponse, so the dispatcher is told
        // even if onResponse throws.
        handler.sendMessage(handler.obtainMessage(2, task));
        if (resultBundle != null) {
            // A missing traceId key stores an empty string; a null bundle leaves the old value in
            // place.
            ConfigUtil.setTRACEID(resultBundle.getString("traceId", ""));
        }
        task.onResponse(context, exception, resultBundle);
    }


}
