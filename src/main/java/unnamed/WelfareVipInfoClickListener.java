/*
 * Routes clicks on the welfare center VIP card to handlers of WelfareCenterVipInfoView, giving
 * each handler the card view and the clicked View. Kind 0 serves the not-logged-in view and kind 1
 * the unused electronic card reminder. Kind 2 serves the user info view, and any other kind the
 * other-user info view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.card.view.WelfareCenterVipInfoView;

public final class WelfareVipInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final WelfareCenterVipInfoView vipInfoView;

    public WelfareVipInfoClickListener(WelfareCenterVipInfoView welfareCenterVipInfoView, int kind) {
        this.kind = kind;
        this.vipInfoView = welfareCenterVipInfoView;
    }

    @Override
    public final void onClick(View view) {
        // The card view is fixed at construction, so one listener always targets the same card.
        switch (this.kind) {
            case 0:
                WelfareCenterVipInfoView.setNotLoginNotSnagView$lambda0(this.vipInfoView, view);
                return;
            case 1:
                WelfareCenterVipInfoView.setElectronicCardUnusedRemindVIew$lambda3(this.vipInfoView, view);
                return;
            case 2:
                WelfareCenterVipInfoView.setUserInfoViewVisible$lambda5(this.vipInfoView, view);
                return;
            default:
                WelfareCenterVipInfoView.setOtherUserInfoView$lambda1(this.vipInfoView, view);
                return;
        }
    }
}
