package com.hihonor.gamecenter.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommonLocalReceiverTest {

    /** The "open" button of the install-complete notification, as its broadcast carries it, opens the installed game. */
    @Test
    public void installCompleteClickOpensTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        pm.installPackage(game);
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        Intent click = new Intent("com.hihonor.gamecenter.click.notification")
                .setPackage(app.getPackageName())
                .putExtra("notification_type", 113)
                .putExtra("open_app_package", "com.example.game");
        new CommonLocalReceiver().onReceive(app, click);

        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
