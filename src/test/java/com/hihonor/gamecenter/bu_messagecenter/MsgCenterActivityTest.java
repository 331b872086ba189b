/*
 * Opens the message centre against the 'mine_welfare/msgcenter' answers and runs one pass through
 * layout and navigation. It waits for the title, the tab and both message texts, then checks by
 * screen position that the tabs lie under the toolbar and the first message lies under the tabs.
 * It taps the second tab and polls until the pager reaches page 1 and shows its message, then taps
 * the back arrow. The fixed 360x760 dp qualifier gives every run the same screen size, so the
 * position checks and taps land on the same places.
 */
package com.hihonor.gamecenter.bu_messagecenter;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The message centre, opened through its route "/bu_messagecenter/MsgCenterActivity", with the server's two tabs and
 * two messages: title bar, tabs, then the tab's messages; a tap on the second tab shows its messages, and back leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class MsgCenterActivityTest {

    @Test
    public void eachTabShowsItsMessagesUnderTheTitleBar() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/msgcenter");
        try {
            MsgCenterActivity screen = ServedScreens.openRoute("/bu_messagecenter/MsgCenterActivity", MsgCenterActivity.class);
            View window = screen.getWindow().getDecorView();
            // All four texts must be on screen before any view is searched, so the first message's
            // view exists when it is looked up.
            ServedScreens.awaitTexts(window, "Messages", "Game news", "Season pass is here", "Maintenance tonight");
            HwSubTabWidget tabs = screen.findViewById(R.id.indicator_container);
            ArrayList<View> firstTitle = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views by their text. The first match is taken as the
            // first message's view.
            window.findViewsWithText(firstTitle, "Season pass is here", View.FIND_VIEWS_WITH_TEXT);
            assertTrue("tabs under the title bar", ServedScreens.liesBelow(tabs, screen.findViewById(R.id.rl_toolbar)));
            assertTrue("the first message under the tabs", ServedScreens.liesBelow(firstTitle.get(0), tabs));

            ServedScreens.tapDrawn(window, tabs.getSubTabViewAt(1));
            HwViewPager pager = screen.findViewById(R.id.view_pager);
            // Each poll draws a frame before reading the pager, so the newly selected page can lay
            // out between checks.
            ServedScreens.await(() -> {
                ServedScreens.drawFrame(window);
                return pager.getCurrentItem() == 1 && ServedScreens.shownTexts(window).contains("Maintenance tonight");
            }, () -> "the second tab shows " + ServedScreens.shownTexts(window));
            assertTrue(ServedScreens.shownTexts(window).contains("Season pass is here"));

            ServedScreens.tap(window, screen.findViewById(R.id.ivLeft));
            // isFinishing is read right after the tap, so the back arrow has to call finish() at
            // once, not from a later post.
            assertTrue("back leaves the screen", screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
