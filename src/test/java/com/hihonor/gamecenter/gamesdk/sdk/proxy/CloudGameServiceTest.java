/*
 * Checks that a request made through Connection crosses a real bind to CloudGameService and
 * reaches the executor set on CloudGameSDK. The setup builds the service and registers the binder
 * from its onBind with the shadow application, so a bind to the service's component returns that
 * binder. Only then does it create the Connection. Each test sets the executor, calls request(),
 * which idles the main looper so the connection and the forwarded call run, and then reads what
 * the executor recorded.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameExecutor;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The cloud game page asks the cloud game service, through its Connection, for the game's trial data;
 * the service hands the request to the executor the host app set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudGameServiceTest {
    /**
     * Filled by the executor with one entry per forwarded request, so the size check also catches
     * a request delivered twice.
     */
    private final List<String> requested = new ArrayList<>();
    private Connection connection;

    @Before
    public void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate first, so the binder taken from onBind comes from a
        // service that has been through its start.
        CloudGameService service = Robolectric.buildService(CloudGameService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, CloudGameService.class), service.onBind(new Intent()));
        connection = new Connection(app);
    }

    private void request() {
        connection.requestCloudGameData("com.example.game", "token", "trace", result -> Unit.INSTANCE);
        // Robolectric delivers service connections through the main looper, so without this idle
        // the request would not yet have reached the executor when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestReachesTheHostExecutor() {
        CloudGameSDK.INSTANCE.setCloudGameExecutor(new CloudGameExecutor() {
            @Override
            public void requestGameData(String gamePackageName, String gameToken, String gameTraceId,
                                        Callback callback) {
                // The three arguments are joined with slashes so that one string comparison checks
                // both their values and their order.
                requested.add(gamePackageName + "/" + gameToken + "/" + gameTraceId);
            }

            @Override
            public void onCloudGameResult(String gamePackageName, int cloudGameResult, String gameToken,
                                          String gameTraceId, String trackingParameter,
                                          String extraTrackingParameter) {
            }
        });

        request();

        assertEquals(1, requested.size());
        assertEquals("com.example.game/token/trace", requested.get(0));
    }
}
