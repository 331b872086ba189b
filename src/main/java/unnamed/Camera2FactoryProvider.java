/*
 * Gives CameraX a Camera2-based camera factory: each newInstance call builds a new
 * Camera2CameraFactory from the given context, thread config and selector, with nothing cached
 * between calls.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class Camera2FactoryProvider implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context p0, CameraThreadConfig p1, CameraSelector p2) throws InitializationException {
        // An InitializationException thrown by the constructor propagates to the caller unchanged.
        return new Camera2CameraFactory(p0, p1, p2);
    }
}
