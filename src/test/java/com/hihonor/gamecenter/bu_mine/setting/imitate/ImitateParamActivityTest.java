/*
 * Follows the imitate row of the game service control page. A click must start
 * ImitateParamActivity for a result, and the captured intent builds that screen with this app set
 * as its caller. The test then checks that the screen stays open, that the imitate switch row's
 * title shows the imitate title string, and that the scan button is shown.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The imitate settings, opened for a result from the game-service page's imitate row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ImitateParamActivityTest {

    @Test
    public void gameServicePageOpensTheImitateSettings() {
        GameServiceControlActivity from = Robolectric.buildActivity(GameServiceControlActivity.class).setup().get();
        from.findViewById(R.id.rl_imitate).performClick();
        // Only activities started for a result are recorded here. If the row started the screen
        // some other way, nothing would come back and reading .intent would fail.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ImitateParamActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ImitateParamActivity> controller = Robolectric.buildActivity(ImitateParamActivity.class, intent);
        shadowOf(controller.get()).setCallingPackage("com.hihonor.gamecenter"); // started for a result by this app
        ImitateParamActivity screen = controller.setup().get();

        assertFalse(screen.isFinishing());
        // The title id is searched only under ly_imitate_switch, so this checks that row's own
        // title.
        View imitateSwitch = screen.findViewById(R.id.ly_imitate_switch);
        assertEquals(screen.getString(R.string.text_setting_imitate_title),
                ((TextView) imitateSwitch.findViewById(R.id.hwlistpattern_title)).getText().toString());
        // isShown needs the button and every ancestor to be visible.
        assertTrue(screen.findViewById(R.id.btn_scan_qr_code).isShown());
    }
}
