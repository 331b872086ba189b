/*
 * Runnable that asks DefaultJsObject to fetch a URL from a WebView, for default groups with type 0
 * and for user groups with any other type. It hands over a String array and a CountDownLatch that
 * the caller also holds.
 */
package unnamed;

import android.webkit.WebView;

import com.hihonor.hm.h5.container.js.DefaultJsObject;

import java.util.concurrent.CountDownLatch;

public final class JsObjectTask implements Runnable {
    public final int type;
    public final String[] resultHolder;
    public final WebView webView;
    public final CountDownLatch latch;

    public JsObjectTask(String[] resultHolder, WebView webView, CountDownLatch latch, int type) {
        this.type = type;
        this.resultHolder = resultHolder;
        this.webView = webView;
        this.latch = latch;
    }

    /**
     * The array and latch are passed by reference, so anything the callee writes into the array,
     * and any countdown it performs, is visible to a thread waiting on the same latch.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        String[] resultHolder = this.resultHolder;
        CountDownLatch latch = this.latch;
        WebView webView = this.webView;
        switch (type) {
            case 0:
                DefaultJsObject.fetchUrlForDefaultGroups(resultHolder, webView, latch);
                return;
            default:
                DefaultJsObject.fetchUrlForUserGroups(resultHolder, webView, latch);
                return;
        }
    }
}
