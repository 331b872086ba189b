/*
 * Builds the game mode dialog fragment with mode 201 and a cancel listener, shows it from a
 * FragmentActivity, and idles the main looper so the show transaction runs and the dialog exists.
 * It then expects the game-mode box to be checked and the balanced box to be clear. After a click
 * on the balanced box, the listener must have received 202.
 */
package com.hihonor.gamecenter.bu_game_space.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.gamecenter.bu_game_space.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game mode dialog, built from its builder as a caller shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GameModeChangeDialogFragmentTest {

    @Test
    public void builtDialogShowsTheGivenModeAndHandsOnTheChosenOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, because the lambda can only change the contents of an effectively
        // final variable. It starts at 0, so an unchanged value shows the listener never ran.
        int[] chosen = {0};
        GameModeChangeDialogFragment fragment = new GameModeChangeDialogFragment.Builder()
                .setMode(201)
                .setOnCancelListener(mode -> chosen[0] = mode)
                .build();
        fragment.show(host);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = fragment.getDialog();
        CheckBox gameMode = dialog.findViewById(R.id.dialog_game_mode_checked);
        CheckBox balanced = dialog.findViewById(R.id.dialog_balanced_mode_checked);
        assertTrue(gameMode.isChecked());
        assertFalse(balanced.isChecked());

        balanced.performClick();
        assertEquals(202, chosen[0]);
    }
}
