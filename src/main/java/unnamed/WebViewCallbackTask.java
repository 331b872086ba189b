/*
 * Runnable that performs one captured operation on a web view wrapper: loading a URL with a Map,
 * or evaluating JavaScript with a ValueCallback. The argument field holds the Map in the first
 * case and the ValueCallback in the second, so the caller must match it to the type.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.hihonor.hm.h5.container.DefaultWebViewWrapper;
import com.hihonor.hm.h5.container.WebViewWrapper;

import java.util.Map;

/**
 * Runs a web view wrapper operation; {@code type} picks which one.
 */
public final class WebViewCallbackTask implements Runnable {
    public final int type;
    public final WebViewWrapper wrapper;
    public final String content;
    public final Object argument;

    public WebViewCallbackTask(WebViewWrapper wrapper, String content, Object argument, int type) {
        this.type = type;
        this.wrapper = wrapper;
        this.content = content;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        String content = this.content;
        WebViewWrapper wrapper = this.wrapper;
        Object argument = this.argument;
        // Type 0 also requires the wrapper to be a DefaultWebViewWrapper, or the cast throws
        // ClassCastException; other types accept any wrapper.
        switch (type) {
            case 0:
                ((DefaultWebViewWrapper) wrapper).loadUrl(content, (Map) argument);
                return;
            default:
                WebViewWrapper.dispatchEvaluateJavascript(wrapper, content, (ValueCallback) argument);
                return;
        }
    }
}
