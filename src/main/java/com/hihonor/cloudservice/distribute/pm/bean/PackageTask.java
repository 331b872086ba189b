/*
 * Abstract base record for an install or uninstall task. It holds a package name and version code
 * fixed at construction, mutable result fields (code, legacyStatus, msg), a task id, a process
 * type that defaults to INSTALL and a priority that defaults to NORMAL; PackageTaskList fills in
 * taskIndex from the priority.
 */
package com.hihonor.cloudservice.distribute.pm.bean;

import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.constant.TaskPriority;

/**
 * 安装/卸载任务
 */
public abstract class PackageTask {
    /**
     * 任务序号
     */
    public int taskIndex;
    /**
     * 应用包名
     */
    public final String packageName;
    /**
     * 应用版本号
     */
    public final int versionCode;

    /**
     * 错误码
     */
    public int code;

    /**
     * 老版本错误码
     */
    public int legacyStatus;

    /**
     * 错误描述
     */
    public String msg;

    /**
     * 任务id
     */
    public String taskId;

    /**
     * 进程类型
     */
    public ProcessType processType = ProcessType.INSTALL;

    /**
     * 任务Priority等级
     */
    public TaskPriority taskPriority = TaskPriority.NORMAL;

    /**
     * @param packageName 包名
     * @param versionCode 版本号
     */
    public PackageTask(String packageName, int versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        // Success means code is exactly zero; any other value counts as failure, and legacyStatus
        // is not consulted.
        return code == 0;
    }

    @Override
    public String toString() {
        // taskId and taskPriority are not part of the string.
        return "PackageTask{" +
                "taskIndex=" + taskIndex +
                ", packageName='" + packageName + '\'' +
                ", versionCode=" + versionCode +
                ", processType=" + processType +
                ", code=" + code +
                ", legacyStatus=" + legacyStatus +
                ", msg=" + msg +
                '}';
    }
}
