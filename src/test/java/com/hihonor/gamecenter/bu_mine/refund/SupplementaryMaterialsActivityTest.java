/*
 * Robolectric tests that start a local server for the refund data, open the refund entrance by its
 * route, and wait until the account text is filled and the entrance's dialog fragment exists. They
 * then tap the dialog's second button to reach the supplementary materials screen. The first test
 * checks that screen's texts and that Cancel finishes it. The second checks that an over-long
 * paste is cut to the limit and that the counter reports it. Both tests repeat the same opening
 * steps and stop the server in their finally blocks, so a failed assertion still releases it.
 */
package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The supplementary materials page, opened from the refund entrance's dialog for an application under review that may take more. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class SupplementaryMaterialsActivityTest {

    @Test
    public void thePageShowsItsTitlesAndButtonsAndCancelLeavesIt() throws Exception {
        // The server starts before the entrance opens so the entrance's requests have answers to
        // load.
        LocalServer server = ServedScreens.startServer("mine_welfare/refund_supply");
        try {
            RefundEntranceActivity entrance = ServedScreens.openRoute("/bu_mine/refund/RefundEntranceActivity", RefundEntranceActivity.class);
            // Both conditions must hold before the cast below: the account text has arrived and a
            // fragment is registered under the tag "RefundEntranceActivity"; otherwise
            // findFragmentByTag would return null.
            ServedScreens.await(() -> ((TextView) entrance.findViewById(R.id.tv_account)).length() > 0
                && entrance.getSupportFragmentManager().findFragmentByTag("RefundEntranceActivity") != null, () -> "the application's dialog");
            DialogFragment dialog = (DialogFragment) entrance.getSupportFragmentManager().findFragmentByTag("RefundEntranceActivity");
            // A dialog's views live in the dialog's own window, so lookups and taps go through its
            // decor view rather than the activity's.
            View dialogWindow = dialog.getDialog().getWindow().getDecorView();
            TextView supply = dialogWindow.findViewById(R.id.button2);
            assertEquals("Refund supplementary materials", supply.getText().toString());
            ServedScreens.tap(dialogWindow, supply);

            // The tap only records the start intent in the application's shadow; the screen is
            // built here from that recorded intent.
            SupplementaryMaterialsActivity screen = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SupplementaryMaterialsActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Refund supplementary materials", "Describe the problem", "Cancel", "Submit");

            // Cancel calls finish on the screen, which makes isFinishing true at once, without
            // waiting for the activity to be destroyed.
            ServedScreens.tap(window, "Cancel");
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPastedTextPastTheLimitIsCutAndTheCounterShowsTheLimit() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/refund_supply");
        try {
            RefundEntranceActivity entrance = ServedScreens.openRoute("/bu_mine/refund/RefundEntranceActivity", RefundEntranceActivity.class);
            ServedScreens.await(() -> ((TextView) entrance.findViewById(R.id.tv_account)).length() > 0
                && entrance.getSupportFragmentManager().findFragmentByTag("RefundEntranceActivity") != null, () -> "the application's dialog");
            DialogFragment dialog = (DialogFragment) entrance.getSupportFragmentManager().findFragmentByTag("RefundEntranceActivity");
            View dialogWindow = dialog.getDialog().getWindow().getDecorView();
            ServedScreens.tap(dialogWindow, dialogWindow.findViewById(R.id.button2)); // "Refund supplementary materials"
            SupplementaryMaterialsActivity screen = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SupplementaryMaterialsActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Describe the problem");

            EditText question = screen.findViewById(R.id.et_input_question);
            // setText bypasses the keyboard, so the cut must come from the field or the screen
            // itself: 503 characters in, 500 kept, 3 dropped.
            question.setText("a".repeat(503)); // a paste of 503 characters
            assertEquals(500, question.length());
            // The counter shows the current length over the limit, here 500 of 500 after the cut.
            assertEquals("500/500", ((TextView) screen.findViewById(R.id.tv_limit)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
