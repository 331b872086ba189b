/*
 * A Media3 metadata output that hands each Metadata it receives straight to DownloadHelper.g and
 * holds no state.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;

public final class MetadataForwarder implements MetadataOutput {
    @Override
    public final void onMetadata(Metadata metadata) {
        DownloadHelper.g(metadata);
    }
}
