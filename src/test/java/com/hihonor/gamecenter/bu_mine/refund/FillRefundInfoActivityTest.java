package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.testing.ServedScreen;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The refund form, opened by the entrance's "continue" with the application's id; the server holds the
 * guardian step's draft (name, ID card, phone, relation and two ID photos).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class FillRefundInfoActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theGuardianStepShowsTheDraftAndItsSubmitSavesItAndGoesOn() throws Exception {
        server = ServedScreen.startServer("mine_welfare/refund_continue");
        RefundEntranceActivity entrance = ServedScreen.openRoute("/bu_mine/refund/RefundEntranceActivity", RefundEntranceActivity.class);
        ServedScreen.waitFor("the application", () -> ServedScreen.texts(entrance).contains("138****0000"));
        entrance.findViewById(R.id.confirm_btn).performClick();
        FillRefundInfoActivity screen = ServedScreen.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), FillRefundInfoActivity.class);
        ServedScreen.waitFor("the draft", () -> server.paths.contains("game/refund/apply/get")
                && guardianStep(screen) != null && ServedScreen.texts(guardianStep(screen)).contains("Wang Fang"));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(3, false); // the user has gone through the steps before
        ServedScreen.waitFor("the guardian step", () -> guardianStep(screen).getLeft() == pager.getScrollX());

        View step = guardianStep(screen);
        List<String> texts = ServedScreen.texts(step);
        assertTrue(texts.toString(), texts.contains("11010119800101123X") && texts.contains("13800001111")
                && texts.contains(screen.getString(R.string.refund_registration_parent)));
        RecyclerView idPhotos = step.findViewById(R.id.rv_add_one);
        assertEquals(3, idPhotos.getChildCount()); // the two photos and the add tile

        step.findViewById(R.id.btn_submit).performClick();
        ServedScreen.waitFor("the next step", () -> pager.getCurrentItem() == 4);
        assertTrue(server.paths.contains("game/refund/apply/stash"));
    }

    private static View guardianStep(FillRefundInfoActivity screen) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FillGuardianInfoFragment) {
                return fragment.getView();
            }
        }
        return null;
    }
}
