/* Stand-in for VideoProcessor (com.hw.videoprocessor), which no registry serves. The platform
 * has no one-call transcoder, so the stand-in copies the tracks into the output file with
 * MediaExtractor and MediaMuxer; the requested size and bitrate are not applied. */
package com.hw.videoprocessor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Every sample is passed through as read, so no frame is decoded or encoded, and progress is the
 * sample's presentation time over the longest track duration, capped at 1. It is sent once more as
 * 1 after the muxer stops, and only when a listener was set.
 */
public class VideoProcessor {
    public static class Processor {
        private String input;
        private String output;
        private VideoProgressListener listener;

        public Processor(Context context) {
        }

        /** Input path. */
        public Processor b(String path) {
            this.input = path;
            return this;
        }

        /** Output bitrate (not applied). */
        public Processor a(int bitrate) {
            return this;
        }

        /** Output width (not applied). */
        public Processor d(int width) {
            return this;
        }

        /** Output height (not applied). */
        public Processor c(int height) {
            return this;
        }

        /** Output path. */
        public Processor e(String path) {
            this.output = path;
            return this;
        }

        public Processor g(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Writes the output file; progress runs from 0 to 1 by presentation time. */
        @SuppressLint("WrongConstant")
        public void f() throws IOException {
            MediaExtractor extractor = new MediaExtractor();
            MediaMuxer muxer = null;
            try {
                extractor.setDataSource(input);
                muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                int trackCount = extractor.getTrackCount();
                int[] outTracks = new int[trackCount];
                long durationUs = 0;
                int maxInput = 1024 * 1024;
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                    outTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInput = Math.max(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
                muxer.start();
                ByteBuffer buffer = ByteBuffer.allocate(maxInput);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                while (true) {
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    muxer.writeSampleData(outTracks[extractor.getSampleTrackIndex()], buffer, info);
                    if (listener != null && durationUs > 0) {
                        listener.onProgress(Math.min(1f, (float) info.presentationTimeUs / durationUs));
                    }
                    extractor.advance();
                }
                muxer.stop();
                if (listener != null) {
                    listener.onProgress(1f);
                }
            } finally {
                extractor.release();
                if (muxer != null) {
                    muxer.release();
                }
            }
        }
    }
}
