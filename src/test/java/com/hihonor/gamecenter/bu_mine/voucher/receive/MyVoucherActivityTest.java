/*
 * Opens my-vouchers through its route against the vouchers data and waits until the served coupons
 * show. The tests check the coupon query request, the row texts and their order, and that a
 * signed-in user's button on a coupon starts the detail screen carrying that coupon.
 */
package com.hihonor.gamecenter.bu_mine.voucher.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** My vouchers, opened through its route, with the server's two usable (non-VIP) coupons on the first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class MyVoucherActivityTest {
    private LocalServer server;
    private RecyclerView list;

    @Before
    public void openWithCoupons() throws Exception {
        server = ServedScreens.startServer("mine_welfare/vouchers");
        MyVoucherActivity screen = ServedScreens.openRoute("/bu_mine/MyVoucherActivity", MyVoucherActivity.class);
        // The recycler view is looked up inside the wait and stored in the field, with a null
        // guard, because it may not exist yet right after the screen opens.
        ServedScreens.await(() -> {
            list = screen.findViewById(R.id.recyclerView);
            return list != null && ServedScreens.shownTexts(list).contains("Five off Star Raid");
        }, () -> "the coupons");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowEachCoupon() throws Exception {
        assertTrue(server.paths.contains("game/vip/coupon/v1/query/user/coupon"));
        List<String> first = ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Ten off any game"));
        // The message prints the first row's texts when any expected text is missing.
        assertTrue(first.toString(), first.contains("10") && first.contains("Orders over 50") && first.contains("Until 2027-01-31"));
        View second = ServedScreens.rowShowing(list, "Five off Star Raid");
        assertTrue(ServedScreens.shownTexts(second).contains("Orders over 20"));
        // The second row's top must be at or below the first row's bottom, so the rows do not
        // overlap.
        assertTrue(second.getTop() >= ServedScreens.rowShowing(list, "Ten off any game").getBottom());
    }

    @Test
    public void aSignedInUsersCouponButtonOpensItsDetails() throws Exception {
        // The logged-in state is saved before the tap, because the test covers the button for a
        // signed-in user.
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        ServedScreens.rowShowing(list, "Five off Star Raid").findViewById(R.id.tv_receive).performClick();

        // The intent is read from the application's shadow; in Robolectric that also sees
        // activities started from an activity context.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The coupon travels as a Serializable under "scopeInfo", and its number must be the
        // tapped row's, C-2.
        assertEquals("C-2", ((VipUserCouponBean) detail.getSerializableExtra("scopeInfo")).getCouponNo());
    }
}
