/*
 * Defers one of two follow-up steps for a BaseAssembliesDownloadFragment so that it can be posted
 * and run later. Both steps take the adapter, fragment, RecyclerView and flag in that same order,
 * so only the constructor used decides which one runs.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment$onViewCreated$1$1;

public final class AssembliesRefreshRunnable implements Runnable {
    public final int kind;
    public final BaseAssembliesProviderMultiAdapter adapter;
    public final BaseAssembliesDownloadFragment fragment;
    public final RecyclerView recyclerView;
    public final boolean flag;

    /**
     * The adapter-first form sets kind 0, which forwards visible-item exposure through the
     * fragment.
     */
    public AssembliesRefreshRunnable(BaseAssembliesProviderMultiAdapter adapter, BaseAssembliesDownloadFragment fragment, RecyclerView recyclerView, boolean flag) {
        kind = 0;
        this.adapter = adapter;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.flag = flag;
    }

    /**
     * The fragment-first form sets kind 1, which runs the delayed RecyclerView report from the
     * onViewCreated callback.
     */
    public AssembliesRefreshRunnable(BaseAssembliesDownloadFragment fragment, RecyclerView recyclerView, BaseAssembliesProviderMultiAdapter adapter, boolean flag) {
        kind = 1;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                BaseAssembliesDownloadFragment.forwardOnVisibleExposure(adapter, fragment, recyclerView, flag);
                break;
            default:
                BaseAssembliesDownloadFragment$onViewCreated$1$1.reportRvDelayed(adapter, fragment, recyclerView, flag);
                break;
        }
    }
}
