/*
 * Wraps one Camera2CameraControl and one CallbackToFutureAdapter.Completer as a Runnable, so a
 * control step can be posted to an executor and report back through the completer. The mode picks
 * which of three static methods on Camera2CameraControl receives the pair.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlRunnable implements Runnable {
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;
    // selects which camera control task run() invokes
    public final int mode;

    public Camera2ControlRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        CallbackToFutureAdapter.Completer completer = this.completer;
        Camera2CameraControl camera2CameraControl = this.control;
        // Mode 0 calls c and mode 1 calls a, while every other mode, such as 2, calls b. Each
        // branch returns at once, so exactly one method runs per run().
        switch (mode) {
            case 0:
                Camera2CameraControl.c(camera2CameraControl, completer);
                return;
            case 1:
                Camera2CameraControl.a(camera2CameraControl, completer);
                return;
            default:
                Camera2CameraControl.b(camera2CameraControl, completer);
                return;
        }
    }
}
