/*
 * Static pass-through setters for the platform media metrics builders. PlaybackMetrics.Builder
 * receives playback totals such as duration, bytes read, and dropped and played frames, while
 * TrackChangeEvent.Builder receives per-track format details. Each method makes exactly one
 * builder call with its argument, so callers fill a builder field by field and build the report
 * themselves. No value is checked here, so range rules are those of the platform builders.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MetricsBuilderHelper {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    public static void setBitrate(TrackChangeEvent.Builder builder, int value) {
        builder.setBitrate(value);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int value) {
        builder.setChannelCount(value);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String value) {
        builder.setCodecName(value);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setContainerMimeType(value);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int value) {
        builder.setHeight(value);
    }

    /**
     * Duration is a long in milliseconds, so lengths far past the int limit of about 24.8 days
     * fit.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setMediaDurationMillis(value);
    }

    /**
     * The byte count is a long, so reads beyond about 2 GB do not overflow as an int would.
     */
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int value) {
        builder.setPlaybackType(value);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setSampleMimeType(value);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamSource(value);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamType(value);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int value) {
        builder.setTrackChangeReason(value);
    }

    /**
     * Takes no value argument and always writes TRACK_STATE_OFF, the counterpart of
     * setTrackStateOn below.
     */
    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    /**
     * Frame rate is a float, so fractional rates such as 29.97 pass through without rounding.
     */
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float value) {
        builder.setVideoFrameRate(value);
    }

    /**
     * Dropped and played frame counts are ints set separately, so a caller can report either one
     * alone.
     */
    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }
}
