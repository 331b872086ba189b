package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalrarix.router.model.Card;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.module.mine.account.HonorAccountForCommunity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A post's detail page, opened by its route with the post id, as the assembly cards do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PostDetailActivityTest {
    private static final String VOTE = "game/gamecommunity/v1/forum/topic/vote";

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensThePostDetailPage() {
        Card card = GoRouterHelper.INSTANCE.build("/community/PostDetailActivity");
        card.putString("key_post_id", "1001");
        card.putString("key_previous_page_code", "F01");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());

        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.post_user_name_text));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void thePostAndItsServedCommentsShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Fastest lap guide", "Ada",
                "Works on every track", "Lin", "Saved me two seconds", "Mira");
            // the title bar's mask stays in the bar, over neither the post's title nor the first comment
            View mask = activity.findViewById(R.id.vMask);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertTrue(ServedScreens.liesBelow(ServedScreens.rowShowing(list, "Fastest lap guide"), mask));
            assertTrue(ServedScreens.liesBelow(ServedScreens.rowShowing(list, "Works on every track"), mask));

            ServedScreens.tap(window, activity.findViewById(R.id.post_user_header_image)); // the author's picture in the bar
            assertEquals(UserInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theBottomBarReadsTheCountsAndItsInputOpensTheEditor() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            ServedScreens.signIn(); // writing a comment asks a signed-in user
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Fastest lap guide", "Post detail to send Comment");
            assertEquals("7", ((TextView) activity.findViewById(R.id.like_count_text)).getText().toString()); // the served likes

            ServedScreens.tap(window, "Post detail to send Comment"); // the bar's input, at the window's bottom
            View editor = activity.findViewById(R.id.input_edit);
            assertTrue(editor.isShown() && editor.hasFocus());
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aPullDownOnThePostStartsItsRefresh() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Fastest lap guide");

            long now = SystemClock.uptimeMillis(); // a finger pulls the list down from its top
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, 200, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, 180, 200 + step * 50, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 180, 700, 0));
            assertTrue(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aSignedOutLikeStartsTheSignInAndSendsNoVote() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            HonorAccountForCommunity.Companion.init(); // the community's sign-in, as the app's start sets it up
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Fastest lap guide");
            View like = activity.findViewById(R.id.like_image);
            ServedScreens.tap(window, like);
            // the sign-in starts: on this phone without Honor ID it asks to install it
            ServedScreens.await(() -> ShadowDialog.getLatestDialog() != null
                && ServedScreens.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Install Honor ID to continue"),
                () -> "no sign-in after a signed-out like");
            assertFalse(server.paths.contains(VOTE));

            ServedScreens.signIn(); // the page loads the post again for the signed-in user, then shows its bar
            ServedScreens.await(() -> Collections.frequency(server.paths, "game/gamecommunity/v1/forum/postdetail") == 2
                && like.isShown(), () -> "no reload after the sign-in");
            ServedScreens.tap(window, like);
            ServedScreens.await(like::isSelected, () -> "no vote answered after a signed-in like: " + server.paths); // the answer came
            assertTrue(server.paths.contains(VOTE));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aCommentsLikeAsksASignedOutUserToSignInAndSendsTheSignedInVote() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            HonorAccountForCommunity.Companion.init(); // the community's sign-in, as the app's start sets it up
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            ServedScreens.awaitTexts(window, "Works on every track");
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Works on every track").findViewById(R.id.comment_praise_btn));
            ServedScreens.await(() -> ShadowDialog.getLatestDialog() != null
                && ServedScreens.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Install Honor ID to continue"),
                () -> "no sign-in after a signed-out comment like");
            assertFalse(server.paths.contains(VOTE));

            Thread.sleep(500); // a while later: the list drops a tap that comes within 500 ms of the last one
            ServedScreens.signIn(); // the page loads the post again for the signed-in user
            ServedScreens.await(() -> Collections.frequency(server.paths, "game/gamecommunity/v1/forum/postdetail") == 2
                && list.isShown(), () -> "no reload after the sign-in");
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Works on every track").findViewById(R.id.comment_praise_btn));
            ServedScreens.awaitAnswers(activity);
            assertTrue(server.paths.contains(VOTE) && server.bodies.stream().anyMatch(b -> b.contains("\"postId\":\"p1\",\"action\":\"1\""))); // that comment's vote
            assertEquals("8", ((TextView) ServedScreens.rowShowing(list, "Works on every track").findViewById(R.id.comment_praise_text)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The post's page, opened by its route with the post id. */
    private static PostDetailActivity openPost() {
        Card card = GoRouterHelper.INSTANCE.build("/community/PostDetailActivity");
        card.putString("key_post_id", "1001");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PostDetailActivity.class, next).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aCommentsMoreOpensItsMenu() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            ServedScreens.awaitTexts(window, "Works on every track");
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Works on every track").findViewById(R.id.comment_more_btn));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu != null && menu.isShowing());
            ServedScreens.awaitTexts(menu.getContentView(), "Title report"); // Lin's comment, not the reader's own
            ServedScreens.awaitAnswers(activity);
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aCommentsExpandedRepliesFoldAgain() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            ServedScreens.awaitTexts(window, "Gc all sub comment: 2"); // Mira's comment shows its first reply and folds the rest
            ServedScreens.tap(window, "Gc all sub comment: 2");
            List<String> shown = ServedScreens.awaitTexts(window, "Try the inside line", "Brake later there too", "Gc fold");
            assertEquals(1, Collections.frequency(shown, "Gc fold")); // only the last reply offers the fold
            assertEquals(1, Collections.frequency(shown, "Omar")); // the comment's preview of its first reply is gone

            Thread.sleep(500); // a while later: the list drops a tap that comes within 500 ms of the last one
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Gc fold").findViewById(R.id.sub_comment_more_text));
            ServedScreens.await(() -> !ServedScreens.shownTexts(window).contains("Brake later there too")
                && ServedScreens.shownTexts(window).contains("Gc all sub comment: 2"), () -> "not folded: " + ServedScreens.shownTexts(window));
            ServedScreens.awaitAnswers(activity);
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aReplySentWhileRepliesAreExpandedKeepsTheCommentsBelow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            ServedScreens.signIn(); // replying asks a signed-in user
            PostDetailActivity activity = openPost();
            View window = activity.getWindow().getDecorView();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            ServedScreens.awaitTexts(window, "Gc all sub comment: 2");
            ServedScreens.tap(window, "Gc all sub comment: 2"); // Mira's replies, above Otto's comment and the reader's own
            ServedScreens.awaitTexts(window, "Brake later there too");
            Thread.sleep(500); // a while later: the list drops a tap that comes within 500 ms of the last one
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Saved me two seconds").findViewById(R.id.comment_text)); // reply to Mira's comment
            ((TextView) activity.findViewById(R.id.input_edit)).setText("Thanks Mira");
            server.held.add("game/gamecommunity/v1/forum/topic/createpost"); // the reply is still on its way
            Thread.sleep(500);
            ServedScreens.tap(window, activity.findViewById(R.id.send_btn));
            List<String> shown = ServedScreens.shownTexts(window);
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Soft tyres last longer"));
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Mine is a second slower"));
            assertTrue(shown.toString(), shown.contains("Gc all sub comment: 3")); // the new reply, once, in Mira's folded count

            server.held.clear(); // sent: the page reloads the comments
            ServedScreens.awaitAnswers(activity);
            Thread.sleep(500);
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Mine is a second slower").findViewById(R.id.comment_more_btn));
            List<String> menu = ServedScreens.awaitTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete");
            assertFalse(menu.contains("Title report")); // the reader's own comment, not Otto's
        } finally {
            server.stop();
        }
    }
}
