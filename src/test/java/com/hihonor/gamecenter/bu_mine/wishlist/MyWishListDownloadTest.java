/*
 * Runs the wish list's download buttons against a local server on the app's configured base URL
 * port, with Wi-Fi and storage faked. Each test opens the list through openWishList and records a
 * package's download states through ServedScreens.watchStates. It then taps a row's button and
 * pumps the main looper while polling for a state. The states are kept in a CopyOnWriteArrayList,
 * which can be read while it is being appended to. One test follows a download to 108 and checks
 * the saved file. One installs two games and opens the first game's notification. One follows a
 * package the server lacks to 109 and checks the stored record.
 */
package com.hihonor.gamecenter.bu_mine.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.download.db.DownloadInfoEntity;
import com.hihonor.gamecenter.download.utils.DownloadDataHelper;
import com.hihonor.gamecenter.download.utils.UtilsKt;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A game's download button on the wish list: with the network permissions the manifest asks for, the download
 * of the game's package from the server goes through to COMPLETED; installed games' notifications open their
 * games; a package the server doesn't have ends the download failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h800dp")
public class MyWishListDownloadTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server listens on the port of the base_url string, so the app's requests built on
        // that URL reach it.
        int port = Uri.parse(context.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        // Serves the "manifest-permissions" test resource folder directly, on the port found
        // above.
        server = LocalServer.start(port, new File(getClass().getResource("/manifest-permissions").toURI()));
        GoRouterHelper.INSTANCE.init(RuntimeEnvironment.getApplication()); // as at start: the net provider is a router service
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true); // the user agreed, so requests are let through
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * scroll to the row and idle the looper first.
     */
    private static String nameOf(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_wish_apkName))
                .getText().toString();
    }

    /** The wish list as the user opens it, on Wi-Fi with room on the storage, once the server's rows show. */
    private static RecyclerView openWishList() throws InterruptedException {
        // Wi-Fi is set both as the active network info and as the active network's capabilities,
        // so checks made either way see Wi-Fi.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED); // the device is on Wi-Fi
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        NetworkCapabilities wifiCapabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiCapabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifiCapabilities);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // with room on its storage
        // Registers 100,000 blocks, with 50,000 free and 50,000 available, for the external
        // storage directory.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        from.startActivity(new Intent(from, MyWishListActivity.class));
        MyWishListActivity screen = Robolectric.buildActivity(MyWishListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_wish_list);
        // Up to 100 rounds, each a 50 ms sleep for the server to answer and 50 ms of main-looper
        // time to apply it. The rows are returned even if none came, and the callers' assertions
        // catch that.
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) { // the list comes from the server
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return rows;
    }


    @Test
    public void downloadButtonDownloadsTheGameToCompleted() throws Exception {
        RecyclerView rows = openWishList();
        // The server's wish data gives three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Scrolling and then idling lays out row 1, so its view holder exists for nameOf.
        rows.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Other Game", nameOf(rows, 1));
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Example Game", nameOf(rows, 0));

        List<Integer> states = new CopyOnWriteArrayList<>();
        // The returned Job keeps recording states until it is cancelled below.
        Job watch = ServedScreens.watchStates("com.example.wishgame", states);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wish_app_btn).performClick();
        // Polls up to 200 times 50 ms for 108 while running main-thread work between polls.
        for (int i = 0; i < 200 && !states.contains(108); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ServedScreens.settleInstall(states); // the install that follows
        watch.cancel(null);

        assertTrue(states.toString(), states.contains(108)); // COMPLETED
        // The package path was requested from the server.
        assertTrue(server.paths.contains("apk/example-game"));
        // The saved file is found under the package name joined with "_2", the same
        // package_version form the failure test looks up.
        assertEquals("example game package", new String(Files.readAllBytes(UtilsKt.apkFile("com.example.wishgame_2").toPath()),
                StandardCharsets.UTF_8)); // the package the server served
    }

    /** Two games downloaded from the list and installed: a tap on the first game's "installed" notification opens it. */
    @Test
    public void eachInstalledNotificationOpensItsGame() throws Exception {
        RecyclerView rows = openWishList();
        String[] games = {"com.example.wishgame", "com.example.wishstar"};
        // rowOf holds the two games' list positions; position 1 is the game the failure test uses.
        int[] rowOf = {0, 2};
        for (int i = 0; i < games.length; i++) {
            List<Integer> states = new CopyOnWriteArrayList<>();
            Job watch = ServedScreens.watchStates(games[i], states);
            rows.scrollToPosition(rowOf[i]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Scrolling and then idling lays out the target row before its button is tapped.
            ServedScreens.tap(rows.getRootView(), rows.findViewHolderForAdapterPosition(rowOf[i]).itemView.findViewById(R.id.wish_app_btn));
            ServedScreens.settleInstall(states); // handed to the platform's installer
            ServedScreens.installAndTell(games[i], i == 0 ? 2 : 1);
            // Each game must reach state 301 before its watcher is cancelled and the next game
            // starts.
            ServedScreens.await(() -> states.contains(301), () -> "states " + states);
            watch.cancel(null);
        }
        ShadowNotificationManager shade = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        // One notification is expected for each installed game.
        ServedScreens.await(() -> shade.size() == 2, () -> "notifications " + shade.getAllNotifications());

        // The notification is chosen by its title, not by its position in the shade.
        Notification first = shade.getAllNotifications().stream()
                .filter(n -> "Example Game".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().get();
        // send() fires the notification's PendingIntent, and idling the main looper lets the
        // resulting start be recorded.
        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.wishgame", opened.getComponent().getPackageName());
    }

    /** A game whose package the server doesn't have (404): its download ends failed, with the server's answer as its error. */
    @Test
    public void downloadOfAMissingPackageEndsFailed() throws Exception {
        RecyclerView rows = openWishList();
        List<Integer> states = new CopyOnWriteArrayList<>();
        Job watch = ServedScreens.watchStates("com.example.wishother", states);
        ServedScreens.tap(rows.getRootView(), rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wish_app_btn));
        // 800 times 50 ms gives about 40 s, which leaves room beyond the retries.
        for (int i = 0; i < 800 && !states.contains(109); i++) { // the engine retries it for about 25 s first
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        watch.cancel(null);

        // The record is looked up by the package name joined with "_5", in the package_version
        // form the method name gives.
        DownloadInfoEntity record = DownloadDataHelper.INSTANCE.findDownloadInfoByPkgVer("com.example.wishother_5");
        assertEquals(109, record.getState()); // FAILED
        assertEquals("2004", record.getErrorCode()); // the server's answer was no success
    }
}
