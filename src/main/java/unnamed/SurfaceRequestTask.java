/*
 * Delays one of two static SurfaceRequest calls until the runnable is executed; each call receives
 * the captured consumer and surface. Kind 0 selects the first call and any other kind selects the
 * second.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceRequestTask implements Runnable {
    public final int kind;

    public final Consumer consumer;

    public final Surface surface;

    public SurfaceRequestTask(Consumer consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Surface surface = this.surface;
        Consumer consumer = this.consumer;
        switch (kind) {
            case 0:
                SurfaceRequest.a(consumer, surface);
                return;
            default:
                SurfaceRequest.b(consumer, surface);
                return;
        }
    }
}
