/*
 * Defers a Recorder operation on a camera SurfaceRequest as a Runnable. The recorder and the
 * request are captured now, and the chosen static method runs later on whatever executor runs the
 * task.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.Recorder;

public final class RecorderTask implements Runnable {
    public final int actionId;
    public final Recorder recorder;
    public final SurfaceRequest surfaceRequest;

    public RecorderTask(Recorder recorder, SurfaceRequest surfaceRequest, int actionId) {
        this.actionId = actionId;
        this.recorder = recorder;
        this.surfaceRequest = surfaceRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int actionId = this.actionId;
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        Recorder recorder = this.recorder;
        // Only id 0 takes the first method; all other ids take the second. Each is given the
        // recorder first and the request second.
        switch (actionId) {
            case 0:
                Recorder.p(recorder, surfaceRequest);
                return;
            default:
                Recorder.k(recorder, surfaceRequest);
                return;
        }
    }
}
