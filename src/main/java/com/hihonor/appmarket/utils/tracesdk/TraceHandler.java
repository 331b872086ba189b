/*
 * Brackets instrumented method calls on the thread named "main" with android.os.Trace sections and
 * logs calls slower than 10 ms. Begin and end calls must be paired with the same class, method and
 * descriptor strings. Both share static maps keyed by those strings: one holds start times, the
 * other counts re-entrant calls.
 */
package com.hihonor.appmarket.utils.tracesdk;

import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class TraceHandler {
    private static final String TAG = "TraceHandler";

    private static final long OVER_TIME_COST = 10L;

    private static final HashMap<String, Long> sTimeMap = new HashMap<>();

    private static final HashMap<String, Integer> sDepthMap = new HashMap<>();

    /**
     * Returns true only on the "main" thread and for methods that are neither getters nor setters,
     * so the static maps are touched from that one thread.
     */
    private static boolean filter(String methodName, String paramName) {
        if (!TextUtils.equals(Thread.currentThread().getName(), "main")) {
            return false;
        }
        // filter  get set method
        return !isGetter(methodName, paramName) && !isSetter(methodName, paramName);
    }


    /**
     * Dots the slash-separated class name; past 120 characters it keeps 120, e.g. a 130-character
     * path yields substring(9, 129).
     */
    private static String getClsPath(String className, String methodName) {
        StringBuilder sb = new StringBuilder();
        sb.append(className.replace("/", "."));
        sb.append(".");
        sb.append(methodName);
        sb.append("()");
        String clsPath = sb.toString();
        if (clsPath.length() > 120) {
            return clsPath.substring(clsPath.length() - 121, clsPath.length() - 1);
        }
        return clsPath;
    }

    private static boolean isGetter(String methodName, String paramName) {
        return methodName.startsWith("get") && "()".equals(paramName.substring(0, 2));
    }

    /**
     * paramName is read as a JVM descriptor, e.g. "(Ljava/lang/String;)V" marks a setter.
     */
    private static boolean isSetter(String methodName, String paramName) {
        return methodName.startsWith("set") && paramName.startsWith("(L") && paramName.endsWith(";)V");
    }

    public static void insertBeginSection(String className, String methodName, String paramName) {
        if (!filter(methodName, paramName)) {
            return;
        }
        String key = className + "_" + methodName + "_" + paramName;
        String clsPath = getClsPath(className, methodName);
        // A re-entrant call with the same key only raises the depth: A calling A opens one
        // section, the inner begin storing depth 1.
        if (sTimeMap.containsKey(key)) {
            Integer depth = sDepthMap.get(key);
            sDepthMap.put(key, depth == null ? 1 : depth + 1);
            return;
        }
        sTimeMap.put(key, System.currentTimeMillis());
        Trace.beginSection(clsPath);
    }

    public static void insertEndSection(String className, String methodName, String paramName) {
        if (!filter(methodName, paramName)) {
            return;
        }
        String key = className + "_" + methodName + "_" + paramName;
        String clsPath = getClsPath(className, methodName);
        // Inner ends unwind the depth first, so only the outermost end measures time, logs it and
        // closes the section.
        Integer depth = sDepthMap.get(key);
        if (depth != null) {
            if (depth > 1) {
                sDepthMap.put(key, depth - 1);
            } else {
                sDepthMap.remove(key);
            }
            return;
        }
        if (sTimeMap.containsKey(key)) {
            long dt = System.currentTimeMillis() - sTimeMap.remove(key);
            if (dt > OVER_TIME_COST) {
                Log.i(TAG, dt + " ms, " + clsPath);
            }
        }
        Trace.endSection();
    }
}
