/*
 * Tests the install manager against the 'mine_welfare/install' answers. The first test opens it
 * with nothing downloading and checks the empty downloading header, the recommended games and
 * where they sit, the switch to the second tab, and the back arrow. The second test starts real
 * downloads through XDownloadInstallHelper while the server holds back both packages, and records
 * every state from XDownloadTransfer's flow for each package. It then opens the screen and drives
 * pause and resume through each row's button. Its finally block releases the packages, waits for
 * the downloads to settle, deletes the paused task, cancels the watcher and destroys the screen,
 * so nothing carries into a later test.
 */
package com.hihonor.gamecenter.bu_mine.installmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The install manager, opened by its route (the installed-guide dialog, the detail page, the main
 * screen), with nothing downloading and the server's two recommended games: title bar, tabs, then the
 * tab's page; a tap on the second tab shows its page, and the back arrow leaves. With one game downloading and one
 * paused, both rows show, and their buttons pause and resume them; a download resumed right after its pause reads its
 * progress again within 2 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class InstallManageActivityTest {
    /**
     * Assigned by each test before use and stopped after each test. The second test relies on its
     * held set and its record of requested paths.
     */
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDownloadingTabLaysOutItsHeaderAndTheRecommendedGames() throws Exception {
        server = ServedScreens.startServer("mine_welfare/install");
        InstallManageActivity screen = ServedScreens.openRoute("/bu_mine/installmanage/InstallManageActivity", InstallManageActivity.class);
        View window = screen.getWindow().getDecorView();
        HwSubTabWidget tabs = screen.findViewById(R.id.indicator_container);
        // The tabs are counted before any wait, so they have to be built during setup.
        assertEquals(2, tabs.getSubTabCount());
        // rv_install is looked up inside the poll because the tab's page may not be inflated yet.
        // A null view keeps the wait going instead of failing.
        ServedScreens.await(() -> screen.findViewById(R.id.rv_install) != null
                && ServedScreens.shownTexts(screen.findViewById(R.id.rv_install)).contains("Moon Farm"), () -> "the recommended games");

        RecyclerView list = screen.findViewById(R.id.rv_install);
        assertTrue(server.paths.contains("game/recommendapi/v1/page/appList"));
        // Child 0 is the downloading header. When nothing downloads, it stays in the list with
        // zero height rather than being removed.
        View header = list.getChildAt(0);
        assertEquals(R.id.layout_downloading_header, header.getId());
        assertEquals(0, header.getHeight()); // nothing is downloading
        View firstGame = ServedScreens.rowShowing(list, "Star Raid");
        assertTrue(ServedScreens.shownTexts(firstGame).contains("Star Raid"));
        assertTrue("tabs under the title bar", ServedScreens.liesBelow(tabs, screen.findViewById(R.id.rl_toolbar)));
        assertTrue("the first game under the tabs", ServedScreens.liesBelow(firstGame, tabs));

        ServedScreens.tapDrawn(window, tabs.getSubTabViewAt(1)); // the second tab's start is shown
        HwViewPager pager = screen.findViewById(R.id.view_pager);
        // The second fragment's view is taken once, right after the tap, and the poll then reads
        // it as it fills.
        View finished = screen.getFragments().get(1).getView();
        ServedScreens.await(() -> {
            ServedScreens.drawFrame(window);
            return pager.getCurrentItem() == 1 && ServedScreens.shownTexts(finished).contains("Moon Farm");
        }, () -> "the finished tab shows " + ServedScreens.shownTexts(window));
        assertTrue(ServedScreens.shownTexts(finished).contains("Star Raid"));

        ServedScreens.tap(window, screen.findViewById(R.id.ivLeft));
        // isFinishing is read straight after the tap, so the back arrow has to finish the screen
        // synchronously.
        assertTrue("back leaves the screen", screen.isFinishing());
    }

    @Test
    public void aRunningAndAPausedDownloadShowTheirRowsWhoseButtonsPauseAndResumeThem() throws Exception {
        server = ServedScreens.startServer("mine_welfare/install");
        ServedScreens.agreeToTerms();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, with room
        // ShadowStatFs reports 100,000 blocks for the external storage directory, of which 90,000
        // are free and 90,000 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        // Copy-on-write lists, because the collector appends on an IO thread while the test thread
        // reads them inside its waits.
        List<Integer> sky = new CopyOnWriteArrayList<>();
        List<Integer> sea = new CopyOnWriteArrayList<>();
        // Each state from allStateFlow is filed by package: Sky Race's goes into sky, every other
        // package's into sea. The collector runs in its own IO scope, so it records states before
        // the screen exists and has to be cancelled in finally.
        Job watch = FlowKt.launchIn(FlowKt.onEach(XDownloadTransfer.INSTANCE.allStateFlow(), (info, cont) -> {
            (info.getPkgName().equals("com.example.skyrace") ? sky : sea).add(info.getState());
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // Stays null until the screen is built, so finally tears down only a screen that exists.
        ActivityController<InstallManageActivity> controller = null;
        try {
            // The server does not answer a held path until the path leaves the set, so each
            // download stays in progress.
            server.held.add("apk/skyrace.apk"); // both packages are still on their way
            server.held.add("apk/sealoop.apk");
            AppInfoBean seaLoop = game("Sea Loop", "sealoop");
            XDownloadInstallHelper.INSTANCE.startDownload(seaLoop); // one download runs at a time
            // Each step waits for the state the flow reports before the next call, so every call
            // starts from a known state.
            ServedScreens.await(() -> sea.contains(104), () -> "started " + sea);
            XDownloadInstallHelper.INSTANCE.pauseDownload(seaLoop); // paused before the download manager opens
            ServedScreens.await(() -> sea.contains(106), () -> "paused " + sea);
            // Sea Loop's package is released once Sea Loop is paused, so only Sky Race's stays
            // held.
            server.held.remove("apk/sealoop.apk");
            XDownloadInstallHelper.INSTANCE.startDownload(game("Sky Race", "skyrace"));
            ServedScreens.await(() -> sky.contains(104), () -> "started " + sky);

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_mine/installmanage/InstallManageActivity"), from, -1, null, null);
            // The controller is kept so finally can pause, stop and destroy the screen.
            controller = Robolectric.buildActivity(InstallManageActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            InstallManageActivity screen = controller.get();
            View window = screen.getWindow().getDecorView();
            RecyclerView list = screen.findViewById(R.id.rv_install);
            // The resume label is read from resources, so the checks follow the string as it is
            // translated.
            String resume = screen.getString(R.string.download_continue);
            // Both game names, a resume label and a recommended game on screen together mean both
            // download rows and the recommendations are bound.
            ServedScreens.await(() -> ServedScreens.shownTexts(window).containsAll(List.of("Sky Race", "Sea Loop", resume, "Moon Farm")),
                () -> "shown " + ServedScreens.shownTexts(window));
            View running = ServedScreens.rowShowing(list, "Sky Race");
            // The resume label is shown somewhere on screen but not in the running row, so the
            // paused Sea Loop row is the one that shows it.
            assertFalse(ServedScreens.shownTexts(running).contains(resume));
            // Each part must be visible within the window's width, and no two parts may overlap.
            // Five parts give 10 pairs to check.
            int[] parts = {R.id.install_manage_app_image, R.id.install_manage_app_name, R.id.install_manage_size_speed,
                R.id.update_expand_arrow, R.id.install_manage_operate_btn};
            for (int i = 0; i < parts.length; i++) {
                Rect part = new Rect();
                // getGlobalVisibleRect returns false for a fully clipped part, so a hidden part
                // fails here too.
                assertTrue(i + " shown", running.findViewById(parts[i]).getGlobalVisibleRect(part) && part.right <= window.getWidth());
                for (int j = i + 1; j < parts.length; j++) {
                    Rect other = new Rect();
                    running.findViewById(parts[j]).getGlobalVisibleRect(other);
                    assertFalse(i + " and " + j + " drawn over each other", Rect.intersects(part, other));
                }
            }

            ServedScreens.tap(window, running.findViewById(R.id.install_manage_operate_btn));
            // The row is looked up again on every poll, because the list may rebind or replace the
            // row view after the state changes.
            ServedScreens.await(() -> ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Sky Race")).contains(resume),
                () -> "the running download paused " + sky);
            long resumed = System.currentTimeMillis(); // resumed at once, as a user does
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Sky Race").findViewById(R.id.install_manage_operate_btn));
            // A shown text ending in '%' is the progress reading. The time from the resume tap
            // until it appears must stay under 2,000 ms.
            ServedScreens.await(() -> ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Sky Race")).stream().anyMatch(t -> t.endsWith("%")),
                () -> "the resumed download reads its progress " + sky + " " + ServedScreens.shownTexts(window));
            assertTrue("progress again within 2 s", System.currentTimeMillis() - resumed < 2_000);
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Sky Race").findViewById(R.id.install_manage_operate_btn));
            // Only the last recorded state is checked, because sky already holds the same value
            // from the first pause.
            ServedScreens.await(() -> sky.get(sky.size() - 1) == 106, () -> "paused again " + sky);
            ServedScreens.tap(window, ServedScreens.rowShowing(list, "Sea Loop").findViewById(R.id.install_manage_operate_btn));
            // Tapping Sea Loop's button resumes the download that was paused before the screen
            // opened.
            ServedScreens.await(() -> sea.contains(108), () -> "the paused download resumed " + sea);
            // Sky Race's last state stays unchanged after Sea Loop resumes.
            assertEquals(106, (int) sky.get(sky.size() - 1));
        } finally {
            server.held.clear(); // the held package is answered now, not into a later test's start
            // Cleanup goes on only once the server has logged the Sky Race package request.
            ServedScreens.await(() -> server.paths.contains("apk/skyrace.apk"), () -> "sky race's package unanswered");
            ServedScreens.settleInstall(sea);
            XDownloadInstallHelper.INSTANCE.delete("com.example.skyrace", 1); // the paused task goes, as its delete does
            ServedScreens.settleInstall(sky);
            // Cancelling stops the collector from appending into this test's lists once the test
            // is over.
            watch.cancel(null);
            if (controller != null) {
                controller.pause().stop().destroy(); // left, it takes no later test's downloads into its list
            }
        }
    }

    /** A game whose package the server has under apk/{file}.apk. */
    private static AppInfoBean game(String name, String file) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"pName\":\"com.example." + file + "\",\"verCode\":1,"
            + "\"apks\":[{\"downUrl\":\"http://127.0.0.1:8080/apk/" + file + ".apk\",\"fileSize\":14}]}", AppInfoBean.class);
    }
}
