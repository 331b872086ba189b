/*
 * Layout-change listener that passes the held text view, the changed view, its new edges and then
 * its old left, top, right and bottom edges, in the order Android supplies them, to
 * SellPointMarqueeTextView.onLayoutChanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.widget.SellPointMarqueeTextView;

public final class MarqueeLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final SellPointMarqueeTextView textView;

    public MarqueeLayoutListener(SellPointMarqueeTextView sellPointMarqueeTextView, int i) {
        this.kind = i;
        this.textView = sellPointMarqueeTextView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Both branches make the same call with the same arguments, so the kind value does not
        // change the outcome.
        switch (this.kind) {
            case 0:
                SellPointMarqueeTextView.onLayoutChanged(this.textView, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                SellPointMarqueeTextView.onLayoutChanged(this.textView, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
        }
    }
}
