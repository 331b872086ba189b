/* Stand-in for CameraX video encoding (androidx.camera.video.internal.encoder), which no registry
 * serves: the camera video pipeline is not rebuilt; only the types the app names are here. */
package androidx.camera.video.internal.encoder;

public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
