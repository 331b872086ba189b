package com.hihonor.hm.videorecord.listener;

/**
 * preview listener
 *
 */
public interface CameraPreviewListener {
    /**
     * cancel after select
     */
    void cancel();

    /**
     * confirm after preview
     */
    void confirm();
}
