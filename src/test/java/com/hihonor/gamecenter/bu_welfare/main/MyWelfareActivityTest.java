/*
 * Checks the my welfare page for a signed-in user. The test starts the server, saves the sign-in
 * and opens the page from a host activity with a from-page code. It waits until each row's label
 * and the server's count appear, then taps two rows to check which screens they start. The server
 * is stopped in finally, so a failure does not leave it running.
 */
package com.hihonor.gamecenter.bu_welfare.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesActivity;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftMainActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mine page's "my welfare" entry (signed in), with the server's counts of the user's gifts, coupons and other prizes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class MyWelfareActivityTest {

    @Test
    public void rowsShowTheirCountsAndOpenTheirPages() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/my_welfare");
        try {
            // Sign-in is saved before the page opens, so the page starts as it would for a
            // signed-in user.
            AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            from.startActivity(new Intent(from, MyWelfareActivity.class).putExtra("from_page_code", "F28"));
            MyWelfareActivity screen = ServedScreens.open(shadowOf(from).getNextStartedActivity(), MyWelfareActivity.class);
            View window = screen.getWindow().getDecorView();
            // The labels are awaited together with the counts the server gives: 3, 4 and 2.
            ServedScreens.awaitTexts(window, "App gift", "3", "App my voucher", "4", "App my other prize", "2");

            ServedScreens.tap(window, "App gift");
            // The gift row's start is read from the page's own shadow.
            assertEquals(MyReceiveGiftMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            ServedScreens.tap(window, "App my other prize");
            // The other prizes start is read from the application's shadow instead.
            // getNextStartedActivity removes each intent it returns.
            Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MyOtherPrizesActivity.class.getName(), other.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
