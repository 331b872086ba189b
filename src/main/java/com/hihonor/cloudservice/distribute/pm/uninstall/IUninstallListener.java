package com.hihonor.cloudservice.distribute.pm.uninstall;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;

/**
 * Callback for uninstall progress. type carries the state code for the given task.
 */
public interface IUninstallListener {
    /**
     * 回调状态
     *
     * @param task 任务
     * @param type 状态
     */
    void onUninstallState(PackageTask task, int type);
}
