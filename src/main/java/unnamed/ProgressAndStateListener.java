/*
 * Acts as a listener for four unrelated callback types that share one untyped target. Each
 * callback casts the target to the type it needs: Animator for animation end,
 * ProgressiveDownloader for cache progress, DownloadManager for requirement changes and SearchBar
 * for touch exploration. An instance therefore works only for the callback matching the object it
 * was built with; any other callback throws ClassCastException.
 */
package unnamed;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

public final class ProgressAndStateListener implements RequirementsWatcher.Listener, CacheWriter.ProgressListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener {
    public final Object target;

    public ProgressAndStateListener(Object target) {
        this.target = target;
    }

    /**
     * Restarts the target Animator each time the animatable view reports that its animation has
     * ended.
     */
    @Override
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, requirements);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) this.target, enabled);
    }
}
