package com.hihonor.gamecenter.bu_mine.voucher.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherActivity;
import com.hihonor.gamecenter.testing.ServedScreen;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A coupon's details, opened from my vouchers' coupon button, with the server's games of the coupon's scope. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class VoucherDetailActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowTheCouponAndTheGamesItIsFor() throws Exception {
        server = ServedScreen.startServer("mine_welfare/vouchers");
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        MyVoucherActivity vouchers = ServedScreen.openRoute("/bu_mine/MyVoucherActivity", MyVoucherActivity.class);
        ServedScreen.waitFor("the coupons", () -> vouchers.findViewById(R.id.recyclerView) != null
                && ServedScreen.texts(vouchers.findViewById(R.id.recyclerView)).contains("Five off Star Raid"));
        ServedScreen.rowShowing(vouchers.findViewById(R.id.recyclerView), "Five off Star Raid").findViewById(R.id.tv_receive).performClick();
        VoucherDetailActivity screen = ServedScreen.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), VoucherDetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ServedScreen.waitFor("the games", () -> ServedScreen.texts(list).contains("Moon Farm"));

        assertTrue(server.paths.contains("game/vip/coupon/v1/coupon/scope/apps/page"));
        List<String> coupon = ServedScreen.texts(ServedScreen.rowShowing(list, "Five off Star Raid"));
        assertTrue(coupon.toString(), coupon.contains("5") && coupon.contains("Orders over 20"));
        List<String> mine = ServedScreen.texts(ServedScreen.rowShowing(list, screen.getString(R.string.voucher_detail_mine_available_title)));
        assertTrue(mine.toString(), mine.contains("Star Raid"));
        List<String> all = ServedScreen.texts(ServedScreen.rowShowing(list, screen.getString(R.string.voucher_detail_all_available_title)));
        assertTrue(all.toString(), all.contains("Star Raid") && all.contains("Moon Farm"));
    }
}
