/*
 * Stateless TextOutput that hands each list of cues it receives to the static DownloadHelper.e
 * method and does nothing else.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class DownloadHelperTextOutput implements TextOutput {
    @Override // com.google.android.exoplayer2.text.TextOutput
    public final void onCues(List list) {
        DownloadHelper.e(list);
    }
}
