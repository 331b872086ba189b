/*
 * Covers the overseas classification third level against a LocalServer that ServedScreens starts
 * from the classification_third resources. The server is started before each test and stopped
 * after it. One test opens the activity with a title, page id 3 and label id 3, and expects the
 * label and game names in the recycler view plus a request to the category-app query path. The
 * other test drives OverseaClassificationThirdViewModel on its own and waits until its coroutines
 * are done. It then checks that two labels remain and that the page state is not empty.
 */
package com.hihonor.gamecenter.bu_classification.oversea;

import static com.hihonor.gamecenter.testing.ServedScreens.awaitTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel;
import com.hihonor.gamecenter.bu_games_display.classification.viewmodel.OverseaClassificationThirdViewModel;

import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The overseas classification's third level, opened with the intent the classification tab builds:
 * a label's sub-labels with their games, as the server stand-in answers them (test resources
 * classification_third/, whose last sub-label has no games).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h780dp")
public class OverseaClassificationThirdActivityTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = ServedScreens.startServer("classification_third");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void labelPageListsTheServersLabelsWithTheirGames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverseaClassificationThirdActivity.class)
                .putExtra("activity_title", "Action")
                .putExtra("pageId", 3)
                .putExtra("labelId", 3L);

        OverseaClassificationThirdActivity page =
                Robolectric.buildActivity(OverseaClassificationThirdActivity.class, intent).setup().get();
        awaitTexts(page.getBinding().recyclerView, "Racing", "Turbo Lane", "Dust Rally", "Puzzle", "Tile Garden");
        assertTrue(server.paths.contains("game/classifyapi/v1/categoryapp/query"));
    }

    @Test
    public void subLabelWithoutGamesLeavesTheListedLabelsShown() throws Exception {
        OverseaClassificationThirdViewModel model = new OverseaClassificationThirdViewModel(RuntimeEnvironment.getApplication());
        model.setLabelId(3L);
        model.getClassificationThirdList();
        // The children of the viewModelScope job are the coroutines launched in that scope. The
        // wait below ends once none of them is active.
        Job requests = JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext());
        ServedScreens.await(() -> SequencesKt.none(requests.getChildren(), Job::isActive), () -> "the request still runs");
        // Idling the main looper then delivers any LiveData values posted from a background
        // thread, so the values read next are current.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, model.getClassificationThirdListLiveData().getValue().size());
        assertNotEquals(BaseViewModel.PageState.EMPTY, model.getPageStateLiveData().getValue());
    }
}
