package com.hihonor.appgallery.base.simopt;

import android.util.Log;

/**
 * Records each reflective call in the debug log: the method and the class of its receiver.
 */
final class ReflectRecorder {
    private static final String TAG = "ReflectRecorder";

    private ReflectRecorder() {
    }

    static void record(Object object, java.lang.reflect.Method method) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "invoke " + method.getDeclaringClass().getName() + "." + method.getName()
                + (object == null ? " (static)" : " on " + object.getClass().getName()));
        }
    }
}
