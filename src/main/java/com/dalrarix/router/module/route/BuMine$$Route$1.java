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

/**
 * Group under "bu_mine". Some paths are one level deep and others nest further, such as
 * "/bu_mine/refund/...", but all of them share this single key, which is only the first segment.
 */
class BuMine$$Route$1 implements IRouteModuleGroup {
    final BuMine$$Route owner;

    BuMine$$Route$1(BuMine$$Route owner) {
        this.owner = owner;
    }

    @Override
    public final void load() {
        // Throws NullPointerException if owner is null; owner is used for nothing else.
        owner.getClass();
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/AddMyWishListActivity").b(AddMyWishListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/ContentLimitActivity").b(ContentLimitActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/ExclusiveActivityListActivity").b(ExclusiveActivityListActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/MyVoucherActivity").b(MyVoucherActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/NetWorkAccelerateActivity").b(NetWorkAccelerateActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/VipPrivilegesActivity").b(VipPrivilegesActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/VoucherDetailActivity").b(VoucherDetailActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/VoucherGoodsActivity").b(VoucherGoodsActivity.class);
        GoRouter.getInstance().getClass();
        // The path mirrors the class's package layout, gamecareer/activity, unlike the flat paths
        // above it.
        CardMeta meta = new Card("/bu_mine/gamecareer/activity/GameCareerActivity");
        // Same three calls and strings as "/community/UserMyAchievementListActivity". The third
        // key goes through l and the others through o.
        meta.o("fromAssId", "from_ass_id");
        meta.o("fromPageCode", "from_page_code");
        meta.l("fromPageId", "from_page_id");
        meta.b(GameCareerActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/installmanage/InstallManageActivity").b(InstallManageActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/FillRefundInfoActivity").b(FillRefundInfoActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/RefundCommitmentLetterActivity").b(RefundCommitmentLetterActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/RefundEntranceActivity").b(RefundEntranceActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/refund/SupplementaryMaterialsActivity").b(SupplementaryMaterialsActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/reserve/HistoryReserveActivity").b(HistoryReserveActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/reserve/MyReserveActivity").b(MyReserveActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/setting/SettingActivity").b(SettingActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/vip/ExpensesRecordActivity").b(ExpensesRecordActivity.class);
        GoRouter.getInstance().getClass();
        new Card("/bu_mine/vip/ExpensesRecordDetailsActivity").b(ExpensesRecordDetailsActivity.class);
    }
}
