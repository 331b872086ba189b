/*
 * Checks that editing an existing comment opens the write screen already filled in. A comment with
 * text and four stars is passed to the screen's companion start helper from a bare host activity.
 * The intent it starts is captured and built into the real write activity. The name, text and
 * star-description fields are then read back.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing one's own comment: the write screen opens with the game's name, the comment's text and its star level. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WriteCommentActivityTest {

    @Test
    public void writeScreenOpensWithTheComment() {
        // A bare activity hosts the start call so that its shadow records the intent the helper
        // starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommentBean comment = new CommentBean();
        comment.setContent("Fun game");
        comment.setStar(4);
        WriteCommentActivity.Companion.start(from, comment, null, "Example Game", "com.example.game", 7, 1, "1.0", 5);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent hands the screen the extras the helper put in it, and
        // the screen must not finish on them.
        Activity write = Robolectric.buildActivity(WriteCommentActivity.class, started).setup().get();
        assertFalse(write.isFinishing());
        assertEquals("Example Game", ((TextView) write.findViewById(R.id.zy_app_comment_tv_app_name)).getText().toString());
        assertEquals("Fun game", ((TextView) write.findViewById(R.id.zy_question_des)).getText().toString());
        // The description is looked up by star count minus one: four stars reads entry 3 of the
        // level array.
        assertEquals(write.getResources().getStringArray(R.array.zy_app_comment_level_desc)[3],
                ((TextView) write.findViewById(R.id.zy_app_comment_edit_desc)).getText().toString());
    }
}
