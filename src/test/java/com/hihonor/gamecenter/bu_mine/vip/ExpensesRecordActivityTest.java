/*
 * Opens the payment record list the way ExpensesRecordHelper does, from a blank activity, against
 * the "mine_welfare/expenses" fixture. @Before waits for at least three rows: a day title and the
 * two records. One test checks the rows' texts, that the list has height and that the record rows
 * don't overlap. The other signs in, clicks the refunded row and checks the details intent for
 * that record. The fields hold what @Before fills, and @After stops the server.
 */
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
        server = ServedScreens.startServer("mine_welfare/expenses");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper starts the list from `from`, so the intent is read from that activity's
        // shadow.
        ExpensesRecordHelper.INSTANCE.toExpensesRecordActivity(false, from);
        screen = ServedScreens.open(shadowOf(from).getNextStartedActivity(), ExpensesRecordActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        // Three children means the day title row plus the two served records. Fewer means the
        // answer isn't bound yet.
        ServedScreens.await(() -> list.getChildCount() >= 3, () -> "the records");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rowsShowTheDayTitleAndEachRecord() throws Exception {
        // server.paths records each requested path, so this shows the rows came from the consume
        // record request.
        assertTrue(server.paths.contains("game/vip/coupon/v1/consume/record"));
        // A zero height would mean the list wasn't laid out, and the position check at the end
        // would mean nothing.
        assertTrue(list.getHeight() > 0);
        List<String> title = ServedScreens.shownTexts(list.getChildAt(0));
        // The title row must hold exactly one text; its wording isn't checked.
        assertEquals(1, title.size());
        List<String> paid = ServedScreens.shownTexts(list.getChildAt(1));
        // The paid record shows a minus amount and the experience gained, and the refunded one
        // below shows a plus amount and the refunded label. Each list's toString is the failure
        // message.
        assertTrue(paid.toString(), paid.contains("Gold pack") && paid.contains("-¥6.00") && paid.contains("+6 EXP"));
        List<String> refunded = ServedScreens.shownTexts(list.getChildAt(2));
        assertTrue(refunded.toString(), refunded.contains("Gem bag") && refunded.contains("+¥3.00")
                && refunded.contains(screen.getString(R.string.refunded)));
        // The refunded row starts at or below the paid row's bottom, so the two don't overlap.
        assertTrue(list.getChildAt(2).getTop() >= list.getChildAt(1).getBottom());
    }

    @Test
    public void tappingARecordOfASignedInUserOpensItsDetails() throws Exception {
        // The test's case is a signed-in user, so the login state is saved before the click.
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        View refunded = list.getChildAt(2);
        refunded.performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity after the
        // wait still returns it.
        ServedScreens.await(() -> shadowOf(screen).peekNextStartedActivity() != null, () -> "the details page");

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpensesRecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The record's id is matched in the extras' string form, so the check passes whichever key
        // holds it.
        assertTrue(details.getExtras().toString(), details.getExtras().toString().contains("REFUND-2"));
    }
}
