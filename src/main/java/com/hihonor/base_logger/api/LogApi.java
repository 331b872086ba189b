/*
 * Contract for interchangeable logging backends: set up once from a GCLogBuilder, print at a
 * priority, then upload. V through E equal android.util.Log's values 2 to 6.
 */
package com.hihonor.base_logger.api;

import android.app.Application;

import com.hihonor.base_logger.GCLogBuilder;

public interface LogApi {
    void init(Application app, GCLogBuilder logBuilder);

    void printLog(int priority, String tag, String message);

    void upLoad(long executeInterval, long maxAge);

    int V = 2;
    int D = 3;
    int I = 4;
    int W = 5;
    int E = 6;

    interface LogType {
        int NORMAL = 1;
        int TIMBER_LOGBACK = 2;
        int LOGGER = 3;
    }
}
