/*
 * Opens the AI search page the way the app does, through the router's build and safeGoCard calls.
 * It builds the started intent into a Robolectric activity backed by a local server that serves
 * the "server-search" responses. The test waits for the served suggested questions, types a
 * question and taps send. It then waits until the question row shows, the server has seen a
 * request on the AI search path, and the view model's answer LiveData holds a value.
 */
package com.hihonor.gamecenter.bu_ai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AI search page, opened by the route the circle list's AI button takes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AiSearchActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void suggestedQuestionsShowAndATypedQuestionIsSentToTheAnswerService() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_ai/AiSearchActivity"), null, -1, null, null);
            // The router only records the start. The activity is built from that recorded intent,
            // so the page receives exactly what the route produced.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AiSearchActivity.class.getName(), next.getComponent().getClassName());
            AiSearchActivity activity = Robolectric.buildActivity(AiSearchActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Which racing game suits beginners?", "How do I claim a gift code?");

            EditText question = activity.findViewById(R.id.et_content);
            question.setText("Best puzzle game?");
            activity.findViewById(R.id.send_btn).performClick();
            ServedScreens.awaitTexts(window, "Best puzzle game?"); // the question's row
            ServedScreens.await(() -> server.paths.contains("game/community/ai/search"), server.paths::toString);
            // This checks the LiveData value rather than the screen, so it passes as soon as any
            // answer is stored.
            ServedScreens.await(() -> activity.getViewModel().getMAiSearchDataLivedata().getValue() != null, () -> "the answer");
        } finally {
            // The server is stopped in finally so that a failed wait does not leave it running for
            // later tests.
            server.stop();
        }
    }
}
