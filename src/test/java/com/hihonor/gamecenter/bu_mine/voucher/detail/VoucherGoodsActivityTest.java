/*
 * Drives the goods-coupon screen against a local server serving the "mine_welfare/vouchers" data.
 * It installs a fake assistant package whose metadata turns accelerator payment on, then opens the
 * screen with a coupon of sub-business type 22 under the "scopeInfo" extra. It waits for the
 * served product names, taps one and checks the buy intent the screen starts. The server is
 * stopped in finally, so it stops even when an assertion fails.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The voucher list opens a goods coupon (sub-business type 22) on the goods screen, with the coupon under "scopeInfo":
 * with the game assistant's accelerator payment on, the server's two products are listed and a tap buys one there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class VoucherGoodsActivityTest {

    @Test
    public void goodsCouponListsTheProductsAndATapBuysOneInTheAssistant() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/vouchers");
        try {
            PackageInfo assistant = new PackageInfo();
            assistant.packageName = "com.hihonor.gameassistant";
            assistant.applicationInfo = new ApplicationInfo();
            assistant.applicationInfo.packageName = assistant.packageName;
            assistant.applicationInfo.metaData = new Bundle();
            // The flag is set to true in the application's metaData Bundle, which is where the
            // package's metadata is kept.
            assistant.applicationInfo.metaData.putBoolean("SUPPORT_ACCEL_PAYMENT", true);
            // Robolectric's package manager shadow records this PackageInfo, so later lookups of
            // that package name through the application's package manager return it together with
            // its metaData.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(assistant);
            VipUserCouponBean coupon = new VipUserCouponBean();
            coupon.setSubBizType(22);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherGoodsActivity.class);
            intent.putExtra("scopeInfo", coupon);
            // setup() runs create, start, resume and visible, so the screen has begun loading
            // before the wait.
            VoucherGoodsActivity screen = Robolectric.buildActivity(VoucherGoodsActivity.class, intent).setup().get();
            View window = screen.getWindow().getDecorView();
            // The products come from the server after the screen is up, so this polls until both
            // names are shown rather than checking once.
            ServedScreens.awaitTexts(window, "Speed boost week", "Speed boost month");

            ServedScreens.tap(window, "Speed boost month");
            // getNextStartedActivity takes the most recently started intent from the activity's
            // shadow, here the one the tap started.
            Intent buy = shadowOf(screen).getNextStartedActivity();
            assertEquals(VoucherGoodsActivity.NET_ACCEL_BUY_ACTION, buy.getAction());
            // The tapped "Speed boost month" product must send its own id, G-2, and not the other
            // product's.
            assertEquals("G-2", buy.getStringExtra("productId"));
        } finally {
            server.stop();
        }
    }
}
