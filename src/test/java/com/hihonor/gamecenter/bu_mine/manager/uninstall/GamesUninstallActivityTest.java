/*
 * Checks the uninstall manager against a local server fed from the mine_welfare/uninstall folder.
 * Two packages are registered with Robolectric's package manager, and the activity is launched
 * from a plain host activity. The test then reads one row of the list and asserts the icon's width
 * in pixels and the button's label. Tapping that button must start a delete intent for the same
 * package. The server is stopped in a finally block, so a failed assertion does not leave it
 * running into later tests.
 */
package com.hihonor.gamecenter.bu_mine.manager.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** The uninstall manager that the scheme page opens, with two installed games the server lists as uninstallable. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class GamesUninstallActivityTest {

    /**
     * Registers a package with the shadow package manager so it is reported as installed.
     * nonLocalizedLabel supplies the label as plain text, with no string resource, and the rows
     * are matched against that text.
     */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void eachGameIsASmallIconRowWhoseButtonAsksToUninstallIt() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/uninstall");
        try {
            install("com.example.starraid", "Star Raid");
            install("com.example.moonfarm", "Moon Farm");
            // The screen is started from a host that has been set up, not built directly. Its
            // intent therefore goes through the host's startActivity, and the shadow records it
            // for ServedScreens.open.
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            from.startActivity(new Intent(from, GamesUninstallActivity.class));
            GamesUninstallActivity screen = ServedScreens.open(shadowOf(from).getNextStartedActivity(), GamesUninstallActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Star Raid", "Moon Farm");

            View row = ServedScreens.rowShowing((RecyclerView) screen.findViewById(R.id.rv_uninstall), "Moon Farm");
            View icon = row.findViewById(R.id.uninstall_game_img);
            // The expected width is 40dp converted to pixels with the display density and rounded
            // by Math.round. At density 1.0 that is 40 px, and at 2.75 it is 110 px.
            assertEquals(Math.round(40 * screen.getResources().getDisplayMetrics().density), icon.getWidth());
            assertTrue(ServedScreens.shownTexts(row).contains("App uninstall"));
            ServedScreens.tap(window, row.findViewById(R.id.uninstall_game_btn));
            // The tap must start the delete action for exactly the tapped row's package, as a
            // package: URI. Had a different row's button been tapped, the other package name would
            // appear here.
            Intent uninstall = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            assertEquals("package:com.example.moonfarm", uninstall.getDataString());
        } finally {
            server.stop();
        }
    }
}
