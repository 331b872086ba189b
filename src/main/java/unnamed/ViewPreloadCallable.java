package unnamed;

import com.hihonor.appmarket.preload.ViewPreloadManager;

import java.util.concurrent.Callable;

public final class ViewPreloadCallable implements Callable {
    public final int selector;
    public final String tag;
    public final int level;

    public ViewPreloadCallable(String tag, int level, int selector) {
        this.selector = selector;
        this.tag = tag;
        this.level = level;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int selector = this.selector;
        int level = this.level;
        String tag = this.tag;
        switch (selector) {
            case 0:
                // Arguments go in as level then tag, the reverse of the constructor's order.
                return ViewPreloadManager.buildMultiThreadSuccessMessage(level, tag);
            default:
                return ViewPreloadManager.buildSingleThreadSuccessMessage(level, tag);
        }
    }
}
