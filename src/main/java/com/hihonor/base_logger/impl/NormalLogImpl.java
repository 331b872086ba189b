/*
 * Writes each message straight to android.util.Log under the caller's tag, with no formatting,
 * file output or upload; init and upLoad are empty.
 */
package com.hihonor.base_logger.impl;

import android.app.Application;
import android.util.Log;

import com.hihonor.base_logger.GCLogBuilder;
import com.hihonor.base_logger.api.LogApi;

public class NormalLogImpl implements LogApi {
    @Override
    public void init(Application app, GCLogBuilder logBuilder) {
    }

    @Override
    public void printLog(int priority, String tag, String message) {
        // Priorities outside 2 to 6 match no case and produce no output.
        switch (priority) {
            case D:
                Log.d(tag, message);
                break;
            case V:
                Log.v(tag, message);
                break;
            case I:
                Log.i(tag, message);
                break;
            case W:
                Log.w(tag, message);
                break;
            case E:
                Log.e(tag, message);
                break;
        }
    }

    @Override
    public void upLoad(long executeInterval, long maxAge) {
    }
}
