/*
 * Consumes CameraX values for a Recorder. Types 0 and 1 both cast the value to
 * SurfaceRequest.Result and pass it with the recorder to Recorder.e; any other type casts it to
 * Uri and passes it to Recorder.b. The type must match what the producer delivers, or the cast
 * throws.
 */
package unnamed;

import android.net.Uri;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.Recorder;
import androidx.core.util.Consumer;

public final class RecorderResultConsumer implements Consumer {
    public final int type;
    public final Recorder recorder;

    public RecorderResultConsumer(Recorder recorder, int type) {
        this.type = type;
        this.recorder = recorder;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Recorder.e(this.recorder, (SurfaceRequest.Result) obj);
                return;
            case 1:
                Recorder.e(this.recorder, (SurfaceRequest.Result) obj);
                return;
            default:
                Recorder.b(this.recorder, (Uri) obj);
                return;
        }
    }
}
