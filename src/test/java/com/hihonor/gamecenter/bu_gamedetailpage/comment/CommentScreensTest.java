package com.hihonor.gamecenter.bu_gamedetailpage.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail page's comment screens: writing a comment, a comment's replies and reporting a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommentScreensTest {

    private static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void postCommentSheetOpensForTheGame() {
        Activity from = from();
        PostCommentBottomSheetActivity.Companion.start(from, null, null, "Example Game", "com.example.game",
                7, 1, "1.0", 5, null, null, null, null, null, 0);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PostCommentBottomSheetActivity.class.getName(), started.getComponent().getClassName());

        Activity sheet = Robolectric.buildActivity(PostCommentBottomSheetActivity.class, started).setup().get();
        assertFalse(sheet.isFinishing());
        assertNotNull(sheet.findViewById(R.id.content_area));
    }

    @Test
    public void repliesScreenOpensForTheComment() {
        Activity from = from();
        CommentBean comment = new CommentBean();
        comment.setCommentId(3);
        NewReplyCommentActivity.Companion.start(from, comment, 0L, false, null, "Example Game", null,
                "com.example.game", 7, 1, "1.0", false, null, null, null, null, null, false, 0);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NewReplyCommentActivity.class.getName(), started.getComponent().getClassName());

        Activity replies = Robolectric.buildActivity(NewReplyCommentActivity.class, started).setup().get();
        assertFalse(replies.isFinishing());
        assertNotNull(replies.findViewById(R.id.rvComment));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void reportScreenListsEveryReason() {
        Activity from = from();
        CommentBean comment = new CommentBean();
        comment.setCommentId(3);
        CommentReportActivity.Companion.startAct(from, comment, "com.example.game");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CommentReportActivity.class.getName(), started.getComponent().getClassName());

        Activity report = Robolectric.buildActivity(CommentReportActivity.class, started).setup().get();
        assertFalse(report.isFinishing());
        assertNotNull(report.findViewById(R.id.rl_app_info));
        shadowOf(Looper.getMainLooper()).idle();
        // each of the five reasons gets a row of its own
        assertEquals(Arrays.asList(report.getResources().getStringArray(R.array.comment_feed_reason_array)),
                ServedScreens.shownTexts(report.findViewById(R.id.reason_list)));
    }
}
