/*
 * Defers one scroll step for a horizontal RecyclerView. run() hands the captured view and offset
 * to the item provider chosen by kind: VideoHScrollItemProvider for 0 and
 * XImgVideoHScrollItemProvider for any other value.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.VideoHScrollItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.XImgVideoHScrollItemProvider;

public final class HScrollRunnable implements Runnable {
    public final int kind;
    public final int offset;
    public final RecyclerView view;

    public HScrollRunnable(RecyclerView recyclerView, int offset, int kind) {
        this.kind = kind;
        this.view = recyclerView;
        this.offset = offset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches receive identical arguments, so only kind decides whose applyScroll runs.
        // kind 1 and kind 5 both reach the XImg provider.
        switch (this.kind) {
            case 0:
                VideoHScrollItemProvider.applyScroll(this.view, this.offset);
                return;
            default:
                XImgVideoHScrollItemProvider.applyScroll(this.view, this.offset);
                return;
        }
    }
}
