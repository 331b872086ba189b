/*
 * Click listener for a welfare coupon card view that routes each click to one of four view
 * handlers, picked by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardCouponView;

public final class WelfareCouponClickListener implements View.OnClickListener {
    public final int kind;
    public final WelfareEnjoyCardCouponView couponView;

    public WelfareCouponClickListener(WelfareEnjoyCardCouponView couponView, int kind) {
        this.kind = kind;
        this.couponView = couponView;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 go to the content, applicable-title and applicable-image handlers. Any
        // other value goes to onCouponSeeClick.
        switch (kind) {
            case 0:
                WelfareEnjoyCardCouponView.onCouponContentClick(couponView, view);
                break;
            case 1:
                WelfareEnjoyCardCouponView.onApplicableTitleClick(couponView, view);
                break;
            case 2:
                WelfareEnjoyCardCouponView.onApplicableImageClick(couponView, view);
                break;
            default:
                WelfareEnjoyCardCouponView.onCouponSeeClick(couponView, view);
                break;
        }
    }
}
