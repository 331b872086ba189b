/*
 * Tests the grade's exclusive-voucher list, opened the way VipEx opens it from the VIP page. Setup
 * starts the local server and sets both the user grade and the selected grade to 3.
 * VipEx.goVoucher then starts the list from a plain host activity, and setup opens that intent and
 * waits until the batch rows show. The tests check the batch request and the row texts. They check
 * that a receive tap sends the claim and flips only that row's button to the "show" string. They
 * check that two overlapping claims each mark their own row. They also check that a second tap on
 * a claimed row opens the goods or detail screen.
 */
package com.hihonor.gamecenter.bu_mine.voucher.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * The exclusive vouchers of the grade the VIP page shows (the user's own), opened as the VIP page
 * opens it, with the server's two batches to receive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class VoucherListActivityTest {
    private LocalServer server;
    private VoucherListActivity screen;
    private RecyclerView list;

    @Before
    public void openWithBatches() throws Exception {
        server = ServedScreens.startServer("mine_welfare/vouchers");
        // Both grades are 3, so the list shown is the user's own grade.
        VipEx.INSTANCE.setUserGrade(3);
        VipEx.INSTANCE.setSelectGrade(3);
        Activity vipPage = Robolectric.buildActivity(Activity.class).setup().get();
        VipEx.INSTANCE.goVoucher(vipPage, Collections.singletonList(VipEx.VIP_COUPON));
        // goVoucher starts the list from vipPage, so its intent is taken from that host's shadow
        // and opened through ServedScreens.open.
        screen = ServedScreens.open(shadowOf(vipPage).getNextStartedActivity(), VoucherListActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        // Waits for the second batch, so every test starts with both rows already in place.
        ServedScreens.await(() -> ServedScreens.shownTexts(list).contains("VIP twelve off"), () -> "the batches");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowEachBatchToReceive() throws Exception {
        // server.paths records each path requested, so this proves the batches endpoint was
        // queried.
        assertTrue(server.paths.contains("game/vip/coupon/v4/grade/coupon/batches"));
        List<String> first = ServedScreens.shownTexts(ServedScreens.rowShowing(list, "VIP eight off"));
        // The message prints the row's texts when any of the three is missing.
        assertTrue(first.toString(), first.contains("8") && first.contains("Orders over 30")
                && first.contains(screen.getString(R.string.app_welfare_gift_receive)));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(list, "VIP twelve off")).contains("12"));
    }

    @Test
    public void aRowsReceiveButtonClaimsTheCoupon() throws Exception {
        TextView receive = ServedScreens.rowShowing(list, "VIP twelve off").findViewById(R.id.tv_receive);
        receive.performClick();
        // The claim request must reach the server first; the row's button text changes only after
        // the answer is applied, so that is awaited separately.
        ServedScreens.await(() -> server.paths.contains("game/vip/coupon/v1/user/query/receive/coupon"), () -> "the claim");
        ServedScreens.await(() ->
                screen.getString(R.string.app_welfare_gift_show).equals(
                        ((TextView) ServedScreens.rowShowing(list, "VIP twelve off").findViewById(R.id.tv_receive)).getText().toString()), () -> "the claimed row");
        // The untapped row keeps its receive text, which shows the claim marked only the tapped
        // row.
        assertEquals(screen.getString(R.string.app_welfare_gift_receive),
                ((TextView) ServedScreens.rowShowing(list, "VIP eight off").findViewById(R.id.tv_receive)).getText().toString());
    }

    /** A second row's receive tapped before the first claim's answer is taken in: each answer marks its own row. */
    @Test
    public void twoClaimsInARowMarkEachTheirOwnRow() throws Exception {
        String claim = "game/vip/coupon/v1/user/query/receive/coupon";
        String show = screen.getString(R.string.app_welfare_gift_show);
        ServedScreens.rowShowing(list, "VIP eight off").findViewById(R.id.tv_receive).performClick();
        // Polls up to 200 times 50 ms, about 10 s, for the first claim request to reach the
        // server.
        for (int i = 0; i < 200 && !server.paths.contains(claim); i++) {
            Thread.sleep(50); // the first claim answered, its answer not yet run on the main thread
        }
        // The path is added only after the first claim was answered, so only the second claim's
        // answer is held, until it is removed below.
        server.held.add(claim); // the second claim's answer comes later
        Thread.sleep(600); // a pause, not a double tap
        ServedScreens.rowShowing(list, "VIP twelve off").findViewById(R.id.tv_receive).performClick();
        // The first row must show as claimed while the second answer is still held, so the first
        // answer cannot have been credited to the second row.
        ServedScreens.await(() -> ServedScreens.shownTexts(ServedScreens.rowShowing(list, "VIP eight off")).contains(show),
                () -> "the first claimed row");
        // Removing the path lets the held second answer through.
        server.held.remove(claim);
        ServedScreens.await(() -> ServedScreens.shownTexts(ServedScreens.rowShowing(list, "VIP twelve off")).contains(show),
                () -> "the second claimed row");
    }

    @Test
    public void aGoodsCouponReceivedHereOpensTheGoodsPageAndAnAppCouponItsDetails() throws Exception {
        View window = screen.getWindow().getDecorView();
        String show = screen.getString(R.string.app_welfare_gift_show);
        for (String coupon : new String[] {"VIP twelve off", "VIP eight off"}) { // the goods coupon (22), then an app coupon
            Thread.sleep(600); // a pause, not a double tap
            // Taps through the window with ServedScreens.tap rather than performClick; the first
            // tap claims the coupon.
            ServedScreens.tap(window, ServedScreens.rowShowing(list, coupon).findViewById(R.id.tv_receive));
            // Waits for the row to show as claimed before the second tap, which then opens a page
            // instead of claiming again.
            ServedScreens.await(() -> ServedScreens.shownTexts(ServedScreens.rowShowing(list, coupon)).contains(show), () -> coupon + " claimed");
            // The same pause comes before the second tap on the same button.
            Thread.sleep(600);
            ServedScreens.tap(window, ServedScreens.rowShowing(list, coupon).findViewById(R.id.tv_receive));
        }
        // getNextStartedActivity returns the most recent intent first. That is the app coupon's
        // detail screen from the last loop pass, and only then the goods screen opened in the
        // first pass.
        assertEquals(VoucherDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName()); // the latest
        assertEquals(VoucherGoodsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
