package com.hihonor.gamecenter.bu_mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_base.router.nav.ExpensesRecordHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreen;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The payment record list, opened as ExpensesRecordHelper opens it, with the server's two records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class ExpensesRecordActivityTest {
    private LocalServer server;
    private ExpensesRecordActivity screen;
    private RecyclerView list;

    @Before
    public void openWithRecords() throws Exception {
        server = ServedScreen.startServer("mine_welfare/expenses");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpensesRecordHelper.INSTANCE.toExpensesRecordActivity(false, from);
        screen = ServedScreen.open(shadowOf(from).getNextStartedActivity(), ExpensesRecordActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        ServedScreen.waitFor("the records", () -> list.getChildCount() >= 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowTheDayTitleAndEachRecord() {
        assertTrue(server.paths.contains("game/vip/coupon/v1/consume/record"));
        assertTrue(list.getHeight() > 0);
        List<String> title = ServedScreen.texts(list.getChildAt(0));
        assertEquals(1, title.size());
        List<String> paid = ServedScreen.texts(list.getChildAt(1));
        assertTrue(paid.toString(), paid.contains("Gold pack") && paid.contains("-¥6.00") && paid.contains("+6 EXP"));
        List<String> refunded = ServedScreen.texts(list.getChildAt(2));
        assertTrue(refunded.toString(), refunded.contains("Gem bag") && refunded.contains("+¥3.00")
                && refunded.contains(screen.getString(R.string.refunded)));
        assertTrue(list.getChildAt(2).getTop() >= list.getChildAt(1).getBottom());
    }

    @Test
    public void tappingARecordOfASignedInUserOpensItsDetails() {
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        View refunded = list.getChildAt(2);
        refunded.performClick();
        ServedScreen.waitFor("the details page", () -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpensesRecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getExtras().toString(), details.getExtras().toString().contains("REFUND-2"));
    }
}
