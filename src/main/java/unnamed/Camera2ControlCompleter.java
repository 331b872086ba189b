/*
 * Acts as the resolver given to CallbackToFutureAdapter, so that an operation on a
 * Camera2CameraControl can be exposed as a future. attachCompleter passes the control and the
 * completer to static member e, h or f, chosen by kind. It returns whatever that member returns.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlCompleter implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Camera2CameraControl control;

    public Camera2ControlCompleter(Camera2CameraControl camera2CameraControl, int kind) {
        this.kind = kind;
        this.control = camera2CameraControl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return Camera2CameraControl.e(this.control, completer);
            case 1:
                return Camera2CameraControl.h(this.control, completer);
            default:
                return Camera2CameraControl.f(this.control, completer);
        }
    }
}
