package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;

public final class StringDispatchConsumer implements Consumer {
    public final int selector;

    public StringDispatchConsumer(int selector) {
        this.selector = selector;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object string) {
        int selector = this.selector;
        String str = (String) string;
        switch (selector) {
            case 0:
                IntentSanitizer.b(str);
                return;
            case 1:
                IntentSanitizer.a(str);
                return;
            // Selector 2 and any value outside 0 and 1.
            default:
                JsWebViewFragment.onReturnFromMiniProgramResult(str);
                return;
        }
    }
}
