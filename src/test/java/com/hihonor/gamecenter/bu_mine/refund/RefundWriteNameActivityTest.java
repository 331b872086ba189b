/*
 * Tests the signature pad and provides writeName and openFromLetter, which the letter tests reuse.
 * openFromLetter reaches the pad from the letter's sign hint and builds it from the intent started
 * for a result. writeName sends one three-event touch stroke through the pad's window. The test
 * checks that after Clear, Save only shows a tip and the pad stays open. It then checks that Save
 * after a stroke finishes with RESULT_OK and a non-empty image byte array.
 */
package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The signature pad, opened from the commitment letter's pad (the server's letter with its two pledges). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class RefundWriteNameActivityTest {

    /** A finger writes a stroke across the pad. */
    static void writeName(RefundWriteNameActivity pad) {
        View window = pad.getWindow().getDecorView();
        View board = pad.findViewById(R.id.write_name_view);
        // The board's position in the window is needed because the events are dispatched to the
        // decor view, whose coordinates are relative to the window.
        int[] at = new int[2];
        board.getLocationInWindow(at);
        // The stroke runs at half height from a quarter to three quarters of the width, rising 40
        // px in the middle, so it stays on the board. For a 320 px board at x offset 20, it runs
        // from 100 through 180 to 260.
        float y = at[1] + board.getHeight() / 2f;
        // Down, move and up share one down time, so they form a single gesture, with event times
        // 50 ms apart.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + board.getWidth() / 4f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] + board.getWidth() / 2f, y - 40, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + board.getWidth() * 3 / 4f, y, 0));
    }

    /** The pad the letter opens for its signature. */
    static RefundWriteNameActivity openFromLetter(RefundCommitmentLetterActivity letter) throws InterruptedException {
        View window = letter.getWindow().getDecorView();
        ServedScreens.awaitTexts(window, "Refund letter parent name: Li Ming", "I am the guardian of the minor.");
        letter.<androidx.core.widget.NestedScrollView>findViewById(R.id.scrollView).fullScroll(View.FOCUS_DOWN); // the user scrolls to the signature
        ServedScreens.tap(window, "Tap to sign");
        // The letter starts the pad for a result, so the intent comes from the for-result record,
        // and the pad is built and set up from it by hand.
        return Robolectric.buildActivity(RefundWriteNameActivity.class, shadowOf(letter).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void clearEmptiesThePadAndSaveReturnsTheWrittenName() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/refund_letter");
        try {
            RefundWriteNameActivity pad = openFromLetter(RefundCommitmentLetterActivityTest.openLetter());
            View window = pad.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Clear", "Save");

            writeName(pad);
            // Clear comes after a stroke, so the following Save shows whether the stroke was
            // really erased.
            ServedScreens.tap(window, "Clear");
            ServedScreens.tap(window, "Save");
            // With an empty pad, Save shows only the refund_write_name_tips toast and leaves the
            // pad open.
            assertEquals(pad.getString(R.string.refund_write_name_tips), ShadowToast.getTextOfLatestToast());
            assertFalse(pad.isFinishing());

            writeName(pad);
            ServedScreens.tap(window, "Save");
            ServedScreens.await(pad::isFinishing, () -> "the saved name");
            assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
            // The saved signature comes back as bytes under INTENT_RESULT_IMAGE. Only a length
            // above zero is checked, not the image itself.
            assertTrue(shadowOf(pad).getResultIntent().getByteArrayExtra(RefundWriteNameActivity.INTENT_RESULT_IMAGE).length > 0);
        } finally {
            server.stop();
        }
    }
}
