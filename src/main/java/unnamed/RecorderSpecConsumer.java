/*
 * androidx Consumer that applies a captured int to a spec builder passed to accept. Kind 0 treats
 * the argument as an AudioSpec.Builder and any other kind treats it as a VideoSpec.Builder.
 */
package unnamed;

import androidx.camera.video.AudioSpec;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class RecorderSpecConsumer implements Consumer {
    public final int kind;
    public final int value;

    public RecorderSpecConsumer(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // The int is passed first and the builder second, into Recorder.Builder.c or b.
        switch (this.kind) {
            case 0:
                Recorder.Builder.c(this.value, (AudioSpec.Builder) obj);
                break;
            default:
                Recorder.Builder.b(this.value, (VideoSpec.Builder) obj);
                break;
        }
    }
}
