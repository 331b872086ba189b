/*
 * One adapter serving two media3 callback interfaces. On cache progress, target is cast to
 * ProgressiveDownloader; on a requirements change, it is cast to DownloadManager. An instance
 * therefore only works for the callback whose type matches its target.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class DownloadCallbackAdapter implements RequirementsWatcher.Listener, CacheWriter.ProgressListener {
    /**
     * Untyped so the same class can hold either owner. Holding the wrong one makes the matching
     * callback throw ClassCastException.
     */
    public final Object target;

    public DownloadCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The three byte counts are passed through unchanged, in the order received.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, i);
    }
}
