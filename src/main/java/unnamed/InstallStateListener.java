/*
 * Connects the package install listener to an InstallCallback. Each install-state change for a
 * PackageTask is handed to a static method on InstallDispatcher, together with the InstallInfo and
 * callback captured at construction and the integer state. There is no kind switch, so each
 * instance is bound to one callback and one install.
 */
package unnamed;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.install.IInstallListener;
import com.hihonor.gamecenter.base_installer.InstallDispatcher;
import com.hihonor.gamecenter.base_installer.bean.InstallInfo;
import com.hihonor.gamecenter.base_installer.listener.InstallCallback;

public final class InstallStateListener implements IInstallListener {
    public final InstallCallback callback;
    public final InstallInfo installInfo;

    public InstallStateListener(InstallInfo installInfo, InstallCallback installCallback) {
        this.callback = installCallback;
        this.installInfo = installInfo;
    }

    @Override
    public final void onInstallState(PackageTask packageTask, int state) {
        InstallDispatcher.onInstallState$lambda$0(this.callback, this.installInfo, packageTask, state);
    }
}
