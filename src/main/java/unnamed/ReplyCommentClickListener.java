/*
 * Forwards a click on folding comment text to either the main-comment or the player-comment reply
 * provider. It passes the captured assembly info and FoldTextView along with the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyPlayerCommentProvider;

public final class ReplyCommentClickListener implements View.OnClickListener {
    public final AssemblyInfoBean assemblyInfo;
    public final FoldTextView foldTextView;
    /**
     * 0 selects ReplyMainCommentProvider; every other value selects ReplyPlayerCommentProvider.
     */
    public final int kind;

    public ReplyCommentClickListener(AssemblyInfoBean assemblyInfo, FoldTextView foldTextView, int kind) {
        this.kind = kind;
        this.assemblyInfo = assemblyInfo;
        this.foldTextView = foldTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        FoldTextView foldTextView = this.foldTextView;
        AssemblyInfoBean assemblyInfoBean = this.assemblyInfo;
        // Both providers take the same argument order, assembly info, then fold text view, then
        // clicked view, so kind alone decides which one handles the click.
        switch (kind) {
            case 0:
                ReplyMainCommentProvider.onFoldTextClick(assemblyInfoBean, foldTextView, view);
                return;
            default:
                ReplyPlayerCommentProvider.onFoldTextClick(assemblyInfoBean, foldTextView, view);
                return;
        }
    }
}
