/* Stand-in for CameraX video encoding (androidx.camera.video.internal.encoder), which no registry
 * serves: the camera video pipeline is not rebuilt; only the types the app names are here. */
package androidx.camera.video.internal.encoder;

import java.util.concurrent.Executor;

/** No codec pipeline here: a config can't be applied, so creating an encoder fails. */
public class EncoderImpl implements Encoder {
    public EncoderImpl(Executor executor, EncoderConfig config) throws InvalidConfigException {
        throw new InvalidConfigException("no video encoder in this build");
    }
}
