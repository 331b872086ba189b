/*
 * Holds the permission names, a directory path, an intent extra key, a task limit and two extra
 * keys shared by the package manager code.
 */
package com.hihonor.cloudservice.distribute.pm.constant;

/**
 * PmConstants 常量定义
 *
 */
public interface PmConstants {

    /**
     * 授予静默安装权限.
     */
    String PERMISSION_INSTALL_PACKAGES = "android.permission.INSTALL_PACKAGES";

    /**
     * 授予跨应用安装权限.
     */
    String PERMISSION_READ_INSTALLER_FILE = "com.hihonor.permission.READ_INSTALLER_FILE";

    /**
     * 安装时，/data/misc/installer路径下是非公开文件，普通应用无访问权限.
     */
    String INSTALL_SHARE_DIR_PATH = "/data/misc/installer";

    String EXTRA_UNINSTALL_ALL_USERS = "android.intent.extra.UNINSTALL_ALL_USERS";

    /**
     * With a value of 1, wherever this is used as the cap, only one task runs at a time.
     */
    int DEFAULT_MAX_RUNNING_TASK = 1;

    /**
     * Paired keys that carry a task id and a package name together.
     */
    String PACKAGE_TASK_RESULT_RECEIVER_TASKID = "package_task_result_receiver_taskid";

    String PACKAGE_TASK_RESULT_RECEIVER_PACKAGENAME = "package_task_result_receiver_packagename";
}
