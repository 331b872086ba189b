package com.hihonor.camera;

/**
 * A utility class for camera.
 *
 */
public final class HwCameraUtil {
    /**
     * Private and always throwing, so this final class is never instantiated.
     */
    private HwCameraUtil() {
        throw new RuntimeException("Stub!");
    }
}
