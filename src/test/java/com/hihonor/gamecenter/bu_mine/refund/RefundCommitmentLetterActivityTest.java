/*
 * Tests the commitment letter and supplies openLetter, sign and signAndConfirm, which the pad and
 * order-state tests reuse. Together they form a chain: open through the router, tick the pledges,
 * draw on the pad, pass its result back, then confirm. Each activity is built by hand from the
 * intent the previous step recorded. Results are handed over with receiveResult. The tests use the
 * mine_welfare/refund_letter folder, and the helpers take the running server so they can wait on
 * its recorded paths.
 */
package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The refund commitment letter, opened through its route "/bu_mine/refund/RefundCommitmentLetterActivity" to confirm application A100. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class RefundCommitmentLetterActivityTest {

    /** Opens the letter as the refund entrance does, to confirm it. */
    static RefundCommitmentLetterActivity openLetter() {
        // The router call is given this host, and the letter's intent is read back from the host's
        // shadow. That intent carries the refundApplyId and isLookCommitmentLetter extras put on
        // the card.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Card card = GoRouterHelper.INSTANCE.build("/bu_mine/refund/RefundCommitmentLetterActivity");
        card.putString("refundApplyId", "A100");
        card.putBoolean("isLookCommitmentLetter", false);
        GoRouterHelper.INSTANCE.safeGoCard(card, from, -1, null, null);
        return Robolectric.buildActivity(RefundCommitmentLetterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Ticks each pledge and signs the letter on the pad, until the signature is uploaded. */
    static void sign(RefundCommitmentLetterActivity letter, LocalServer server) throws Exception {
        View window = letter.getWindow().getDecorView();
        ServedScreens.awaitTexts(window, "I am the guardian of the minor.", "The payments were made without my consent.");
        RecyclerView pledges = letter.findViewById(R.id.rv_content_list);
        // Only rows that are attached children are ticked. This works because both served pledges
        // are laid out at once on the 760dp-high screen.
        for (int i = 0; i < pledges.getChildCount(); i++) {
            ServedScreens.tap(window, pledges.getChildAt(i).findViewById(R.id.cb_agree));
        }
        RefundWriteNameActivity pad = RefundWriteNameActivityTest.openFromLetter(letter);
        RefundWriteNameActivityTest.writeName(pad);
        ServedScreens.tap(pad.getWindow().getDecorView(), "Save");
        // isFinishing becomes true once the pad has saved and finished, so its result code and
        // result intent are set by the next line.
        ServedScreens.await(pad::isFinishing, () -> "the saved name");
        // The pad's result is passed to the letter by hand through receiveResult, paired with the
        // pad's own starting intent.
        shadowOf(letter).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        // The hint leaving view means the letter holds the uploaded signature. The failure message
        // lists the requested paths to show which request never came.
        ServedScreens.await(() -> letter.findViewById(R.id.refund_letter_signature_hint).getVisibility() != View.VISIBLE,
            () -> "the uploaded signature, asked " + server.paths);
    }

    /** Ticks each pledge and the letter, signs it on the pad and confirms: the page the letter then opens. */
    static Intent signAndConfirm(RefundCommitmentLetterActivity letter, LocalServer server) throws Exception {
        sign(letter, server);
        View window = letter.getWindow().getDecorView();

        // The letter's own agreement box is ticked after the pledges and before Confirm.
        ServedScreens.tap(window, letter.getBinding().cbAgree);
        ServedScreens.tap(window, "Confirm");
        // The sign request must be recorded before the next page is searched for.
        ServedScreens.await(() -> server.paths.contains("game/refund/user/commitment/sign"), () -> "the sign request");
        Intent[] next = new Intent[1];
        // Each poll takes the next recorded start from the application's shadow. A
        // RefundWriteNameActivity start is skipped and polling continues until another page
        // appears. Its intent is kept in the one-slot array so the lambda can set it.
        ServedScreens.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && !started.getComponent().getClassName().equals(RefundWriteNameActivity.class.getName())) {
                next[0] = started; // the pad was started before, for its result
            }
            return next[0] != null;
        }, () -> "the next page");
        return next[0];
    }

    /** The letter fills in the parent's name, ID, account and refund amount that the server gives, above its two pledges. */
    @Test
    public void letterShowsTheServersRefundDetailsAndIsSignedAndSent() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/refund_letter");
        try {
            RefundCommitmentLetterActivity screen = openLetter();
            ServedScreens.awaitTexts(screen.getWindow().getDecorView(), "Refund letter parent name: Li Ming",
                "Refund letter id card: 110101198001010011", "Refund letter acceptance account: li.ming@example.com",
                "Refund letter money: 68.00");
            // The served letter has exactly two pledges, and sign ticks each of them.
            assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_content_list)).getAdapter().getItemCount());

            Intent state = signAndConfirm(screen, server);
            assertEquals(RefundOrderStateActivity.class.getName(), state.getComponent().getClassName());
            assertEquals("A100", state.getStringExtra("refundApplyId"));
            // After starting the order state page, the letter must also be finishing.
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** Signed, then signed again: while the new signature is still uploading, confirming sends no signature, not the first one. */
    @Test
    public void aSignatureDrawnAgainIsNotConfirmedWithTheFirstOne() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/refund_letter");
        // Becomes true only after the second result has been delivered. The finally block then
        // knows a second upload was started and waits for it.
        boolean[] redrawn = {false};
        try {
            RefundCommitmentLetterActivity letter = openLetter();
            sign(letter, server);
            View window = letter.getWindow().getDecorView();

            // With the upload path added to held, the new signature's upload is still pending when
            // Confirm is tapped.
            server.held.add("game/media/refund/material/v2/upload"); // the new signature is on its way
            // Tapping the signature area again opens the pad for a second result.
            ServedScreens.tap(window, letter.findViewById(R.id.letter_signature_write));
            RefundWriteNameActivity again = Robolectric.buildActivity(RefundWriteNameActivity.class,
                shadowOf(letter).getNextStartedActivityForResult().intent).setup().get();
            RefundWriteNameActivityTest.writeName(again);
            ServedScreens.tap(again.getWindow().getDecorView(), "Save");
            ServedScreens.await(again::isFinishing, () -> "the name saved again");
            shadowOf(letter).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
            redrawn[0] = true;
            ServedScreens.tap(window, letter.getBinding().cbAgree);
            ServedScreens.tap(window, "Confirm");
            // "Tap to sign" showing again means the first signature was dropped once the new
            // drawing arrived.
            ServedScreens.awaitTexts(window, "Tap to sign");
            // Confirm must not have sent the sign request at all while the new upload is pending.
            assertFalse(server.paths.contains("game/refund/user/commitment/sign"));
        } finally {
            // Clearing held lets the pending upload go out before the server stops.
            server.held.clear();
            if (redrawn[0]) {
                // Two upload paths means the first signature and the redraw. Waiting for both
                // keeps server.stop from cutting off the letter's second request.
                ServedScreens.await(() -> server.paths.stream().filter(p -> p.endsWith("/upload")).count() == 2, () -> "the second upload unanswered");
            }
            server.stop();
        }
    }
}
