/*
 * Checks that CommunityNavHelper.toCommunityReportActivity opens the report page, and that the
 * page fills in and sends the report request. Both tests start from a plain host activity, take
 * the intent it recorded, and launch the report activity from it. The second test waits for the
 * served reasons and taps two radios and the note box. It types a note and taps Submit, then waits
 * until the server has seen the create-report path. Finally it reads the reason id and note back
 * from the same ReportReq object it handed to the navigation.
 */
package com.hihonor.bu_community.forum.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_net.request.ReportReq;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Reporting a post: CommunityNavHelper.toCommunityReportActivity routes to it with the report request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityReportActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void reportNavigationOpensTheReportPage() {
        // The helper needs an Activity to start from, and the started intent is recorded on that
        // activity's shadow, which the next steps read.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReportReq req = new ReportReq();
        // Only a post id is set, which is enough for the page to open and show its reason list.
        req.setPostId("1001");
        CommunityNavHelper.INSTANCE.toCommunityReportActivity(from, req);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CommunityReportActivity.class.getName(), next.getComponent().getClassName());

        CommunityReportActivity activity = Robolectric.buildActivity(CommunityReportActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.report_reason_list));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theReasonTappedLastAndANoteTypedAreSentBySubmit() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ReportReq req = new ReportReq();
            req.setPostId("1001");
            CommunityNavHelper.INSTANCE.toCommunityReportActivity(from, req);
            CommunityReportActivity activity = Robolectric.buildActivity(CommunityReportActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            View window = activity.getWindow().getDecorView();
            // The reason rows come from the server, so the taps below wait until both names are
            // shown.
            ServedScreens.awaitTexts(window, "Spam", "Abuse");

            // The list's children follow the served order, with Spam at index 0 and Abuse at index
            // 1.
            ViewGroup reasons = activity.findViewById(R.id.report_reason_list);
            ServedScreens.tap(window, reasons.getChildAt(0).findViewById(R.id.item_radio_button)); // Spam's radio, then Abuse's
            ServedScreens.tap(window, reasons.getChildAt(1).findViewById(R.id.item_radio_button));
            EditText note = activity.findViewById(R.id.supplementary_notes_edit);
            ServedScreens.tap(window, note);
            assertTrue(note.isFocused()); // the finger put the cursor in the note box
            // append puts the text into the field the tap focused, as a keyboard would.
            note.append("Insults in every reply");
            ServedScreens.tap(window, "Submit");
            // The second lambda builds the failure message from every path the server received.
            ServedScreens.await(() -> server.paths.contains("game/gamecommunity/v1/user/report/createreport"), () -> "sent " + server.paths);
            ServedScreens.awaitAnswers(activity);
            // The id 2 belongs to the second radio tapped, so the later tap replaced the earlier
            // one rather than both being kept.
            assertEquals(Long.valueOf(2), req.getReportReasonId()); // the request the page filled and sent
            // The typed note is read back from the request, so the page wrote into the object
            // passed to the navigation helper.
            assertEquals("Insults in every reply", req.getReason());
        } finally {
            server.stop();
        }
    }
}
