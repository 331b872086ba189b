/*
 * Holds a proxy and a package name so that whoever runs this Runnable performs one of two static
 * proxy operations on that package. The kind picks the operation.
 */
package unnamed;

import com.hihonor.marketcore.core.prox.DownloadInstallProxy;

public final class DownloadInstallTask implements Runnable {
    /**
     * Zero selects processPackage. Any other value selects refreshPackage.
     */
    public final int kind;
    public final DownloadInstallProxy installProxy;
    public final String pkgName;

    public DownloadInstallTask(DownloadInstallProxy downloadInstallProxy, String pkg, int kind) {
        this.kind = kind;
        this.installProxy = downloadInstallProxy;
        this.pkgName = pkg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // The name is read from the field at run time but was fixed at construction.
        String pkgName = this.pkgName;
        DownloadInstallProxy installProxy = this.installProxy;
        switch (kind) {
            case 0:
                DownloadInstallProxy.processPackage(installProxy, pkgName);
                return;
            default:
                DownloadInstallProxy.refreshPackage(installProxy, pkgName);
                return;
        }
    }
}
