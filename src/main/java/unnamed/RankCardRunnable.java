/*
 * Runs one of two deferred updates for a top rank card, passing the progress button and text view
 * captured at construction.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopRankCardItemProvider;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class RankCardRunnable implements Runnable {
    public final int kind;

    public final HwTextView textView;
    public final XProgressButton progressButton;

    public RankCardRunnable(XProgressButton xProgressButton, HwTextView hwTextView, int i) {
        this.kind = i;
        this.progressButton = xProgressButton;
        this.textView = hwTextView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls convert$lambda$0 and any other kind calls convert$lambda$1. Both receive
        // the same button and text view, always with the button first.
        switch (this.kind) {
            case 0:
                TopRankCardItemProvider.convert$lambda$0(this.progressButton, this.textView);
                return;
            default:
                TopRankCardItemProvider.convert$lambda$1(this.progressButton, this.textView);
                return;
        }
    }
}
