/*
 * Keeps per-task timestamps in four static concurrent maps keyed by task id: start time, patch
 * time, start real time and start system time. Each put stores a value and overwrites any earlier
 * one for that id. Each get removes the value as it returns it, so a stored value is read once and
 * a second read returns 0. An id that was never stored also reads as 0. removeTime discards all
 * four values for an id without reading them. Because ConcurrentHashMap rejects nulls, a null task
 * id or time passed to a put, or a null id passed to a get, throws NullPointerException.
 */
package com.hihonor.cloudservice.distribute.pm.util;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * for recording install time
 */
public class InstallTimeUtil {
    /**
     * Shared by every caller in the process; ConcurrentHashMap lets different threads put and
     * remove without outside locking.
     */
    private static final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> patchTimes = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> startRealTimes = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, Long> startSystemTimes =
            new ConcurrentHashMap<>();

    /**
     * Example: after putPatchTime("a", 120L), getPatchTime("a") returns 120 and a second call
     * returns 0.
     */
    public static Long getPatchTime(String taskId) {
        Long time = patchTimes.remove(taskId);
        if (null == time) {
            time = 0l;
        }
        InstallLog.d("InstallTimeUtil", "getPatchTime: taskId is " + taskId + ",time is " + time);
        return time;
    }

    /**
     * Same read-once behaviour as getPatchTime, applied to the real-time map.
     */
    public static Long getStartRealTime(String taskId) {
        Long time = startRealTimes.remove(taskId);
        if (null == time) {
            time = 0l;
        }
        InstallLog.d("InstallTimeUtil", "getStartRealTime: taskId is " + taskId + ",time is " +
                time);
        return time;
    }

    public static Long getStartSystemTime(String taskId) {
        Long time = startSystemTimes.remove(taskId);
        if (null == time) {
            time = 0l;
        }
        InstallLog.d("InstallTimeUtil", "getStartSystemTime: taskId is " + taskId + ",time is " +
                time);
        return time;
    }

    public static Long getStartTime(String taskId) {
        Long time = startTimes.remove(taskId);
        if (time == null) {
            time = 0l;
        }
        InstallLog.d("InstallTimeUtil", "getStartTime: taskId is " + taskId + ",time is " + time);
        return time;
    }

    /**
     * Overwrites any earlier value for the same task id without logging it.
     */
    public static void putPatchTime(String taskId, Long time) {
        InstallLog.d("InstallTimeUtil", "putPatchTime: taskId is " + taskId + ",time is " + time);
        patchTimes.put(taskId, time);
    }

    public static void putStartRealTime(String taskId, Long time) {
        InstallLog.d("InstallTimeUtil", "putStartRealTime: taskId is " + taskId + ",time is " +
                time);
        startRealTimes.put(taskId, time);
    }

    public static void putStartSystemTime(String taskId, Long time) {
        InstallLog.d("InstallTimeUtil", "putStartSystemTime: taskId is " + taskId + ",time is " +
                time);
        startSystemTimes.put(taskId, time);
    }

    public static void putStartTime(String taskId, Long time) {
        InstallLog.d("InstallTimeUtil", "putStartTime: taskId is " + taskId + ",time is " + time);
        startTimes.put(taskId, time);
    }

    /**
     * Ids missing from any of the four maps are ignored, so calling this twice is harmless.
     */
    public static void removeTime(String taskId) {
        InstallLog.d("InstallTimeUtil", "removeTime: taskId is " + taskId);
        startTimes.remove(taskId);
        patchTimes.remove(taskId);
        startRealTimes.remove(taskId);
        startSystemTimes.remove(taskId);
    }
}
