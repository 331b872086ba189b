/*
 * Binds a CameraX use case, its camera id, its config and its resolution to a
 * SessionConfig.ErrorListener, so a session error is routed back to the use case it belongs to.
 * When onError fires, the four stored values plus the failing session config and error go to a
 * static method on ImageAnalysis, ImageCapture or Preview, chosen by type.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final /* synthetic */ class CameraUseCaseErrorListener implements SessionConfig.ErrorListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ UseCase useCase;
    public final /* synthetic */ String cameraId;
    /**
     * Typed as Object because each branch needs a different config class. It must match type:
     * ImageAnalysisConfig for 0, ImageCaptureConfig for 1 and PreviewConfig for any other value;
     * the use case must match the same way.
     */
    public final /* synthetic */ Object useCaseConfig;
    public final /* synthetic */ Size resolution;

    public /* synthetic */ CameraUseCaseErrorListener(UseCase useCase, String cameraId, Object useCaseConfig, Size resolution, int type) {
        this.type = type;
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.useCaseConfig = useCaseConfig;
        this.resolution = resolution;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (this.type) {
            case 0:
                ImageAnalysis.b((ImageAnalysis) this.useCase, this.cameraId, (ImageAnalysisConfig) this.useCaseConfig, this.resolution, sessionConfig, sessionError);
                return;
            case 1:
                ImageCapture.m((ImageCapture) this.useCase, this.cameraId, (ImageCaptureConfig) this.useCaseConfig, this.resolution, sessionConfig, sessionError);
                return;
            default:
                Preview.a((Preview) this.useCase, this.cameraId, (PreviewConfig) this.useCaseConfig, this.resolution, sessionConfig, sessionError);
                return;
        }
    }
}
