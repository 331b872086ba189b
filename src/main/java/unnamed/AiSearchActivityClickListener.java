/*
 * Click listener that routes a tap to one of four static handlers on AiSearchActivity, passing the
 * activity and the clicked view. The kind code fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;

public final class AiSearchActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final AiSearchActivity activity;

    public AiSearchActivityClickListener(AiSearchActivity aiSearchActivity, int kind) {
        this.kind = kind;
        this.activity = aiSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 pick scroll-to-bottom, stop and send. Any other value, not just 3,
        // falls through to toggleSearchMode.
        switch (this.kind) {
            case 0:
                AiSearchActivity.onScrollToBottomClick(this.activity, view);
                return;
            case 1:
                AiSearchActivity.onStopClick(this.activity, view);
                return;
            case 2:
                AiSearchActivity.onSendClick(this.activity, view);
                return;
            default:
                AiSearchActivity.toggleSearchMode(this.activity, view);
                return;
        }
    }
}
