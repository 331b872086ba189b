/*
 * Exercises the game-launch path behind download notifications under Robolectric. The first test
 * installs a fake game with a launcher activity in the shadow package manager and waits for the
 * application to register its local receiver. It then posts an install-success notification, fires
 * its PendingIntent and expects the game's launcher activity to start. The second test installs a
 * game with no launcher, posts a custom push, and checks that the notification's intent carries a
 * deep link to the game's page instead.
 */
package com.hihonor.gamecenter.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.hihonor.gamecenter.bu_base.notification.DownloadNotificationManager;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommonLocalReceiverTest {

    /**
     * A tap on the "installed" notification sends its broadcast to the receiver the application registers with
     * the app's own broadcast permission, which opens the installed game.
     */
    @Test
    public void installedNotificationTapOpensTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        pm.installPackage(game);
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        pm.addActivityIfNotPresent(launcher);
        // An activity filter for MAIN with the LAUNCHER category is what lets the package manager
        // resolve a launch intent for the package. Without it the game looks like it has no
        // launcher, which is the second test's case.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        // the application registers its receivers on a background thread
        for (int i = 0; i < 100 && shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof CommonLocalReceiver); i++) {
            // The wait is up to 100 rounds of 50 ms, about 5 seconds. The test goes on either way
            // and would then fail at the final assertion.
            Thread.sleep(50);
        }

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // allowed when the main screen asked
        DownloadNotificationManager.INSTANCE.notifyInstallSuccess("Example Game", "com.example.game");
        // ReflectionHelpers reads the private field so that the shadow of that exact instance can
        // list what was posted.
        NotificationManager manager = ReflectionHelpers.getField(DownloadNotificationManager.INSTANCE,
                "mNotificationManager"); // the one it posts through, taken when it was first used
        // The notification is picked by its title extra. findFirst().get() throws if nothing with
        // that title was posted, so a missing notification fails here.
        Notification posted = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Example Game".equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()))
                .findFirst().get();
        // Clearing activities started earlier means the next started activity can only come from
        // the notification tap.
        shadowOf(app).clearNextStartedActivities();
        // send() fires the PendingIntent's broadcast; idling the main looper then runs the
        // receiver, which starts the activity.
        posted.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the component is compared, so flags or data on the launch intent do not affect the
        // result.
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }

    /** A push for an installed game that has no launcher screen is still posted, and a tap opens the game's page. */
    @Test
    public void pushForAGameWithoutLauncherOpensItsPage() {
        // The game is installed without an activity or intent filter, so no launch intent exists
        // for it.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.nolauncher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);

        DownloadNotificationManager.INSTANCE.notifyCustom("New level", "Play it now", "com.example.nolauncher",
                null, null, null);

        NotificationManager manager = ReflectionHelpers.getField(DownloadNotificationManager.INSTANCE,
                "mNotificationManager");
        // String.valueOf turns a missing title into the text "null" instead of throwing, as
        // toString() on a null extra would.
        Notification posted = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "New level".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                .findFirst().get();
        // getSavedIntent returns the Intent wrapped in the PendingIntent, so the deep link is
        // checked without firing it. The package name appears as the apkname parameter.
        assertEquals("gamecenter://contents?pageid=1002&notification_click=1&apkname=com.example.nolauncher",
                shadowOf(posted.contentIntent).getSavedIntent().getDataString());
    }
}
