/*
 * Registers nineteen "/bu_mine/" routes, each as a new Card given its path and then passed an
 * activity class through registerActivity. Eight paths sit directly under "/bu_mine/" and eleven
 * go deeper, yet one group registers them all, and its map key is only the first segment. Only the
 * GameCareerActivity entry uses a CardMeta local with add...Param calls; the others call
 * registerActivity on the new Card. A GoRouter.getInstance() dereference comes before each entry,
 * so a null instance throws partway and the earlier calls stay made.
 */
package com.dalrarix.router.module.route;

import com.hihonor.gamecenter.bu_mine.gamecareer.activity.GameCareerActivity;
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageActivity;
import com.hihonor.gamecenter.bu_mine.refund.FillRefundInfoActivity;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity;
import com.hihonor.gamecenter.bu_mine.refund.SupplementaryMaterialsActivity;
import com.hihonor.gamecenter.bu_mine.reserve.HistoryReserveActivity;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveActivity;
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;
import com.hihonor.gamecenter.bu_mine.vip.ExpensesRecordActivity;
import com.hihonor.gamecenter.bu_mine.vip.ExpensesRecordDetailsActivity;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity;
import com.hihonor.gamecenter.bu_mine.vip.activity.ExclusiveActivityListActivity;
import com.hihonor.gamecenter.bu_mine.vip.network.NetWorkAccelerateActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;
import com.dalrarix.router.GoRouter;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

class BuMine$$Route$1 implements IRouteModuleGroup {
    /**
     * Module that built this group; load() dereferences it once and reads nothing else from it.
     */
    final BuMine$$Route owner;

    BuMine$$Route$1(BuMine$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        // A null owner throws NullPointerException here, before any route is registered.
        owner.getClass();
        GoRouter.getInstance().getClass();
        // Entries run in ASCII order of path, so the capitalised single-segment paths come before
        // the lowercase nested ones; for example "/bu_mine/VoucherGoodsActivity" precedes
        // "/bu_mine/gamecareer/activity/GameCareerActivity".
        new Card("/bu_mine/AddMyWishListActivity").registerActivity(AddMyWishListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/ContentLimitActivity").registerActivity(ContentLimitActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/ExclusiveActivityListActivity").registerActivity(ExclusiveActivityListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/MyVoucherActivity").registerActivity(MyVoucherActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/NetWorkAccelerateActivity").registerActivity(NetWorkAccelerateActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/VipPrivilegesActivity").registerActivity(VipPrivilegesActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/VoucherDetailActivity").registerActivity(VoucherDetailActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/VoucherGoodsActivity").registerActivity(VoucherGoodsActivity.class);
        GoRouter.getInstance().getClass();
        // From here on, each path repeats the class's package below bu_mine, so
        // gamecareer.activity becomes "/gamecareer/activity/". The eight paths above leave the
        // package out: AddMyWishListActivity is in wishlist, but its path has no wishlist segment.
        CardMeta meta = new Card("/bu_mine/gamecareer/activity/GameCareerActivity");
        // Same three calls and strings as "/community/UserMyAchievementListActivity". The third
        // key goes through addIntParam and the others through addStringParam.
        meta.addStringParam("fromAssId", "from_ass_id");
        meta.addStringParam("fromPageCode", "from_page_code");
        meta.addIntParam("fromPageId", "from_page_id");
        // registerActivity is called only after the three add...Param calls on this CardMeta.
        meta.registerActivity(GameCareerActivity.class);
        GoRouter.getInstance().getClass();
        // First of the single-class nested paths, which take one segment per package level below
        // bu_mine.
        new Card("/bu_mine/installmanage/InstallManageActivity").registerActivity(InstallManageActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/FillRefundInfoActivity").registerActivity(FillRefundInfoActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/RefundCommitmentLetterActivity").registerActivity(RefundCommitmentLetterActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/RefundEntranceActivity").registerActivity(RefundEntranceActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/SupplementaryMaterialsActivity").registerActivity(SupplementaryMaterialsActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/reserve/HistoryReserveActivity").registerActivity(HistoryReserveActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/reserve/MyReserveActivity").registerActivity(MyReserveActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/setting/SettingActivity").registerActivity(SettingActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/vip/ExpensesRecordActivity").registerActivity(ExpensesRecordActivity.class);
        GoRouter.getInstance().getClass();
        // Last entry. It and ExpensesRecordActivity use "/bu_mine/vip/" paths, while
        // VipPrivilegesActivity from the same vip package is registered at the flat path
        // "/bu_mine/VipPrivilegesActivity".
        new Card("/bu_mine/vip/ExpensesRecordDetailsActivity").registerActivity(ExpensesRecordDetailsActivity.class);
    }
}
