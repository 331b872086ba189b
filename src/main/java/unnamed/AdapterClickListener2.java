/*
 * Routes a view click to one of eight static click handlers, each paired with the adapter or
 * activity that built the listener and the data item bound to that row. The constructor stores
 * kind, owner and item once. onClick reads them back, uses kind to choose the handler, and casts
 * owner and item to the types that handler takes. The casts run only at click time, so a wrong
 * owner or item for a given kind shows up as a ClassCastException when the user taps, not when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean;
import com.hihonor.gamecenter.base_net.data.RefundGameInfo;
import com.hihonor.gamecenter.base_net.data.RelationShipInfo;
import com.hihonor.gamecenter.base_net.response.FloatOperationBean;
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter;
import com.hihonor.gamecenter.bu_mine.refund.adapter.ReceiptGuidanceSourceAdapter;
import com.hihonor.gamecenter.bu_mine.refund.adapter.RefundRelationShipAdapter;
import com.hihonor.gamecenter.bu_mine.refund.adapter.RefundRoleAdapter;
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean;
import com.hihonor.gamecenter.bu_mine.refund.bean.ReceiptGuidanceSourceBean;
import com.hihonor.gamecenter.bu_mine.vip.adapter.PrivilegeListAdapter;
import com.hihonor.gamecenter.bu_mine.vip.util.PrivilegeBean;
import com.hihonor.gamecenter.bu_welfare.game.GameWelfareAdapter;
import com.hihonor.gamecenter.module.newmain.XMainSplashProxyAbstractActivity;
import com.hihonor.hm.imagepicker.adapter.ImagePageAdapter;
import com.hihonor.hm.imagepicker.bean.MediaItem;

public final class AdapterClickListener2 implements View.OnClickListener {
    /**
     * The adapter or activity passed first to the handler; its runtime type must match the one
     * that kind selects.
     */
    public final Object owner;
    public final Object item;
    /**
     * Selects the handler. Values 0 to 6 each name one handler, and any other value, for example 7
     * or -1, falls to the media-item handler.
     */
    public final int kind;

    public AdapterClickListener2(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AddImageAdapter.onImageClick((AddImageAdapter) owner, (ImageBean) item, view);
                return;
            case 1:
                ReceiptGuidanceSourceAdapter.onSourceClick((ReceiptGuidanceSourceAdapter) owner, (ReceiptGuidanceSourceBean) item, view);
                return;
            case 2:
                RefundRelationShipAdapter.onRelationShipClick((RefundRelationShipAdapter) owner, (RelationShipInfo) item, view);
                return;
            case 3:
                RefundRoleAdapter.onRoleClick((RefundRoleAdapter) owner, (RefundGameInfo) item, view);
                return;
            case 4:
                PrivilegeListAdapter.onPrivilegeClick((PrivilegeListAdapter) owner, (PrivilegeBean) item, view);
                return;
            case 5:
                GameWelfareAdapter.onWelfareClick((GameWelfareAdapter) owner, (BenefitBriefInfoBean) item, view);
                return;
            case 6:
                XMainSplashProxyAbstractActivity.onFloatOperationClick((XMainSplashProxyAbstractActivity) owner, (FloatOperationBean) item, view);
                return;
            // Any kind outside 0 to 6 lands here, so owner must then be an ImagePageAdapter and
            // item a MediaItem.
            default:
                ImagePageAdapter.onMediaItemClick((ImagePageAdapter) owner, (MediaItem) item, view);
                return;
        }
    }
}
