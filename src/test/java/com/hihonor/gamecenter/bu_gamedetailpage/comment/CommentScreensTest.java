/*
 * Drives the comment screens against a local server that is started from the game_detail resources
 * before each test and stopped after it. Each test creates a plain Activity with from() to launch
 * from and calls the screen's companion start method. It then opens the Intent that call recorded
 * and waits for the expected texts. Finally it acts as a user by typing, tapping or sliding.
 * Success is checked through the request paths in server.paths and, for screens that close after
 * sending, through isFinishing().
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail page's comment screens, the server stand-in answering: writing a comment, a comment's replies and reporting a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class CommentScreensTest {
    /**
     * Replaced before every test; its paths list is what the assertions read to learn which
     * requests the screens made.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = ServedScreens.startServer("game_detail");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A bare activity that is set up but never shown; launching from it lets
     * shadowOf(from).getNextStartedActivity() return the Intent each start method issued.
     */
    private static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void postCommentSheetPublishesTheComment() throws Exception {
        ServedScreens.installAndTell("com.example.game", 1);
        Activity from = from();
        PostCommentBottomSheetActivity.Companion.start(from, null, null, "Example Game", "com.example.game",
                7, 1, "1.0", 5, null, null, null, null, null, 0);
        PostCommentBottomSheetActivity sheet = ServedScreens.open(shadowOf(from).getNextStartedActivity(),
                PostCommentBottomSheetActivity.class);
        View window = sheet.getWindow().getDecorView();
        // Typing waits for these texts, so the description field is set only after the sheet has
        // inflated and shown its title, publish button and star description.
        ServedScreens.awaitTexts(window, sheet.getString(R.string.zy_app_publish_comment), sheet.getString(R.string.publish),
                "App comment star level desc 5");

        ((TextView) sheet.findViewById(R.id.question_des)).setText("Bright and quick.");
        ServedScreens.tap(window, sheet.getString(R.string.publish));
        // The sheet finishing is taken as the sign that publishing succeeded; only then is the
        // commit request looked up among the recorded paths.
        ServedScreens.await(sheet::isFinishing, () -> "not published, asked " + server.paths);
        assertTrue(server.paths.contains("game/userapi/v1/comment/commit"));
    }

    @Test
    public void postCommentSheetsStarsTellTheScorePromptOnceSlidToNone() throws Exception {
        Activity from = from();
        PostCommentBottomSheetActivity.Companion.start(from, null, null, "Example Game", "com.example.game",
                7, 1, "1.0", 5, null, null, null, null, null, 0);
        PostCommentBottomSheetActivity sheet = ServedScreens.open(shadowOf(from).getNextStartedActivity(),
                PostCommentBottomSheetActivity.class);
        View window = sheet.getWindow().getDecorView();
        ServedScreens.awaitTexts(window, "App comment star level desc 5");

        // the finger slides from the first star off the row's left edge: no star is left
        View stars = sheet.findViewById(R.id.star_score_view);
        // The row's window position fixes the touch line at its vertical middle.
        int[] at = new int[2];
        stars.getLocationInWindow(at);
        float y = at[1] + stars.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // All three events share downTime now and are 50 ms apart. The press lands 1 px inside the
        // row's left edge, and the move and release land 20 px outside it. For a row at x = 40 px,
        // the press is at 41 and the release at 20.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] - 20, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] - 20, y, 0));
        // Sliding off the left edge leaves no star, so the score prompt replaces the star
        // description.
        ServedScreens.awaitTexts(window, sheet.getString(R.string.let_s_score_now));
        // the stars tell a screen reader the same prompt, not the score given before
        assertEquals(sheet.getString(R.string.let_s_score_now), String.valueOf(stars.getContentDescription()));
    }

    @Test
    public void repliesScreenListsTheRepliesAndSendsOne() throws Exception {
        ServedScreens.installAndTell("com.example.game", 1);
        Activity from = from();
        // Only the id and content are set; the content is one of the texts the replies screen must
        // then show.
        CommentBean comment = new CommentBean();
        comment.setCommentId(3);
        comment.setContent("Smooth controls and bright levels.");
        NewReplyCommentActivity.Companion.start(from, comment, 0L, false, null, "Example Game", "A space runner",
                "com.example.game", 7, 1, "1.0", false, null, null, null, null, null, false, 0);
        NewReplyCommentActivity replies = ServedScreens.open(shadowOf(from).getNextStartedActivity(), NewReplyCommentActivity.class);
        View window = replies.getWindow().getDecorView();
        // the game's row, the comment replied to, the replies' count over them, and the replies
        ServedScreens.awaitTexts(window, "Example Game", "A space runner", "Smooth controls and bright levels.",
                replies.getString(R.string.all_reply) + "（2）", "Agreed, the controls feel great.", "Level two is my favourite.");

        ((TextView) replies.findViewById(R.id.reply_comment_et_replyContent)).setText("Same here.");
        // After typing into the reply field, the send icon is tapped by its view, and the wait
        // passes once the reply insert request reaches the server.
        ServedScreens.tap(window, replies.findViewById(R.id.reply_comment_iv_postReply));
        ServedScreens.await(() -> server.paths.contains("game/userapi/v2/comment/child/insert"),
                () -> "no reply sent, asked " + server.paths);
        ServedScreens.awaitAnswers(replies);
    }

    /**
     * This qualifier overrides the class's for this test alone, raising the height to 780dp.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void reportScreenSendsTheCheckedReason() throws Exception {
        Activity from = from();
        CommentBean comment = new CommentBean();
        comment.setCommentId(3);
        CommentReportActivity.Companion.startAct(from, comment, "com.example.game");
        CommentReportActivity report = ServedScreens.open(shadowOf(from).getNextStartedActivity(), CommentReportActivity.class);
        View window = report.getWindow().getDecorView();
        // The reasons come from the string array resource, so the test follows its entries rather
        // than fixed texts.
        String[] reasons = report.getResources().getStringArray(R.array.comment_feed_reason_array);
        // each of the five reasons gets a row of its own
        ServedScreens.awaitTexts(window, reasons);

        // Checks the second reason before sending.
        ServedScreens.tap(window, reasons[1]);
        ArrayList<View> send = new ArrayList<>();
        // The send control is found by a content description equal to the title_report string, and
        // the first match is tapped.
        window.findViewsWithText(send, report.getString(R.string.title_report), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ServedScreens.tap(window, send.get(0));
        // As with the comment sheet, finishing is the sign of success, and only then is the report
        // insert path asserted.
        ServedScreens.await(report::isFinishing, () -> "not reported, asked " + server.paths);
        assertTrue(server.paths.contains("game/userapi/v1/comment/report/insert"));
    }
}
