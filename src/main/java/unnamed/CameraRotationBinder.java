/*
 * Adapts one CameraController to two callback interfaces, so it can be registered both as a
 * rotation listener and as a function applied to a ProcessCameraProvider. Each callback passes the
 * held controller and its argument on to a static method of CameraController.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;

public final class CameraRotationBinder implements Function, RotationProvider.Listener {
    public final CameraController controller;

    public CameraRotationBinder(CameraController controller) {
        this.controller = controller;
    }

    @Override // androidx.camera.view.RotationProvider.Listener
    public final void onRotationChanged(int i) {
        CameraController.a(this.controller, i);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The cast assumes the function is only ever applied to a ProcessCameraProvider. Any other
        // argument throws ClassCastException before the controller is reached.
        return CameraController.b(this.controller, (ProcessCameraProvider) obj);
    }
}
