/*
 * Starts cloud game pages through CloudGameSDK and checks two things: the page class chosen for
 * each orientation, and the landscape page's request for trial data. CloudGameService is bound to
 * its own instance through the shadow application, and the game SDK core service is declared
 * unbindable, so the page runs without that app. A stub executor records each requestGameData call
 * in requested. The test reads that list after idling the main looper.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameExecutor;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameSDK;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.ExtendedParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The host starts the cloud game page through CloudGameSDK (the portrait page for a portrait game);
 * the page shows its layout and asks the host's executor, through the cloud game service, for the
 * game's trial data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudGameActivityTest {
    /**
     * Filled by the stub executor with one package/token pair per requestGameData call.
     */
    private final List<String> requested = new ArrayList<>();

    /**
     * Only the screen type varies between calls. getNextStartedActivity removes the oldest started
     * intent, so two starts read back in start order: landscape, then portrait.
     */
    private Intent start(Application app, int screenType) {
        CloudGameSDK.INSTANCE.startActivity(app, "main-app", "com.example.game", "Game", "", "game-token", "", "",
            new ExtendedParams("", 0, "", "", screenType));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pagesFromTheSdkShowTheirLayoutAndRequestTrialData() {
        Application app = RuntimeEnvironment.getApplication();
        CloudGameService service = Robolectric.buildService(CloudGameService.class).create().get();
        // A bindService call to CloudGameService gets this instance's binder directly, in the same
        // process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, CloudGameService.class), service.onBind(new Intent()));
        // the game SDK core service belongs to the Honor ID app, which is not installed here: its bind fails
        shadowOf(app).declareComponentUnbindable(
            new ComponentName("com.hihonor.id", "com.hihonor.gamecenter.gamesdk.core.service.GameService"));
        // The executor is set before any page is built, so the page's request has somewhere to
        // land.
        CloudGameSDK.INSTANCE.setCloudGameExecutor(new CloudGameExecutor() {
            @Override
            public void requestGameData(String gamePackageName, String gameToken, String gameTraceId,
                                        Callback callback) {
                requested.add(gamePackageName + "/" + gameToken);
            }

            @Override
            public void onCloudGameResult(String gamePackageName, int cloudGameResult, String gameToken,
                                          String gameTraceId, String trackingParameter,
                                          String extraTrackingParameter) {
            }
        });
        Intent landscape = start(app, ExtendedParams.SCREEN_ORIENTATION_LANDSCAPE);
        Intent portrait = start(app, ExtendedParams.SCREEN_ORIENTATION_PORTRAIT);
        assertEquals(CloudGameActivity.class.getName(), landscape.getComponent().getClassName());
        assertEquals(CloudGamePortraitActivity.class.getName(), portrait.getComponent().getClassName());

        CloudGameActivity page = Robolectric.buildActivity(CloudGameActivity.class, landscape).setup().get();
        // Robolectric delivers service connections through the main looper; idling runs them and
        // anything they queue.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(page.findViewById(R.id.rl_content_view));
        assertFalse(page.isFinishing());
        // Only the landscape page has gone through setup so far, so exactly one request is
        // expected.
        assertEquals(1, requested.size());
        assertEquals("com.example.game/game-token", requested.get(0));
        // The portrait page is only created, and the looper is not idled again, so the check is
        // limited to its layout being inflated.
        CloudGamePortraitActivity portraitPage =
            Robolectric.buildActivity(CloudGamePortraitActivity.class, portrait).create().get();
        assertNotNull(portraitPage.findViewById(R.id.rl_content_view));
    }
}
