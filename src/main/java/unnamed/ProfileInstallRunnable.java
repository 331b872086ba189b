/*
 * Runnable that, when run, hands a captured Context to one of two ProfileInstallerInitializer
 * static methods, chosen by kind.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInstallRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kind 0 calls b and any other value calls c, so kind 7 behaves like kind 1.
        switch (this.kind) {
            case 0:
                ProfileInstallerInitializer.b(this.context);
                break;
            default:
                ProfileInstallerInitializer.c(this.context);
                break;
        }
    }
}
