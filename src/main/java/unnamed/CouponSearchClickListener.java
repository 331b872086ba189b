/*
 * Click listener for CouponGameSearchActivity. Kind 0 sends the click to onSearchClick and any
 * other kind sends it to onBackClick, each with the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_search.CouponGameSearchActivity;

// Обработчик нажатий CouponGameSearchActivity, выбираемый по kind.
public final class CouponSearchClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Strong reference, kept for as long as the listener stays attached to a view.
     */
    public final CouponGameSearchActivity activity;

    public CouponSearchClickListener(CouponGameSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CouponGameSearchActivity.onSearchClick(activity, view);
                return;
            default:
                CouponGameSearchActivity.onBackClick(activity, view);
                return;
        }
    }
}
