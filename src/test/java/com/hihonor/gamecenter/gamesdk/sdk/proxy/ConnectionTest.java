package com.hihonor.gamecenter.gamesdk.sdk.proxy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionTest {

    /** The game screen reports its start and asks for its game data before the service connects: disconnecting leaves no binding behind. */
    @Test
    public void callsBeforeTheServiceConnectsShareOneBinding() {
        Application app = RuntimeEnvironment.getApplication();
        Connection connection = new Connection(app);
        connection.createActivity(app, "GameScreen");
        connection.requestCloudGameData("com.example.game", "token", "trace", data -> Unit.INSTANCE);

        connection.disconnect();

        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
