/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs on the calling thread. */
    public static Executor immediate() {
        return Runnable::run;
    }

    /** Runs on the main thread. */
    public static Executor uiThread() {
        return MAIN::post;
    }
}
