/*
 * Routes a dialog button click to one of eight feature handlers, picked by an int fixed at
 * construction. The three Object fields hold that handler's captured arguments, and they are cast
 * to the handler's parameter types only when the click arrives. Each handler also receives the
 * clicked DialogCustomFragment as its last argument. Because the casts happen late, a selector
 * paired with the wrong stored objects only shows up as a ClassCastException at click time, not
 * when the dispatcher is built.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.bu_community.forum.activity.LetterUsersActivity;
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.base_ui.player.IPlayTarget;
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector;
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter;
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentProvider$convert$1;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;
import com.hihonor.gamecenter.bu_mine.refund.adapter.ReceiptGuidanceSourceAdapter;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogClickDispatcher implements DialogBtnClick {
    /**
     * Cases 0 to 6 name their handlers explicitly. Value 7 and every other int fall to the default
     * RankFilterSwitchHelper branch.
     */
    public final int selector;
    public final Object argument;
    public final Object extra;
    /**
     * First handler argument, whose type depends on selector. For example it is a
     * LetterUsersActivity for 0, a boxed Integer for 1 and an HwCheckBox for 2.
     */
    public final Object owner;

    /**
     * The parameter order (owner, argument, extra, selector) is not the field declaration order,
     * so callers must match positions to the chosen handler's parameter list.
     */
    public DialogClickDispatcher(Object owner, Object argument, Object extra, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // Each field is read into a local once, and every branch uses the same three locals.
        int selector = this.selector;
        Object extra = this.extra;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (selector) {
            case 0:
                LetterUsersActivity.confirmDeleteLetter((LetterUsersActivity) owner, (String) argument, (List) extra, dialogCustomFragment);
                return;
            case 1:
                // Here the first slot is a boxed Integer rather than a UI object. Only the
                // selector tells that apart from the other cases.
                PagePlayDetector.onVideoPlayTipConfirmed((Integer) owner, (PagePlayDetector) argument, (IPlayTarget) extra, dialogCustomFragment);
                return;
            case 2:
                ReserveHelper.onReserveSuccessDialogClick((HwCheckBox) owner, (AppInfoBean) argument, (Function1) extra, dialogCustomFragment);
                return;
            case 3:
                DetailPlayerCommentProvider$convert$1.onCommentDialogClick((DetailPlayerCommentProvider) owner, (AssemblyInfoBean) argument, (BaseViewHolder) extra, dialogCustomFragment);
                return;
            case 4:
                // Cases 4 and 5 both carry a JsWebViewFragment and a CallBackFunction. The middle
                // value differs: a Map when the reservation is confirmed, a String when it is
                // cancelled.
                JsWebViewFragment.onReserveConfirmed((JsWebViewFragment) owner, (Map) argument, (CallBackFunction) extra, dialogCustomFragment);
                return;
            case 5:
                JsWebViewFragment.onReserveCancelled((JsWebViewFragment) owner, (String) argument, (CallBackFunction) extra, dialogCustomFragment);
                return;
            case 6:
                // Unlike most cases, the owning fragment sits in extra here, and the adapter sits
                // in owner.
                FillReceiptFragment.onGuidanceSourceConfirmed((ReceiptGuidanceSourceAdapter) owner, (String) argument, (FillReceiptFragment) extra, dialogCustomFragment);
                return;
            default:
                RankFilterSwitchHelper.onRankFilterConfirm((PageAssemblyListResp) owner, (MainPageAssembliesProviderMultiAdapter) argument, (Function2) extra, dialogCustomFragment);
                return;
        }
    }
}
