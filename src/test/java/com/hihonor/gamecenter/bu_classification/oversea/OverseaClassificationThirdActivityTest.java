package com.hihonor.gamecenter.bu_classification.oversea;

import static com.hihonor.gamecenter.testing.ServedScreens.awaitTexts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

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
 * classification_third/).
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
}
