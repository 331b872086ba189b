/*
 * Keeps per-task install timing values and an installing count in static concurrent maps keyed by
 * task id, so one code path can record a value and another can collect it later. Each put method
 * stores a value and overwrites any earlier one for that id. Each get method removes the entry as
 * it reads it, so a value can be read once; a second read, or a read before any put, returns 0.
 * removeTime throws away the four time entries without reading them and leaves the installing
 * count in place.
 */
package com.hihonor.cloudservice.distribute.pm.util;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.util.concurrent.ConcurrentHashMap;

public class InstallLibUtil {

    private static final String TAG = "InstallTimeUtil";

    /**
     * ConcurrentHashMap lets threads put and take entries without extra locking, but it throws
     * NullPointerException on a null key or value, so a null taskId or time fails in every put and
     * get here.
     */
    private static final ConcurrentHashMap<String, Long> installStartTimeList = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, Long> installPatchTimeList = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, Long> installStartRealTimeList = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, Long> installStartSystemTimeList = new ConcurrentHashMap<>();

    /**
     * Stored apart from the time maps; only getInstallingNum clears an entry, removeTime does not.
     */
    private static final ConcurrentHashMap<String, Integer> installingNumList = new ConcurrentHashMap<>();

    /**
     * 获取安装中的任务个数
     * @param taskId 任务id
     * @return 安装个数
     */
    public static Integer getInstallingNum(String taskId) {
        // remove both reads and clears, so the count is handed out once: after
        // putInstallingNum("t1", 3), the first call returns 3 and the next returns 0.
        Integer installingNum = installingNumList.remove(taskId);
        if (installingNum == null) {
            installingNum = 0;
        }
        InstallLog.i(TAG, "getStartTime: taskId is " + taskId + ",number is " + installingNum);
        return installingNum;
    }

    /**
     * 获取补丁耗时
     * @param taskId 任务id
     * @return 耗时
     */
    public static Long getPatchTime(String taskId) {
        // Same read-once pattern: 0L means no patch time was recorded or it was already taken.
        Long patchTime = installPatchTimeList.remove(taskId);
        if (patchTime == null) {
            patchTime = 0L;
        }
        InstallLog.i(TAG, "getPatchTime: taskId is " + taskId + ",time is " + patchTime);
        return patchTime;
    }

    /**
     * 获取安装真实开始时间
     * @param taskId 任务id
     * @return 真实开始时间
     */
    public static Long getStartRealTime(String taskId) {
        // Read-once as well; a caller cannot tell a stored 0 from a missing entry.
        Long startRealTime = installStartRealTimeList.remove(taskId);
        if (startRealTime == null) {
            startRealTime = 0L;
        }
        InstallLog.i(TAG, "getStartRealTime: taskId is " + taskId + ",time is " + startRealTime);
        return startRealTime;
    }

    /**
     * 获取系统安装开始时间
     * @param taskId 任务id
     * @return 系统安装开始时间
     */
    public static Long getStartSystemTime(String taskId) {
        Long startSystemTime = installStartSystemTimeList.remove(taskId);
        if (startSystemTime == null) {
            startSystemTime = 0L;
        }
        InstallLog.i(TAG, "getStartSystemTime: taskId is " + taskId + ",time is " + startSystemTime);
        return startSystemTime;
    }

    /**
     * 获取启动安装时间
     * @param taskId 任务id
     * @return 启动安装时间
     */
    public static Long getStartTime(String taskId) {
        // Read-once; a second call for the same task returns 0L.
        Long startTime = installStartTimeList.remove(taskId);
        if (startTime == null) {
            startTime = 0L;
        }
        InstallLog.i(TAG, "getStartTime: taskId is " + taskId + ",time is " + startTime);
        return startTime;
    }

    /**
     * 添加安装中的任务个数
     * @param taskId 任务id
     * @param installingNum 个数
     */
    public static void putInstallingNum(String taskId, int installingNum) {
        InstallLog.i(TAG, "putStartTime: taskId is " + taskId + ",number is " + installingNum);
        // Replaces any earlier count for this task; the old value is dropped without being logged.
        installingNumList.put(taskId, installingNum);
    }

    /**
     * 添加补丁耗时记录
     * @param taskId 任务id
     * @param patchTime 耗时
     */
    public static void putPatchTime(String taskId, Long patchTime) {
        InstallLog.i(TAG, "putPatchTime: taskId is " + taskId + ",time is " + patchTime);
        installPatchTimeList.put(taskId, patchTime);
    }

    /**
     * 添加安装真实开始时间
     * @param taskId 任务id
     * @param startRealTime 真实开始时间
     */
    public static void putStartRealTime(String taskId, Long startRealTime) {
        InstallLog.i(TAG, "putStartRealTime: taskId is " + taskId + ",time is " + startRealTime);
        installStartRealTimeList.put(taskId, startRealTime);
    }

    /**
     * 添加系统安装开始时间
     * @param taskId 任务id
     * @param startSystemTime 系统安装开始时间
     */
    public static void putStartSystemTime(String taskId, Long startSystemTime) {
        InstallLog.i(TAG, "putStartSystemTime: taskId is " + taskId + ",time is " + startSystemTime);
        installStartSystemTimeList.put(taskId, startSystemTime);
    }

    /**
     * 添加启动安装时间
     * @param taskId 任务id
     * @param startTime 启动安装时间
     */
    public static void putStartTime(String taskId, Long startTime) {
        InstallLog.i(TAG, "putStartTime: taskId is " + taskId + ",time is " + startTime);
        // Overwrites an earlier start time for the same id, so only the latest put is returned by
        // getStartTime.
        installStartTimeList.put(taskId, startTime);
    }

    /**
     * 移除时间
     * @param taskId 任务id
     */
    public static void removeTime(String taskId) {
        InstallLog.i(TAG, "removeTime: taskId is " + taskId);
        // After these removals every time getter for this id returns 0 until a new put.
        installStartTimeList.remove(taskId);
        installPatchTimeList.remove(taskId);
        installStartRealTimeList.remove(taskId);
        installStartSystemTimeList.remove(taskId);
    }

}
