package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The old forum detail page (its route stands only in the ARouter table, which the app no longer
 * initialises): opened with the forum id its route passes, it shows its post tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ForumDetailMainActivityTest {

    @Test
    public void forumIdOpensTheForumDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailMainActivity.class)
            .putExtra("forumId", "1");
        ForumDetailMainActivity activity = Robolectric.buildActivity(ForumDetailMainActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.rtl_view_pager));
    }
}
