/*
 * Shared click listener for eight adapters and helpers: each instance stores a target, an item and
 * a position, and onClick casts them to the classes the chosen handler needs before calling it
 * with the clicked view. The type must match the objects supplied, because the casts happen only
 * when the click arrives.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.bean.AiQueryWordBean;
import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerV2Adapter;
import com.hihonor.gamecenter.bu_ai.adapter.QueryWordListAdapter;
import com.hihonor.gamecenter.bu_base.share.adapter.GameCenterShareSceneAdapter;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem;
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceHelper;
import com.hihonor.gamecenter.bu_mine.refund.adapter.CommitmentLetterContentAdapter;
import com.hihonor.hm.content.tag.adapter.ContentTagAdapter;
import com.hihonor.hm.content.tag.bean.TagItemBean;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.share.component.adapters.ShareSceneAdapter;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;

import java.util.List;

public final class ClickAdapterDispatcher implements View.OnClickListener {
    // Selects which handler is called.
    public final int type;
    /**
     * The owner of the handler: an adapter, a comment listener or, for type 4, a dialog.
     */
    public final Object target;
    public final int position;
    /**
     * A List for type 0, a confirm-dialog listener for type 4, a check box for type 5, and a bean
     * or share scene for the rest.
     */
    public final Object item;

    public ClickAdapterDispatcher(Object target, Object item, int position, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object item = this.item;
        Object target = this.target;
        // Handlers disagree on argument order: position precedes the item for types 0, 2, 3 and
        // the default, and follows it for 1, 4, 5 and 6; each call below keeps its handler's
        // order.
        switch (type) {
            case 0:
                BaseBannerV2Adapter.onBannerClick((BaseBannerV2Adapter) target, position, (List) item, view);
                return;
            case 1:
                QueryWordListAdapter.onQueryWordClick((QueryWordListAdapter) target, (AiQueryWordBean) item, position, view);
                return;
            case 2:
                GameCenterShareSceneAdapter.onSceneClick((GameCenterShareSceneAdapter) target, position, (AbsShareScene) item, view);
                return;
            case 3:
                CommentItem.onCommentClick((OnCommentClickListener) target, position, (CommentBean) item, view);
                return;
            case 4:
                RefundEntranceHelper.onConfirmClick((DialogCustomFragment) target, (RefundEntranceHelper.OnConfirmDialogListener) item, position, view);
                return;
            case 5:
                CommitmentLetterContentAdapter.onCheckItemClick((CommitmentLetterContentAdapter) target, (HwCheckBox) item, position, view);
                return;
            case 6:
                ContentTagAdapter.onTagClick((ContentTagAdapter) target, (TagItemBean) item, position, view);
                return;
            // Any type above 6, or negative, reaches the ShareSceneAdapter handler.
            default:
                ShareSceneAdapter.onSceneClick((ShareSceneAdapter) target, position, (AbsShareScene) item, view);
                return;
        }
    }

    /**
     * Fills the same fields as the other constructor; only the parameter order differs, letting
     * callers pass the item before or after the position.
     */
    public ClickAdapterDispatcher(Object target, int position, Object item, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
        this.item = item;
    }
}
