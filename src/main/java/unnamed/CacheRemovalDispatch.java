/*
 * Guava cache removal listener that keeps a delegate listener and an Executor and, for each
 * removal notification, hands all three to a static helper in RemovalListeners.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class CacheRemovalDispatch implements RemovalListener {

    public final Executor executor;
    public final RemovalListener listener;

    public CacheRemovalDispatch(RemovalListener removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override
    public final void onRemoval(RemovalNotification removalNotification) {
        RemovalListeners.b(this.executor, this.listener, removalNotification);
    }
}
