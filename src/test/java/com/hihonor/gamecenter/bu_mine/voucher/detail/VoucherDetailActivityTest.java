/*
 * Reaches a coupon's details from my vouchers. After signing in and opening MyVoucherActivity by
 * route, the test waits for the "Five off Star Raid" coupon, clicks that row's tv_receive button
 * and builds VoucherDetailActivity from the started intent. The first test, against
 * "mine_welfare/vouchers", checks the coupon row and the mine and all available-games rows. It
 * also checks that scrolling to the end asks for another scope page without repeating any game.
 * The second, whose scope answer has no data, checks that the coupon still shows. Each test starts
 * its own server into the shared field, and @After stops it.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** A coupon's details, opened from my vouchers' coupon button, with the server's games of the coupon's scope. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h2000dp")
public class VoucherDetailActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowTheCouponAndTheGamesItIsFor() throws Exception {
        server = ServedScreens.startServer("mine_welfare/vouchers");
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        MyVoucherActivity vouchers = ServedScreens.openRoute("/bu_mine/MyVoucherActivity", MyVoucherActivity.class);
        // The list may be absent before binding, so the null check comes first and the
        // short-circuit skips the text read until it exists.
        ServedScreens.await(() -> vouchers.findViewById(R.id.recyclerView) != null
                && ServedScreens.shownTexts(vouchers.findViewById(R.id.recyclerView)).contains("Five off Star Raid"), () -> "the coupons");
        // rowShowing finds the row holding that text, and the click goes to that row's own
        // tv_receive button, which starts the details screen.
        ServedScreens.rowShowing(vouchers.findViewById(R.id.recyclerView), "Five off Star Raid").findViewById(R.id.tv_receive).performClick();
        VoucherDetailActivity screen = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), VoucherDetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for a game name shows that the scope answer has been bound, not just the coupon.
        ServedScreens.await(() -> ServedScreens.shownTexts(list).contains("Moon Farm"), () -> "the games");

        // server.paths shows the games came from the scope page request.
        assertTrue(server.paths.contains("game/vip/coupon/v1/coupon/scope/apps/page"));
        List<String> coupon = ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Five off Star Raid"));
        // The amount shows as the bare "5", with the order threshold as a separate text.
        assertTrue(coupon.toString(), coupon.contains("5") && coupon.contains("Orders over 20"));
        // Rows are found by section titles read from resources, so the lookups don't depend on
        // fixed positions.
        List<String> mine = ServedScreens.shownTexts(ServedScreens.rowShowing(list, screen.getString(R.string.voucher_detail_mine_available_title)));
        assertTrue(mine.toString(), mine.contains("Star Raid"));
        List<String> all = ServedScreens.shownTexts(ServedScreens.rowShowing(list, screen.getString(R.string.voucher_detail_all_available_title)));
        assertTrue(all.toString(), all.contains("Star Raid") && all.contains("Moon Farm"));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // to the end: the list asks for its next page, which is empty
        String pages = "game/vip/coupon/v1/coupon/scope/apps/page";
        // More than one request to the scope path means a second page was asked for, since the
        // first request loaded the opening page.
        ServedScreens.await(() -> Collections.frequency(server.paths, pages) > 1, () -> "no later page asked for");
        // The load-more status leaving Loading marks the empty page's answer as handled, so the
        // counts below see its effect.
        ServedScreens.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading, () -> "its answer");
        all = ServedScreens.shownTexts(ServedScreens.rowShowing(list, screen.getString(R.string.voucher_detail_all_available_title)));
        // Each game must appear exactly once after the empty page, so the extra load added no
        // copies and lost neither game.
        assertEquals(all.toString(), 1, Collections.frequency(all, "Moon Farm"));
        assertEquals(all.toString(), 1, Collections.frequency(all, "Star Raid"));
    }

    @Test
    public void aCouponWhoseScopeAnswerHasNoDataStillShowsTheCoupon() throws Exception {
        // Same path to the screen as the first test; only the fixture differs.
        server = ServedScreens.startServer("mine_welfare/vouchers_no_games"); // the scope's page answers {"errorCode":0}
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        MyVoucherActivity vouchers = ServedScreens.openRoute("/bu_mine/MyVoucherActivity", MyVoucherActivity.class);
        ServedScreens.await(() -> vouchers.findViewById(R.id.recyclerView) != null
                && ServedScreens.shownTexts(vouchers.findViewById(R.id.recyclerView)).contains("Five off Star Raid"), () -> "the coupons");
        ServedScreens.rowShowing(vouchers.findViewById(R.id.recyclerView), "Five off Star Raid").findViewById(R.id.tv_receive).performClick();
        VoucherDetailActivity screen = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), VoucherDetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);

        // Waiting on the coupon's threshold text shows the coupon row was bound even with no
        // games. If it never appears, the message lists what was shown.
        ServedScreens.await(() -> ServedScreens.shownTexts(list).contains("Orders over 20"), () -> "the coupon: " + ServedScreens.shownTexts(list));
        // The scope request was still made, and only its answer lacked data.
        assertTrue(server.paths.contains("game/vip/coupon/v1/coupon/scope/apps/page"));
    }
}
