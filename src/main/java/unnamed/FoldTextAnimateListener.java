/*
 * Reacts to the end of a FoldTextView animation by calling back into the same view, which is fixed
 * at construction. Kind 0 triggers notifyContentChanged and any other kind triggers
 * toggleAllContent.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;

public final class FoldTextAnimateListener implements FoldTextView.OnAnimateStopListener {
    public final int kind;
    public final FoldTextView view;

    public FoldTextAnimateListener(FoldTextView foldTextView, int kind) {
        this.kind = kind;
        this.view = foldTextView;
    }

    @Override
    public final void onAnimateStop() {
        switch (this.kind) {
            case 0:
                FoldTextView.notifyContentChanged(this.view);
                return;
            default:
                FoldTextView.toggleAllContent(this.view);
                return;
        }
    }
}
