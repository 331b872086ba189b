/*
 * Runs WebViewCacheHolder.a whenever the message queue goes idle, and its boolean result decides
 * whether this handler stays registered.
 */
package unnamed;

import android.os.MessageQueue;

import com.hihonor.android.support.global.WebViewCacheHolder;

public final class WebViewCacheIdleHandler implements MessageQueue.IdleHandler {
    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        return WebViewCacheHolder.a();
    }
}
