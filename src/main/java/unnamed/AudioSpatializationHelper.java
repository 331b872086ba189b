/*
 * Wraps the builder call that sets an audio spatialization behavior, changing the caller's builder
 * in place.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioSpatializationHelper {
    public AudioSpatializationHelper() {
    }

    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
