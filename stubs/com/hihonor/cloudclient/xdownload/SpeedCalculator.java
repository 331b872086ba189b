/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload;

import android.os.SystemClock;

import java.util.Locale;

/**
 * Bytes per second over the bytes counted since the last flush.
 */
public class SpeedCalculator {
    private long timestamp = SystemClock.uptimeMillis();
    private long increaseBytes;
    private long bytesPerSecond;

    public synchronized void downloading(long increase) {
        increaseBytes += increase;
    }

    public synchronized void flush() {
        long now = SystemClock.uptimeMillis();
        long duration = now - timestamp;
        if (duration > 0) {
            bytesPerSecond = increaseBytes * 1000 / duration;
        }
        increaseBytes = 0;
        timestamp = now;
    }

    public synchronized long getBytesPerSecondAndFlush() {
        flush();
        return bytesPerSecond;
    }

    /**
     * Readable speed, for example "1.5 MB/s".
     */
    public synchronized String speed() {
        long bytes = bytesPerSecond;
        if (bytes < 1024) {
            return bytes + " B/s";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB/s", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB/s", bytes / (1024f * 1024f));
    }
}
