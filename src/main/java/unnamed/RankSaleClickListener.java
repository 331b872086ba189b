/*
 * Click listener that binds a game detail activity to one rank or sale info bean. Its mode picks
 * which of two activity handlers receives the activity, the bean and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.response.GameDetailRankSaleInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;

public final class RankSaleClickListener implements View.OnClickListener {
    public final NewAppDetailActivity activity;
    public final GameDetailRankSaleInfoBean info;
    /**
     * Mode 0 routes to the extend-info handler, and any other value routes to the rank-sale info
     * handler.
     */
    public final int mode;

    public RankSaleClickListener(NewAppDetailActivity newAppDetailActivity, GameDetailRankSaleInfoBean gameDetailRankSaleInfoBean, int mode) {
        this.mode = mode;
        this.activity = newAppDetailActivity;
        this.info = gameDetailRankSaleInfoBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        GameDetailRankSaleInfoBean gameDetailRankSaleInfoBean = this.info;
        NewAppDetailActivity newAppDetailActivity = this.activity;
        // Both branches receive the bean captured at construction. A view that is rebound to new
        // data needs a new listener, or the handler will still receive the old bean.
        switch (mode) {
            case 0:
                NewAppDetailActivity.onSetAppExtendInfoViewClick(newAppDetailActivity, gameDetailRankSaleInfoBean, view);
                return;
            default:
                NewAppDetailActivity.onRankSaleInfoClick(newAppDetailActivity, gameDetailRankSaleInfoBean, view);
                return;
        }
    }
}
