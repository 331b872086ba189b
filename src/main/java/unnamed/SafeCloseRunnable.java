/*
 * Defers a safeClose call on a SafeCloseImageReaderProxy as a Runnable, so the close happens on
 * whatever thread or executor eventually runs it.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class SafeCloseRunnable implements Runnable {

    public final int type;
    public final SafeCloseImageReaderProxy proxy;

    public SafeCloseRunnable(SafeCloseImageReaderProxy proxy, int type) {
        this.type = type;
        this.proxy = proxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        this.proxy.safeClose();
    }
}
