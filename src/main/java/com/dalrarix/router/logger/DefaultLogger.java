package com.dalrarix.router.logger;

import android.util.Log;

public class DefaultLogger {
    private static final String TAG = "GoRouter";

    public void a(String message) {
        Log.w(TAG, message);
    }
}
