/*
 * Drives the update manager against a local server serving the mine_welfare/update folder, with
 * two packages installed at version codes 1 and 2. The shared open helper installs them and
 * launches the screen through a host activity. It then waits for the count and for both games with
 * their versions before either test acts. One test taps a game name and checks the detail page's
 * intent. The other expands a row, ignores its update, sees the count drop and restores it from
 * the ignored entry. Each test starts its own server and stops it in finally.
 */
package com.hihonor.gamecenter.bu_mine.manager.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update manager, opened from the my page's common services (MineFragment.goToUpdateManage), with the server's updates of two installed games. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class UpdateManageActivityTest {

    /**
     * Like the uninstall test's helper, but it also sets a long version code, so each package is
     * installed at a definite version (1 and 2 below).
     */
    private static void install(String packageName, String label, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static UpdateManageActivity open() throws Exception {
        install("com.example.starraid", "Star Raid", 1);
        install("com.example.moonfarm", "Moon Farm", 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // NEW_TASK and CLEAR_TOP are set on the launching intent. getNextStartedActivity returns
        // that same intent, flags included, for open to build the screen from.
        host.startActivity(new Intent(host, UpdateManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        UpdateManageActivity screen = ServedScreens.open(shadowOf(host).getNextStartedActivity(), UpdateManageActivity.class);
        // The count of 2 matches the two installed packages. Waiting for the version texts as well
        // means every row is bound before a test taps one.
        ServedScreens.awaitTexts(screen.getWindow().getDecorView(), "Wait update with num: 2", "Star Raid", "3.0", "Moon Farm", "5.0");
        return screen;
    }

    @Test
    public void myPageOpensTheUpdateListWithEachGame() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/update");
        try {
            UpdateManageActivity screen = open();
            View window = screen.getWindow().getDecorView();

            ServedScreens.tap(window, "Moon Farm");
            // The detail page's intent is read from the application's shadow rather than the
            // screen's. Its class is matched only by name suffix, and its package_name extra must
            // be the tapped game's package.
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(detail.getComponent().getClassName().endsWith("NewAppDetailActivity"));
            assertEquals("com.example.moonfarm", detail.getStringExtra("package_name"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUpdateIsIgnoredFromItsOpenedRowAndResumedFromTheIgnoredOne() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/update");
        try {
            UpdateManageActivity screen = open();
            View window = screen.getWindow().getDecorView();
            // The row is found by game name, not by position, so the order in which the server
            // lists updates does not matter.
            View row = ServedScreens.rowShowing(screen.findViewById(R.id.rv_update), "Moon Farm");
            ServedScreens.tap(window, row.findViewById(R.id.update_expand_arrow));
            ServedScreens.awaitTexts(window, "Ignore", "App uninstall");

            // The row is looked up again after expanding because the list may rebind and return a
            // different view for the same game. The Ignore button is taken from that fresh view.
            row = ServedScreens.rowShowing(screen.findViewById(R.id.rv_update), "Moon Farm");
            ServedScreens.tap(window, row.findViewById(R.id.ignore));
            // Ignoring lowers the waiting count from 2 to 1 and shows the cancel entry. Tapping
            // that entry must bring the count back to 2 with the game listed again.
            ServedScreens.awaitTexts(window, "Wait update with num: 1", "Update ignore cancel");
            ServedScreens.tap(window, "Update ignore cancel");
            ServedScreens.awaitTexts(window, "Wait update with num: 2", "Moon Farm");
        } finally {
            server.stop();
        }
    }
}
