/*
 * Packages a camera instance and a preview callback into a Runnable, so a CameraInstance operation
 * on that callback can run at a later point. Type 0 calls one static CameraInstance method and any
 * other value calls a second. Both methods receive the same two stored objects in the same order.
 */
package unnamed;

import com.hihonor.cloudclient.zxing.camera.CameraInstance;
import com.hihonor.cloudclient.zxing.camera.PreviewCallback;

public final /* synthetic */ class CameraPreviewRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ CameraInstance cameraInstance;
    public final /* synthetic */ PreviewCallback previewCallback;

    public /* synthetic */ CameraPreviewRunnable(CameraInstance cameraInstance, PreviewCallback previewCallback, int type) {
        this.type = type;
        this.cameraInstance = cameraInstance;
        this.previewCallback = previewCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CameraInstance.d(this.cameraInstance, this.previewCallback);
                return;
            default:
                CameraInstance.b(this.cameraInstance, this.previewCallback);
                return;
        }
    }
}
