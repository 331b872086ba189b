/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.tasks;

import com.hihonor.iap.framework.data.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending outcome of one call. Listeners run on the main thread, once, whether added before
 * or after the outcome arrives.
 */
public class Task<T> {
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private ApiException exception;

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) {
            TaskExecutors.uiThread().execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            TaskExecutors.uiThread().execute(() -> listener.onFailure(exception));
        }
        return this;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setResult(T value) {
        List<OnSuccessListener<T>> listeners;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            listeners = new ArrayList<>(successListeners);
        }
        for (OnSuccessListener<T> listener : listeners) {
            TaskExecutors.uiThread().execute(() -> listener.onSuccess(value));
        }
    }

    public void setException(ApiException e) {
        List<OnFailureListener> listeners;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
            listeners = new ArrayList<>(failureListeners);
        }
        for (OnFailureListener listener : listeners) {
            TaskExecutors.uiThread().execute(() -> listener.onFailure(e));
        }
    }
}
