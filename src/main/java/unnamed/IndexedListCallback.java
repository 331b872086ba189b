/*
 * A Kotlin one-argument callback for a DownloadingFragment. Index 0 passes a List to
 * onUnCompleteListChanged, and any other index passes a PageAssemblyListResp to
 * onPageAssListChanged; the handler's result is returned. A value of the wrong type for the chosen
 * index throws ClassCastException before the fragment is touched.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.DownloadingFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListCallback implements Function1 {
    public final int caseIndex;
    public final DownloadingFragment objA;

    public IndexedListCallback(DownloadingFragment downloadingFragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = downloadingFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;

        DownloadingFragment objA = this.objA;
        switch (caseIndex) {
            case 0:
                return DownloadingFragment.onUnCompleteListChanged(objA, (List) value);
            default:
                return DownloadingFragment.onPageAssListChanged(objA, (PageAssemblyListResp) value);
        }
    }
}
