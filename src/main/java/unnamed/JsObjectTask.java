package unnamed;

import android.webkit.WebView;

import com.hihonor.hm.h5.container.js.DefaultJsObject;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that hands the same result array, WebView and CountDownLatch references to
 * DefaultJsObject. It does not copy them.
 */
public final class JsObjectTask implements Runnable {
    public final int type;
    public final String[] resultHolder;
    public final WebView webView;
    public final CountDownLatch latch;

    public JsObjectTask(String[] strArr, WebView webView, CountDownLatch countDownLatch, int i) {
        this.type = i;
        this.resultHolder = strArr;
        this.webView = webView;
        this.latch = countDownLatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        String[] strArr = this.resultHolder;
        CountDownLatch countDownLatch = this.latch;
        WebView webView = this.webView;
        // Type 0 fetches for the default groups. Any other value fetches for the user groups.
        switch (i) {
            case 0:
                DefaultJsObject.fetchUrlForDefaultGroups(strArr, webView, countDownLatch);
                return;
            default:
                DefaultJsObject.fetchUrlForUserGroups(strArr, webView, countDownLatch);
                return;
        }
    }
}
