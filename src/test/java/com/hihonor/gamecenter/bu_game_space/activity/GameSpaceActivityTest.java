/*
 * Covers two ways into the game space. In the first, creating ShortcutService pins a shortcut
 * whose intent opens TransitActivity; that activity starts a view intent for the game space link
 * and finishes. The package manager resolves the link to GameSpaceActivity, whose enterType must
 * read the shortcut enter code. In the second, the package manager gets the game assistant and two
 * games, and a provider under the assistant's authority hands out a service binder that lists
 * them. The route then opens the space, which must show both games with names served from the
 * game_space resources.
 */
package com.hihonor.gamecenter.bu_game_space.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.hihonor.gamecenter.testing.ServedScreens.awaitTexts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.base_report.constant.ReportEnterCode;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_game_space.service.ShortcutService;
import com.hihonor.gameassistant.accelerator.aidl.ISpacePerformanceListener;
import com.hihonor.gameassistant.accelerator.aidl.ISpaceService;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game space: the desktop shortcut's transit screen hands over to the game space link, and the route opens
 * the space, which lists the games the game assistant reports with the server's gifts for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h2000dp")
public class GameSpaceActivityTest {

    /**
     * The pinned shortcut (as ShortcutService pins it) opens the transit screen, which hands over to the game
     * space link and closes; the link resolves to the game space, which opens as entered from the shortcut.
     */
    @Test
    public void pinnedShortcutOpensTheGameSpace() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ShortcutService.class).create();
        // get(0) takes the first pinned shortcut. Only the service creation above pins one, so an
        // empty list here throws IndexOutOfBoundsException.
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        TransitActivity transit = Robolectric.buildActivity(TransitActivity.class, shortcut).setup().get();

        // Read from the transit activity's shadow because the transit screen starts the next
        // screen itself during setup.
        Intent next = shadowOf(transit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("gamespace://contents?caller=3&pageid=1024", next.getDataString());
        assertTrue(transit.isFinishing());
        // MATCH_DEFAULT_ONLY looks for an activity that would accept the implicit view intent, so
        // this step tests the manifest's filter for the link.
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(GameSpaceActivity.class.getName(), target.activityInfo.name);

        // setClassName makes the resolved implicit intent explicit for buildActivity while keeping
        // its data URI, from which enterType is expected to come out as the shortcut code.
        GameSpaceActivity space = Robolectric.buildActivity(GameSpaceActivity.class,
                next.setClassName(app, target.activityInfo.name)).setup().get();
        assertFalse(space.isFinishing());
        assertNotNull(space.findViewById(com.hihonor.gamecenter.bu_game_space.R.id.game_space_layout_content));
        // enterType is read by name through reflection, so renaming that field breaks this
        // assertion.
        assertEquals(ReportEnterCode.SHORTCUT.getCode(), ReflectionHelpers.getField(space, "enterType"));
    }

    /** The game assistant app's game-space provider: hands out its space service, which reports the installed games. */
    public static class GameAssistantProvider extends ContentProvider {
        /**
         * The JSON that queryInstallGamesData returns: two package names that match the ones
         * install() registers, each with a startup-time usage of 0.
         */
        static final String GAMES = "[{\"pkgName\":\"com.example.starrunner\",\"latestStartupTimeUsage\":0},"
                + "{\"pkgName\":\"com.example.tilegarden\",\"latestStartupTimeUsage\":0}]";

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            if ("getSpaceService".equals(method)) {
                result.putBinder("SpaceBinder", new ISpaceService.Stub() {
                    // Apart from the installed-games query, the service's members return false or
                    // null, or do nothing.
                    @Override public boolean getCleanSupport() { return false; }
                    @Override public void startClean() { }
                    @Override public String queryInstallGamesData() { return GAMES; }
                    @Override public boolean isAgreeXunyouPrivacyAgreementByUser(String userId) { return false; }
                    @Override public boolean getNetAccelStatus(String userId) { return false; }
                    @Override public void registerPerformanceListener(ISpacePerformanceListener listener) { }
                    @Override public void unregisterPerformanceListener(ISpacePerformanceListener listener) { }
                    @Override public void setAssistantMode(String pkgName, int mode) { }
                    @Override public String getAccelValidTime(String userId) { return null; }
                });
            }
            return result;
        }

        /**
         * onCreate returns true so the provider counts as created. The query, insert, update and
         * delete methods return empty values because this test reaches the provider only through
         * call.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /**
     * Registers a package with the shadow package manager, giving its name, its long version code
     * and an ApplicationInfo. The label is stored as nonLocalizedLabel, which the package manager
     * returns as the app's label without a resource lookup.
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

    @Test
    public void gameSpaceRouteListsTheGamesTheAssistantReports() throws Exception {
        LocalServer server = ServedScreens.startServer("game_space");
        try {
            ServedScreens.agreeToTerms();
            // the device has a game assistant with game space, and the two games it reports
            install("com.hihonor.gameassistant", "Game assistant", 160006100L);
            install("com.example.starrunner", "Star Runner", 3);
            install("com.example.tilegarden", "Tile Garden", 1);
            // Created under that authority, so a call made to it reaches
            // GameAssistantProvider.call and its space service.
            Robolectric.buildContentProvider(GameAssistantProvider.class).create("com.hihonor.gameassistant.game.space.aidl.provider");

            Card card = GoRouterHelper.INSTANCE.build("/bu_game_space/GameSpaceActivity");
            GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GameSpaceActivity.class.getName(), started.getComponent().getClassName());

            // Built from the exact intent the router started, so whatever the route put into it
            // reaches the space.
            GameSpaceActivity space = Robolectric.buildActivity(GameSpaceActivity.class, started).setup().get();
            awaitTexts(space.getWindow().getDecorView(), "Star Runner", "Comet pack", "Tile Garden", "Seed bundle");
            assertTrue(server.paths.contains("game/pageapi/v1/detail/gamezone"));
        } finally {
            // Runs in finally, so the server is stopped even when an assertion or a wait fails.
            server.stop();
        }
    }
}
