/*
 * Runnable that calls one of two argument-free static Camera2CameraControlImpl methods, chosen by
 * kind; it holds no other state.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class CameraControlTask implements Runnable {
    /**
     * 0 runs i(); any other value runs j().
     */
    public final int kind;

    public CameraControlTask(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControlImpl.i();
                return;
            default:
                Camera2CameraControlImpl.j();
                return;
        }
    }
}
