/*
 * Opens the entrance through its router path with one of two served folders. In one the
 * application is still being filled in; in the other its letter was rejected. The open helper
 * starts the server into the field that the @After method stops, and returns once the enter
 * request is recorded and the account text is non-empty. The first test reads the account details
 * and follows the continue button to the form. The second finds the rejection dialog and follows
 * its sign button to the letter. Both check that the server's application id is passed on as the
 * refundApplyId extra.
 */
package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The refund entrance, opened through its route, with the server's application of the signed-in account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class RefundEntranceActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private RefundEntranceActivity open(String folder) throws Exception {
        server = ServedScreens.startServer(folder);
        RefundEntranceActivity screen = ServedScreens.openRoute("/bu_mine/refund/RefundEntranceActivity", RefundEntranceActivity.class);
        // Both conditions are needed. The request can be recorded before its response is bound,
        // and the account text shows the bound response.
        ServedScreens.await(() -> server.paths.contains("game/refund/apply/enter")
                && ((TextView) screen.findViewById(R.id.tv_account)).length() > 0, () -> "the application");
        return screen;
    }

    private Intent nextPage() {
        // Pages are read from the application's shadow. Each call consumes one recorded start, so
        // a test calls it once per expected page.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anApplicationInProgressShowsTheAccountAndContinuesWithItsId() throws Exception {
        RefundEntranceActivity screen = open("mine_welfare/refund_continue");
        List<String> texts = ServedScreens.shownTexts(screen.getWindow().getDecorView());
        // Both the plain nickname and its masked form must appear. texts.toString() is the failure
        // message, so a mismatch lists what was shown.
        assertTrue(texts.toString(), texts.contains("138****0000") && texts.contains("Lin") && texts.contains("L*n")
                && texts.contains(screen.getString(R.string.refund_verified_adult)));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Account", "Nickname", "Real-name verification", "Real name")));
        TextView confirm = screen.findViewById(R.id.confirm_btn);
        // For an application in progress, the button reads refund_write.
        assertEquals(screen.getString(R.string.refund_write), confirm.getText().toString());

        ServedScreens.tap(screen.getWindow().getDecorView(), confirm);
        Intent fill = nextPage();
        assertEquals(FillRefundInfoActivity.class.getName(), fill.getComponent().getClassName());
        // APPLY-7 comes from the refund_continue data, so the form opens on the same application.
        assertEquals("APPLY-7", fill.getStringExtra("refundApplyId"));
    }

    @Test
    public void aRejectedLetterAsksToSignAgainAndOpensTheLetterWithItsId() throws Exception {
        RefundEntranceActivity screen = open("mine_welfare/refund_rejected");
        // The rejection dialog is a DialogFragment found under the tag RefundEntranceActivity, and
        // getDialog gives its window's views.
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RefundEntranceActivity")).getDialog();
        // button2 carries the refund_go_sign label in this dialog.
        TextView sign = dialog.findViewById(R.id.button2);
        assertEquals(screen.getString(R.string.refund_go_sign), sign.getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_only_title_tv)).length() > 0);

        // performClick is used because the dialog has its own window, separate from the screen's
        // decor view that tap is given elsewhere.
        sign.performClick();
        Intent letter = nextPage();
        assertEquals(RefundCommitmentLetterActivity.class.getName(), letter.getComponent().getClassName());
        // APPLY-9 comes from the refund_rejected data.
        assertEquals("APPLY-9", letter.getStringExtra("refundApplyId"));
    }
}
