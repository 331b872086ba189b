/*
 * Walks from the refund entrance to the form using the mine_welfare/refund_continue folder. It
 * then moves the form's pager to the guardian step and checks that the step is filled from the
 * fetched draft. The server field is assigned inside the test and stopped by the @After method, so
 * the test must start a server before any step can fail. Submitting the step must advance the
 * pager by one page and send the stash request.
 */
package com.hihonor.gamecenter.bu_mine.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.testing.ServedScreens;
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
    /**
     * Set by the test itself. stopServer dereferences it, so a test that never assigns it fails in
     * teardown.
     */
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theGuardianStepShowsTheDraftAndItsSubmitSavesItAndGoesOn() throws Exception {
        server = ServedScreens.startServer("mine_welfare/refund_continue");
        RefundEntranceActivity entrance = ServedScreens.openRoute("/bu_mine/refund/RefundEntranceActivity", RefundEntranceActivity.class);
        // Confirm is clicked only after the masked account appears, so the entrance has its loaded
        // application when it starts the form.
        ServedScreens.await(() -> ServedScreens.shownTexts(entrance.getWindow().getDecorView()).contains("138****0000"), () -> "the application");
        entrance.findViewById(R.id.confirm_btn).performClick();
        FillRefundInfoActivity screen = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), FillRefundInfoActivity.class);
        // server.paths records requested paths. Waiting for the draft request keeps the pager jump
        // from racing the draft load.
        ServedScreens.await(() -> server.paths.contains("game/refund/apply/get"), () -> "the draft");
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The test treats page 3 as the guardian step. Passing false switches pages without
        // animation, so the fragment is created without waiting for a scroll.
        pager.setCurrentItem(3, false); // the user has gone through the steps before
        // guardianStep is checked for null first because the fragment and its view may not exist
        // yet. Waiting for the guardian's name shows the draft has been bound.
        ServedScreens.await(() -> guardianStep(screen) != null && ServedScreens.shownTexts(guardianStep(screen)).contains("Wang Fang"),
                () -> "the guardian step with the draft");

        View step = guardianStep(screen);
        List<String> texts = ServedScreens.shownTexts(step);
        // The ID card, phone and parent relation string must all be shown. texts.toString() is the
        // failure message, so a mismatch lists what was on screen.
        assertTrue(texts.toString(), texts.contains("11010119800101123X") && texts.contains("13800001111")
                && texts.contains(screen.getString(R.string.refund_registration_parent)));
        RecyclerView idPhotos = step.findViewById(R.id.rv_add_one);
        assertEquals(3, idPhotos.getChildCount()); // the two photos and the add tile

        step.findViewById(R.id.btn_submit).performClick();
        // Page 4 follows the guardian step. Reaching it, together with the stash path being
        // recorded, shows that submit accepted the draft and saved it.
        ServedScreens.await(() -> pager.getCurrentItem() == 4, () -> "the next step");
        assertTrue(server.paths.contains("game/refund/apply/stash"));
    }

    /**
     * Searches the activity's fragment manager and returns the view of the first
     * FillGuardianInfoFragment. It returns null when no such fragment exists yet, and getView can
     * also be null before the fragment's view is created.
     */
    private static View guardianStep(FillRefundInfoActivity screen) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FillGuardianInfoFragment) {
                return fragment.getView();
            }
        }
        return null;
    }
}
