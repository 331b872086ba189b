/*
 * A Consumer bound to a KeyEvent.Callback that passes each value it receives to a web container,
 * chosen by kind. It either dispatches screenshot information to a WebViewWrapper or finishes a
 * WebActivity with a JS result string.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.core.util.Consumer;

import com.hihonor.hm.h5.container.WebActivity;
import com.hihonor.hm.h5.container.WebViewWrapper;
import com.hihonor.hm.h5.container.utils.ScreenShotUtil;

public final class WebViewConsumer implements Consumer {

    // Selects which web container callback is invoked.
    public final int kind;
    public final KeyEvent.Callback callback;

    public WebViewConsumer(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        // Kinds 0, 1 and 2 run the same call, so they differ only in the value of the field. Each
        // of them needs the callback to be a WebViewWrapper and the value to be a ScreenShotInfo.
        switch (kind) {
            case 0:
                WebViewWrapper.dispatchScreenShot((WebViewWrapper) callback, (ScreenShotUtil.ScreenShotInfo) obj);
                return;
            case 1:
                WebViewWrapper.dispatchScreenShot((WebViewWrapper) callback, (ScreenShotUtil.ScreenShotInfo) obj);
                return;
            case 2:
                WebViewWrapper.dispatchScreenShot((WebViewWrapper) callback, (ScreenShotUtil.ScreenShotInfo) obj);
                return;
            default:
                // Any kind other than 0 to 2 treats the callback as a WebActivity and the value as
                // a String. Other types throw ClassCastException.
                WebActivity.finishOnJsResult((WebActivity) callback, (String) obj);
                return;
        }
    }
}
