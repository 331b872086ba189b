/*
 * Reaches the order state page by opening, signing and confirming a commitment letter with the
 * letter test's helpers. It builds the page from the intent that signAndConfirm returns. It checks
 * the success texts and the id A100 set on the letter's route, then checks that Confirm finishes
 * the page.
 */
package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The refund order state, opened by the commitment letter once the server took its signature. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class RefundOrderStateActivityTest {

    @Test
    public void theSignedLetterShowsItsApplicationAndConfirmCloses() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/refund_letter");
        try {
            RefundCommitmentLetterActivity letter = RefundCommitmentLetterActivityTest.openLetter();
            RefundOrderStateActivity screen = ServedScreens.open(
                RefundCommitmentLetterActivityTest.signAndConfirm(letter, server), RefundOrderStateActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Refund order state success", "Refund order state letter hint",
                "Refund order number info: ", "A100", "Confirm");

            ServedScreens.tap(window, "Confirm");
            // No wait is used, so the tap must finish the page straight away.
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
