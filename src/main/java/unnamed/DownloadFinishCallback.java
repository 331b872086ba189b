/*
 * Kotlin one-argument callback bound to a DownloadFinishFragment that dispatches to one of two
 * static helpers on it and returns their result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.DownloadFinishFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DownloadFinishCallback implements Function1 {
    public final int type;
    public final DownloadFinishFragment fragment;

    public DownloadFinishCallback(DownloadFinishFragment downloadFinishFragment, int i) {
        this.type = i;
        this.fragment = downloadFinishFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        DownloadFinishFragment downloadFinishFragment = this.fragment;
        // Code 0 treats the argument as a List and calls test$lambda$16; any other code treats it
        // as a PageAssemblyListResp for the page data handler.
        switch (i) {
            case 0:
                return DownloadFinishFragment.test$lambda$16(downloadFinishFragment, (List) obj);
            default:
                return DownloadFinishFragment.handleGetPageData$lambda$6(downloadFinishFragment, (PageAssemblyListResp) obj);
        }
    }
}
