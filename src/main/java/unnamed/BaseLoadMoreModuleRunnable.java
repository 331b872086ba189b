/*
 * Runnable holding a RecyclerView layout manager and a BaseLoadMoreModule; when run, it hands both
 * to one of two static methods on the module class, always with the layout manager first.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.adapter.base.module.BaseLoadMoreModule;

public final class BaseLoadMoreModuleRunnable implements Runnable {
    public final int type;
    public final RecyclerView.LayoutManager layoutManager;
    public final BaseLoadMoreModule loadMoreModule;

    /**
     * Putting the layout manager first selects type 1, which makes run call d; the two
     * constructors differ only in argument order.
     */
    public BaseLoadMoreModuleRunnable(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule baseLoadMoreModule) {
        this.type = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = baseLoadMoreModule;
    }

    /**
     * Putting the module first selects type 0, which makes run call a.
     */
    public BaseLoadMoreModuleRunnable(BaseLoadMoreModule baseLoadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.type = 0;
        this.loadMoreModule = baseLoadMoreModule;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        int type = this.type;
        BaseLoadMoreModule baseLoadMoreModule = this.loadMoreModule;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (type) {
            case 0:
                BaseLoadMoreModule.a(layoutManager, baseLoadMoreModule);
                return;
            default:
                BaseLoadMoreModule.d(layoutManager, baseLoadMoreModule);
                return;
        }
    }
}
