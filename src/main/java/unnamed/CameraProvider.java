/*
 * Supplies a CameraX surface manager on request by passing the context, camera device info and
 * config factory set straight to Camera2Config.b.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraDeviceInfo, Set useCaseConfigFactories) {
        return Camera2Config.b(context, cameraDeviceInfo, useCaseConfigFactories);
    }
}
