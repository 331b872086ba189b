package com.hihonor.cloudservice.distribute.pm.install;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;

/**
 * listener
 *
 */
public interface IInstallListener {
    /**
     * onInstallState
     *
     * @param packageTask    packageTask
     * @param installState installState
     */
    void onInstallState(PackageTask packageTask, int installState);
}
