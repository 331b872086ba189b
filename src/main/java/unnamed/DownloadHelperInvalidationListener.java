/*
 * Listens for track-selection invalidation from a Media3 TrackSelector and reacts by calling one
 * static DownloadHelper method with no arguments.
 */
package unnamed;

import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class DownloadHelperInvalidationListener implements TrackSelector.InvalidationListener {
    public DownloadHelperInvalidationListener() {
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }
}
