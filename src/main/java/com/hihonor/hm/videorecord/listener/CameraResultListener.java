package com.hihonor.hm.videorecord.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Receives the results of camera capture and recording
 *
 */
public interface CameraResultListener {
    /**
     * <p>On error.</p>
     *
     * @param videoCaptureError a int.
     * @param message a {@link String} object.
     * @param cause a {@link Throwable} object.
     */
    void onError(int videoCaptureError, @NonNull String message,
        @Nullable Throwable cause);

    /**
     * Save the result of recording
     *
     * @param file the save address
     */
    void recordSuccess(@NonNull File file);

    /**
     * Keep the results of taking pictures, and the results of taking pictures are returned in this method
     *
     * @param file the save address
     */
    void captureSuccess(@NonNull File file);

}
