/*
 * Posts one of three static VideoCapture methods as a Runnable, each called with the stored
 * VideoCapture instance.
 */
package unnamed;

import androidx.camera.core.VideoCapture;

public final class VideoCaptureRunnable implements Runnable {
    public final int kind;
    public final VideoCapture videoCapture;

    public VideoCaptureRunnable(VideoCapture videoCapture, int kind) {
        this.kind = kind;
        this.videoCapture = videoCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 select their own methods; every other value, negatives included, selects
        // the third.
        switch (kind) {
            case 0:
                VideoCapture.d(videoCapture);
                break;
            case 1:
                VideoCapture.g(videoCapture);
                break;
            default:
                VideoCapture.h(videoCapture);
                break;
        }
    }
}
