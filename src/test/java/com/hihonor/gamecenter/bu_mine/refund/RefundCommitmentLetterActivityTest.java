package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The refund commitment letter screen, opened through its route "/bu_mine/refund/RefundCommitmentLetterActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class RefundCommitmentLetterActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_mine/refund/RefundCommitmentLetterActivity"), from, -1, null, null);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(RefundCommitmentLetterActivity.class.getName(), next.getComponent().getClassName());
        RefundCommitmentLetterActivity screen = Robolectric.buildActivity(RefundCommitmentLetterActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    /** The letter fills in the parent's name, ID, account and refund amount that the server gives, above its two pledges. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void letterShowsTheServersRefundDetails() throws Exception {
        LocalServer server = ServedScreens.startServer("server/string-placeholders");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Card card = GoRouterHelper.INSTANCE.build("/bu_mine/refund/RefundCommitmentLetterActivity");
            card.S("refundApplyId", "A100"); // as the refund entrance opens it, to confirm the letter
            card.N("isLookCommitmentLetter", false);
            GoRouterHelper.INSTANCE.safeGoCard(card, from, -1, null, null);
            RefundCommitmentLetterActivity screen = Robolectric.buildActivity(RefundCommitmentLetterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

            assertEquals("Refund letter parent name: Li Ming",
                    ServedScreens.waitForText(screen, null, R.id.refund_info_parent_name).getText().toString());
            assertEquals("Refund letter id card: 110101198001010011", text(screen, R.id.refund_info_id_card));
            assertEquals("Refund letter acceptance account: li.ming@example.com", text(screen, R.id.refund_info_acceptance_account));
            assertEquals("Refund letter money: 68.00", text(screen, R.id.refund_info_money));
            assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_content_list)).getAdapter().getItemCount());
            assertTrue(server.paths.contains("game/refund/user/commitment/show"));
        } finally {
            server.stop();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
