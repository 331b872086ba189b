/*
 * Binds a DRM session, an OfflineLicenseHelper and a Guava SettableFuture into a Runnable, so one
 * of three static helper steps can run later. The same future is passed along with the session and
 * the helper.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final /* synthetic */ class OfflineLicenseRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ OfflineLicenseHelper helper;
    public final /* synthetic */ DrmSession drmSession;
    public final /* synthetic */ SettableFuture future;

    /**
     * This constructor always sets type 0 and takes the session first. The one below takes the
     * helper first and lets the caller pick the type. Types 1 and above are reachable only through
     * that second constructor.
     */
    public /* synthetic */ OfflineLicenseRunnable(DrmSession drmSession, OfflineLicenseHelper helper, SettableFuture future) {
        this.type = 0;
        this.helper = helper;
        this.drmSession = drmSession;
        this.future = future;
    }

    public /* synthetic */ OfflineLicenseRunnable(OfflineLicenseHelper helper, SettableFuture future, DrmSession drmSession, int type) {
        this.type = type;
        this.helper = helper;
        this.future = future;
        this.drmSession = drmSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch passes the three objects in the same order, session, helper, future,
        // whichever constructor stored them.
        switch (this.type) {
            case 0:
                OfflineLicenseHelper.d(this.drmSession, this.helper, this.future);
                return;
            case 1:
                OfflineLicenseHelper.a(this.drmSession, this.helper, this.future);
                return;
            default:
                OfflineLicenseHelper.b(this.drmSession, this.helper, this.future);
                return;
        }
    }
}
