/*
 * Implements the finished-inflate listener of both the platform AsyncLayoutInflater and
 * MarketAsyncLayoutInflater with one method. It hands the new view, its resource id and its parent
 * to ViewPreloadManager along with the preload key, tag and count captured earlier. The selector
 * picks one of two static manager methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.hihonor.appmarket.preload.MarketAsyncLayoutInflater;
import com.hihonor.appmarket.preload.ViewPreloadManager;

public final class ViewPreloadInflateListener implements MarketAsyncLayoutInflater.OnInflateFinishedListener, AsyncLayoutInflater.OnInflateFinishedListener {

    public final int type;
    public final ViewPreloadManager manager;
    public final String preloadKey;
    public final String preloadTag;
    /**
     * Passed through unchanged to the manager; nothing here checks its range.
     */
    public final int preloadCount;

    public ViewPreloadInflateListener(ViewPreloadManager manager, String preloadKey, String preloadTag, int preloadCount, int type) {
        this.type = type;
        this.manager = manager;
        this.preloadKey = preloadKey;
        this.preloadTag = preloadTag;
        this.preloadCount = preloadCount;
    }

    @Override // androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener
    public final void onInflateFinished(View view, int resId, ViewGroup parent) {
        // Selector 0 calls ViewPreloadManager.f and any other value calls b. Both receive the
        // captured values first and the inflate results after.
        switch (this.type) {
            case 0:
                ViewPreloadManager.f(this.manager, this.preloadKey, this.preloadTag, this.preloadCount, view, resId, parent);
                return;
            default:
                ViewPreloadManager.b(this.manager, this.preloadKey, this.preloadTag, this.preloadCount, view, resId, parent);
                return;
        }
    }
}
