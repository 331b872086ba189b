/*
 * Describes one uninstall job: a PackageTask carrying package name, version, task id and priority,
 * plus whether to keep user data, whether to remove the app for all users, and a flag choosing
 * silent or system uninstall. The fields are final, so the nested Builder collects the values and
 * build passes them to the constructor in one step.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.bean;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.TaskPriority;

public class UninstallRequest extends PackageTask {
    /**
     * Uninstall mode values carried in flag: 0 for silent, 1 for the system screen; these differ
     * from the capability codes in UninstallCapabilityDetector, where 1 is system and 2 is silent.
     */
    public static final int UNINSTALL_SILENT_FLAG = 0;
    public static final int UNINSTALL_SYSTEM_FLAG = 1;
    private final boolean isKeepData;
    private final boolean isAllUser;
    private final int flag;

    public UninstallRequest(String packageName, int versionCode, boolean isKeepData, boolean isAllUser,
            String taskId, int flag, TaskPriority taskPriority) {
        super(packageName, versionCode);
        this.isKeepData = isKeepData;
        this.isAllUser = isAllUser;
        // taskId and taskPriority are inherited PackageTask fields, set here directly because the
        // super call passes only package name and version.
        this.taskId = taskId;
        this.flag = flag;
        this.taskPriority = taskPriority;
    }

    /**
     * 获取卸载 Flag
     *
     * @return int Flag
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 是否允许卸载所有用户
     *
     * @return boolean
     */
    public boolean isAllUser() {
        return isAllUser;
    }

    /**
     * 是否保存用户数据
     *
     * @return boolean
     */
    public boolean isKeepData() {
        return isKeepData;
    }

    @Override
    public String toString() {
        // Leaves out flag and taskPriority, so two requests that differ only in those print the
        // same.
        return "UnInstallRequest{" + "isKeepData=" + isKeepData + ", isAllUser=" + isAllUser + ", taskIndex=" + taskIndex
                + ", taskId='" + taskId + '\'' + ", packageName='" + packageName + '\'' + ", " + "versionCode="
                + versionCode + '}';
    }

    /**
     * Defaults when a setter is not called: flag 0 (silent), priority NORMAL, keepData and allUser
     * false, version 0, package name and task id null. Example: new
     * Builder().setPackageName("a").build() yields a silent, normal-priority request for version 0
     * with no task id.
     */
    public static class Builder {
        private boolean isKeepData;
        private boolean isAllUser;
        private String taskId;
        private int flag = UninstallRequest.UNINSTALL_SILENT_FLAG;
        private String packageName;
        private int appVersion;
        private TaskPriority taskPriority = TaskPriority.NORMAL;

        /**
         * Does no validation; a missing package name or task id passes through as null.
         */
        public UninstallRequest build() {
            return new UninstallRequest(packageName, appVersion, isKeepData, isAllUser, taskId, flag, taskPriority);
        }

        /**
         * 是否允许所有用户卸载
         *
         * @param allUser 是否所有用户卸载
         * @return Builder
         */
        public Builder setAllUser(boolean allUser) {
            isAllUser = allUser;
            return this;
        }

        /**
         * 设置应用版本号
         *
         * @param version 应用版本
         * @return Builder
         */
        public Builder setAppVersion(int version) {
            this.appVersion = version;
            return this;
        }

        /**
         * 设置卸载 Flag
         *
         * @param flag 卸载Flag
         * @return 返回 Builder
         */
        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        /**
         * 是否保留用户数据
         *
         * @param keepData 是否保留用户数据
         * @return 返回 Builder
         */
        public Builder setKeepData(boolean keepData) {
            isKeepData = keepData;
            return this;
        }

        /**
         * 设置应用包名
         *
         * @param packageName 包名
         * @return 返回 Builder
         */
        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * 任务 ID
         *
         * @param id 任务ID
         * @return Builder
         */
        public Builder setTaskId(String id) {
            this.taskId = id;
            return this;
        }

        /**
         * 任务优先级
         *
         * @param priority 任务优先级
         * @return Builder
         */
        public Builder setTaskPriority(TaskPriority priority) {
            this.taskPriority = priority;
            return this;
        }
    }
}
