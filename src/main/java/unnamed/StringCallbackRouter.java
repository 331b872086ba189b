/*
 * A WebView ValueCallback that routes a received String by kind. Kind 0 passes it to
 * YoutubePlayerView.loadVideoUrl, and any other kind passes it to a Consumer through
 * OtherMethods.notifyConsumer.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.core.util.Consumer;

import com.hihonor.bu_community.widget.player.YoutubePlayerView;
import com.hihonor.hm.h5.container.js.method.OtherMethods;

public final class StringCallbackRouter implements ValueCallback {
    public final int kind;
    /**
     * target must be a YoutubePlayerView for kind 0 and a Consumer otherwise; the cast happens
     * only when a value arrives.
     */
    public final Object target;

    public StringCallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0:
                YoutubePlayerView.loadVideoUrl((YoutubePlayerView) target, (String) value);
                return;
            default:
                OtherMethods.notifyConsumer((Consumer) target, (String) value);
                return;
        }
    }
}
