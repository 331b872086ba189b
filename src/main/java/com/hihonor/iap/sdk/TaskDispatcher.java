/*
 * Runs payment calls against a bound payment service through a single main-thread Handler. submit
 * posts each call to that handler. If the service is bound the call is sent at once; if not, it
 * waits while a connection client is created. ConnectionCallback then sends every waiting call
 * when the binding is up, or fails waiting and in-flight calls with the binding's error. The lists
 * and client are touched only from messages and callbacks on the main thread.
 */
package com.hihonor.iap.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.hihonor.iap.framework.aidl.IapInvoke;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.framework.utils.logger.LogUtils;
import com.hihonor.iap.sdk.tasks.Task;
import com.hihonor.iap.sdk.tasks.task.TaskApiCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues calls on the main thread until the payment service is bound, then sends each one. When
 * the binding fails, every waiting call fails with the binding's error code.
 */
public final class TaskDispatcher {

    /**
     * A single shared dispatcher, so every client shares one connection and one pair of queues.
     */
    public static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private static final String LOG_TAG = "TaskDispatcher";

    private static final int MSG_SUBMIT = 1;

    private static final int MSG_FINISHED = 2;

    /**
     * Every message runs on the main looper, which is why waiting, inFlight and client need no
     * locking.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    private final List<TaskApiCall<?>> waiting = new ArrayList<>();

    private final List<TaskApiCall<?>> inFlight = new ArrayList<>();

    private AidlConnectionClientImpl client;

    private TaskDispatcher() {
    }

    public <T> Task<T> submit(TaskApiCall<T> call) {
        // Callable from any thread. The Task is returned right away and completes later.
        handler.sendMessage(handler.obtainMessage(MSG_SUBMIT, call));
        return call.getTask();
    }

    private boolean handleMessage(Message msg) {
        if (msg.what == MSG_SUBMIT) {
            TaskApiCall<?> call = (TaskApiCall<?>) msg.obj;
            if (client != null && client.isConnected()) {
                send(call);
            } else {
                waiting.add(call);
                // Only one connection attempt runs at a time. If three calls arrive while unbound,
                // the first starts connect and the other two just wait; all three are sent on
                // onConnected.
                if (client == null || !client.isConnecting()) {
                    // The connection is made with the context of the call that started it.
                    connect(call.getContext());
                }
            }
            return true;
        }
        if (msg.what == MSG_FINISHED) {
            // Removing the finished call keeps a later binding failure from failing it a second
            // time.
            inFlight.remove(msg.obj);
            return true;
        }
        return false;
    }

    private void connect(Context context) {
        // Replaces any earlier client with a new one tied to a fresh callback.
        client = new AidlConnectionClientImpl(context, new ConnectionCallback());
        client.connect();
    }

    private void send(TaskApiCall<?> call) {
        IapInvoke invoke = client.getInvoke();
        try {
            // The call is added before invoke so a binding failure during the remote call still
            // reaches it.
            inFlight.add(call);
            invoke.invoke(call.getMessage(), new ApiResultCallback(call.getContext(), call));
        } catch (RemoteException e) {
            // If the remote call throws, the call is taken back out and fails at once with 80102.
            inFlight.remove(call);
            LogUtils.e(LOG_TAG, "invoke remote exception: " + e.getMessage());
            call.fail(new ApiException(80102, "The service is disconnected."));
        }
    }

    /**
     * Hears from the connection client; runs on the main thread like the dispatcher itself.
     */
    public final class ConnectionCallback implements ConnectionStateListener {

        @Override
        public void onConnected() {
            // The waiting list is copied and cleared before sending, so the queue is empty while
            // the calls go out.
            List<TaskApiCall<?>> calls = new ArrayList<>(waiting);
            waiting.clear();
            for (TaskApiCall<?> call : calls) {
                send(call);
            }
        }

        @Override
        public void onConnectionFailed(int errorCode, String errorMsg) {
            LogUtils.i(LOG_TAG, "connection failed: " + errorCode);
            // Setting client to null makes the next submit start a new connection.
            client = null;
            List<TaskApiCall<?>> calls = new ArrayList<>(waiting);
            waiting.clear();
            // Calls already sent but not yet finished fail too, with the same code and message as
            // the waiting ones.
            calls.addAll(inFlight);
            inFlight.clear();
            for (TaskApiCall<?> call : calls) {
                call.fail(new ApiException(errorCode, errorMsg));
            }
        }
    }
}
