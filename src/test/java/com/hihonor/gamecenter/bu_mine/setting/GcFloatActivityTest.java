/*
 * Tests for the floating-layer screen. The first checks that an explicit intent from a plain host
 * opens it with its content shown. With a local server, confirming the close dialog must turn the
 * activity switch off both in the stored preference and on screen. With no active network, a tap
 * must leave the switch off in both places. Two helpers open the screen from a host's recorded
 * intent and read a view's checked state.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.fragment.app.DialogFragment;

import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper;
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

/** The settings page's floating-layer entry (go2gcFloat). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GcFloatActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, GcFloatActivity.class);
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GcFloatActivity.class.getName(), next.getComponent().getClassName());
        GcFloatActivity screen = Robolectric.buildActivity(GcFloatActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    @Test
    public void confirmingTheCloseDialogShowsTheActivitySwitchOff() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/notify");
        try {
            GcFloatActivity screen = open();
            // Waits for the screen's first requests to be answered so the switch shows the served
            // state, which is on.
            ServedScreens.awaitAnswers(screen);
            assertTrue(checked(screen, R.id.setting_activity_dialog_switch));

            // The tap does not flip the switch directly; it raises a close dialog registered under
            // the activity's name.
            ServedScreens.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.setting_activity_dialog_switch));
            DialogFragment close = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GcFloatActivity");
            ServedScreens.tap(close.getDialog().getWindow().getDecorView(), "Confirm");
            ServedScreens.awaitAnswers(screen); // the switch update's answer, before the server stops
            // Both the stored preference and the switch must be off after the confirm.
            assertFalse(GcSPHelper.INSTANCE.getActivityDialogSwitch());
            assertFalse(checked(screen, R.id.setting_activity_dialog_switch));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutNetworkATapLeavesTheActivitySwitchOff() throws Exception {
        // The stored value starts off, so any change after the tap would come from the tap itself.
        GcSPHelper.INSTANCE.setActivityDialogSwitch(false);
        // A null active network makes the connectivity manager report no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GcFloatActivity screen = open();
        assertFalse(checked(screen, R.id.setting_activity_dialog_switch));

        ServedScreens.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.setting_activity_dialog_switch));
        // Without a network the tap must not turn the switch on, neither on screen nor in storage.
        assertFalse(checked(screen, R.id.setting_activity_dialog_switch));
        assertFalse(GcSPHelper.INSTANCE.getActivityDialogSwitch());
        // Waits for anything still pending from the tap before the test ends.
        ServedScreens.awaitAnswers(screen);
    }

    /**
     * Builds the screen the way a caller would: a host starts an explicit intent, and the recorded
     * intent is opened through ServedScreens.
     */
    private static GcFloatActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        from.startActivity(new Intent(from, GcFloatActivity.class));
        return ServedScreens.open(shadowOf(from).getNextStartedActivity(), GcFloatActivity.class);
    }

    private static boolean checked(GcFloatActivity screen, int id) {
        // The cast throws ClassCastException if the id names a view that is not Checkable.
        return ((Checkable) screen.findViewById(id)).isChecked();
    }
}
