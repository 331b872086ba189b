/*
 * Runnable that delivers a camera SurfaceRequest transformation info to a listener by calling one
 * of two static SurfaceRequest helpers. The mode set at construction picks which helper is called.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.SurfaceRequest.TransformationInfo;
import androidx.camera.core.SurfaceRequest.TransformationInfoListener;

public final class TransformationRunnable implements Runnable {
    public final TransformationInfo info;
    public final TransformationInfoListener listener;
    /**
     * Mode 0 selects the first helper and any other value selects the second. The listener and
     * info are captured at construction, so running the same instance twice hands the listener the
     * same info again.
     */
    public final int mode;

    public TransformationRunnable(TransformationInfoListener transformationInfoListener, TransformationInfo transformationInfo, int mode) {
        this.mode = mode;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        TransformationInfo transformationInfo = this.info;
        TransformationInfoListener transformationInfoListener = this.listener;
        switch (mode) {
            case 0:
                SurfaceRequest.c(transformationInfoListener, transformationInfo);
                return;
            default:
                SurfaceRequest.d(transformationInfoListener, transformationInfo);
                return;
        }
    }
}
