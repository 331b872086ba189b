/*
 * Runs the vip exclusive gift screen on a 360 by 760 dp screen against a local server serving the
 * mine_welfare/vip data. ServedScreens starts the server, opens the route and waits for the gift
 * texts. The test then checks that a grade row's title and its More link do not overlap on screen,
 * and that tapping More starts the grade list with selectGrade 1. The finally block stops the
 * server even when an assert fails.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The vip exclusive gifts screen, opened through its route "/bu_welfware/ExclusiveGiftActivity", with the server's gifts of two grades. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class ExclusiveGiftActivityTest {

    @Test
    public void eachGradesRowShowsItsGiftsAndItsMoreLinkOpensTheGradesList() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/vip");
        try {
            ExclusiveGiftActivity screen = ServedScreens.openRoute("/bu_welfware/ExclusiveGiftActivity", ExclusiveGiftActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Copper pack", "Copper boots", "Silver pack", "Silver boots", "More");
            // The title and More are looked up inside the row showing Copper pack, so views with
            // the same ids in other rows are not mixed in.
            View row = ServedScreens.rowShowing(screen.findViewById(R.id.recyclerView), "Copper pack");
            TextView grade = row.findViewById(R.id.tv_title);
            Rect gradeShown = new Rect();
            Rect moreShown = new Rect();
            // getGlobalVisibleRect returns false for a view with no visible area, so this also
            // requires both views to be on screen before their rects are compared.
            assertTrue(grade.length() > 0 && grade.getGlobalVisibleRect(gradeShown) && row.findViewById(R.id.tv_more).getGlobalVisibleRect(moreShown));
            assertFalse("the grade's name " + gradeShown + " clear of its More " + moreShown, Rect.intersects(gradeShown, moreShown));

            ServedScreens.tap(window, "More");
            Intent list = shadowOf(screen).getNextStartedActivity();
            assertEquals(VipGradeExclusiveGiftListActivity.class.getName(), list.getComponent().getClassName());
            // The default of 0 makes a missing extra fail, since 1 is expected.
            assertEquals(1, list.getIntExtra("selectGrade", 0));
        } finally {
            server.stop();
        }
    }
}
