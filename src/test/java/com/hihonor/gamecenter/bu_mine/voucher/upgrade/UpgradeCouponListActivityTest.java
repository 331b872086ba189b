/*
 * Tests the level-up coupon list opened through VipEx.goUpgradeCouponList, with grade 3 as both
 * the user grade and the selected grade. Setup opens the intent that call starts from a plain host
 * activity and waits until the served coupons show. The tests check the batches request, the row
 * texts and the title's second line on screen. They also check that a row's button starts the
 * detail screen with that row's coupon and voucher type 0.
 */
package com.hihonor.gamecenter.bu_mine.voucher.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The level-up coupons of the user's own grade, opened as the VIP page opens it, with the server's two received coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class UpgradeCouponListActivityTest {
    private LocalServer server;
    private UpgradeCouponListActivity screen;
    private RecyclerView list;

    @Before
    public void openWithCoupons() throws Exception {
        server = ServedScreens.startServer("mine_welfare/vouchers");
        VipEx.INSTANCE.setUserGrade(3);
        VipEx.INSTANCE.setSelectGrade(3);
        Activity vipPage = Robolectric.buildActivity(Activity.class).setup().get();
        // The title holds two lines split by "\n"; the rows test looks for the second line
        // anywhere in the window.
        VipEx.INSTANCE.goUpgradeCouponList(vipPage, "Level-up gifts\nReceived when the grade is reached", 0);
        screen = ServedScreens.open(shadowOf(vipPage).getNextStartedActivity(), UpgradeCouponListActivity.class);
        list = screen.findViewById(R.id.rv_list);
        // Waits for the second coupon, so both rows are in place before each test.
        ServedScreens.await(() -> ServedScreens.shownTexts(list).contains("Level-up six off"), () -> "the coupons");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowEachCouponUnderTheRules() throws Exception {
        // This is the same batches endpoint the exclusive-voucher list queries.
        assertTrue(server.paths.contains("game/vip/coupon/v4/grade/coupon/batches"));
        List<String> first = ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Level-up three off"));
        assertTrue(first.toString(), first.contains("3") && first.contains("Orders over 10") && first.contains("Valid 30 days"));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Level-up six off")).contains("6"));
        // The whole window is searched, since the title text is not part of the rows.
        assertTrue(ServedScreens.shownTexts(screen.getWindow().getDecorView()).contains("Received when the grade is reached"));
    }

    @Test
    public void aCouponsButtonOpensItsDetails() throws Exception {
        ServedScreens.rowShowing(list, "Level-up six off").findViewById(R.id.tv_receive).performClick();

        // The intent is read from the application's shadow, which in Robolectric records starts
        // from any context.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("UP-C2", ((VipUserCouponBean) detail.getSerializableExtra("scopeInfo")).getCouponNo());
        // The default of -1 tells a missing extra apart from a voucher type of 0.
        assertEquals(0, detail.getIntExtra("voucherType", -1));
    }
}
