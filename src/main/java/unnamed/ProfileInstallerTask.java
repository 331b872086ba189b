/*
 * Packages a diagnostics report for the profile installer as a Runnable. It captures the callback,
 * a result code and its data, so the report can be delivered on whatever executor runs it.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerTask implements Runnable {
    public final int actionId;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;

    public ProfileInstallerTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int actionId) {
        this.actionId = actionId;
        this.callback = diagnosticsCallback;
        this.code = code;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.actionId;
        ProfileInstaller.DiagnosticsCallback diagnosticsCallback = this.callback;
        Object data = this.data;
        int code = this.code;
        // Id 0 goes to one static delivery method and every other id to the other. Both receive
        // the same callback, code and data.
        switch (id) {
            case 0:
                ProfileInstaller.b(diagnosticsCallback, code, data);
                return;
            default:
                ProfileInstaller.a(diagnosticsCallback, code, data);
                return;
        }
    }
}
