/*
 * Covers the community post search opened through SearchNavHelper. The intent it started is built
 * into a CommunitySearchActivity under Robolectric. The first test, with no server, types a
 * keyword and checks that the post results pager is visible. The second runs the local community
 * server and waits for the served hot words. It then types a keyword, submits it with the
 * keyboard's search action, and waits for the served post texts.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The community's post search, opened through SearchNavHelper: a typed keyword shows the post results. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunitySearchActivityTest {

    @Test
    public void navigationOpensTheSearchAndAKeywordShowsThePosts() {
        // The helper starts the activity itself, so its intent is read from the application's
        // shadow.
        SearchNavHelper.INSTANCE.toCommunitySearchActivity(null, null, "");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunitySearchActivity.class.getName(), next.getComponent().getClassName());

        CommunitySearchActivity activity = Robolectric.buildActivity(CommunitySearchActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        View posts = activity.findViewById(R.id.view_pager_search);
        EditText searchText = activity.findViewById(R.id.search_src_text);
        // Only typed, not submitted; the results pager must be visible right after the text
        // changes.
        searchText.setText("guide");
        assertEquals(View.VISIBLE, posts.getVisibility());
    }

    /**
     * Existing note aside, a taller window lets both served post rows be laid out and found.
     */
    @Test
    @Config(qualifiers = "w360dp-h1000dp") // in the default graphics mode the two post rows stand taller than an 800dp window
    public void servedHotWordsShowAndASearchShowsTheServedPosts() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            SearchNavHelper.INSTANCE.toCommunitySearchActivity(null, null, "");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunitySearchActivity activity = Robolectric.buildActivity(CommunitySearchActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            // Hot words appear before any keyword is typed, from the served answer alone.
            ServedScreens.awaitTexts(window, "racing tips", "gift codes");

            EditText searchText = activity.findViewById(R.id.search_src_text);
            searchText.setText("guide");
            // Fires the search action as the keyboard's search key does, so the typed keyword is
            // submitted.
            searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // All four texts are awaited together, so both served posts must be shown with their
            // accompanying text.
            ServedScreens.awaitTexts(window, "Fastest lap guide", "Ada", "Puzzle guide", "Lin");
        } finally {
            // Stopped in finally so that a failed wait does not leave the server running for later
            // tests.
            server.stop();
        }
    }
}
