/* Stand-in for VideoProcessor (com.hw.videoprocessor), which no registry serves. The platform
 * has no one-call transcoder, so the stand-in copies the tracks into the output file with
 * MediaExtractor and MediaMuxer; the requested size and bitrate are not applied. */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
