/*
 * Forwards each log call to Android logcat at the matching priority, ignoring the preformatted
 * fullLog; init needs no setup, so the node works as soon as it is constructed.
 */
package com.hihonor.appgallery.log.nodes;

import android.content.Context;
import android.util.Log;

import com.hihonor.appgallery.log.LogNode;
import com.hihonor.appgallery.log.LogParam;

/**
 * Used to output logs to logcat.
 *
 */
public final class LogcatNode implements LogNode {

    @Override
    public void init(Context context, LogParam param) {
        // don't do anything
    }

    @Override
    public void println(String fullLog, int level, String tag, String msg, Throwable throwable) {
        // A null tag or message is replaced with an empty string before reaching Log.
        tag = tag != null ? tag : "";
        msg = msg != null ? msg : "";
        switch (level) {
            case Log.VERBOSE: {
                Log.v(tag, msg, throwable);
                break;
            }
            case Log.DEBUG: {
                Log.d(tag, msg, throwable);
                break;
            }
            case Log.INFO: {
                Log.i(tag, msg, throwable);
                break;
            }
            case Log.WARN: {
                Log.w(tag, msg, throwable);
                break;
            }
            case Log.ERROR: {
                Log.e(tag, msg, throwable);
                break;
            }
            // Levels outside VERBOSE to ERROR, such as ASSERT, are dropped silently.
            default: {
                break;
            }
        }
    }
}
