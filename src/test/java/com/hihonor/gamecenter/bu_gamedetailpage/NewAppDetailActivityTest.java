package com.hihonor.gamecenter.bu_gamedetailpage;

import static com.hihonor.gamecenter.testing.ServedScreens.shownTexts;
import static com.hihonor.gamecenter.testing.ServedScreens.await;
import static com.hihonor.gamecenter.testing.ServedScreens.awaitTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;
import androidx.startup.InitializationProvider;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.base_net.data.PageInfoBean;
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp;
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The game detail page, opened the way the game lists open it (its route with the game's package),
 * with the server stand-in answering from test resources game_detail/: the game, its comments, its
 * permissions, the games it recommends and its apk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h2200dp")
public class NewAppDetailActivityTest {
    private static final String INTRO = "Run across the stars and collect comets.";

    private LocalServer server;
    private ActivityController<NewAppDetailActivity> detailController;

    @Before
    public void startServer() throws Exception {
        server = ServedScreens.startServer("game_detail");
        ServedScreens.agreeToTerms();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private NewAppDetailActivity openDetail() throws InterruptedException {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/NewAppDetailActivity");
        card.putString("package_name", "com.example.starrunner");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.starrunner", started.getStringExtra("package_name"));

        detailController = Robolectric.buildActivity(NewAppDetailActivity.class, started).setup();
        NewAppDetailActivity detail = detailController.get();
        drawUntilShown(detail.getWindow().getDecorView(), INTRO);
        return detail;
    }

    /**
     * Lets the window draw its frames, as the display does (scrolls move on them), until it shows the texts,
     * and for half a second more, as a user looks before a tap.
     */
    private static void drawUntilShown(View window, String... texts) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        await(() -> {
            window.draw(canvas);
            return shownTexts(window).containsAll(Arrays.asList(texts));
        }, () -> "shown " + shownTexts(window) + ", missing some of " + Arrays.asList(texts));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(canvas);
        }
    }

    @Test
    public void detailRouteShowsTheServersGameWithItsTabs() throws Exception {
        NewAppDetailActivity detail = openDetail();
        View decor = detail.getWindow().getDecorView();
        List<String> texts = shownTexts(decor);
        // header, tabs, intro with the comment summary, and the download button
        for (String expected : Arrays.asList("Star Runner", "Comet Studio", "Details", detail.getString(R.string.zy_detail_comments),
                "Arcade", "Space", "A space runner", "Version name 1.2.0", "4.5", detail.getString(R.string.about_this_app),
                detail.getString(R.string.zy_app_permission_detail))) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        assertTrue(texts.toString(), shownTexts(detail.findViewById(R.id.zy_app_detail_download_btn_container)).contains("Install"));

        // the intro's permission row opens the game's permissions
        detail.findViewById(R.id.app_permission_detail).performClick();
        Intent permissions = shadowOf(detail).getNextStartedActivity();
        assertEquals(PermissionDetailActivity.class.getName(), permissions.getComponent().getClassName());
        Activity permissionPage = Robolectric.buildActivity(PermissionDetailActivity.class, permissions).setup().get();
        View permissionDecor = permissionPage.getWindow().getDecorView();
        // each group with the server's icon beside its name
        await(() -> permissionPage.findViewById(R.id.iv_permission_icon) != null
                && ((ImageView) permissionPage.findViewById(R.id.iv_permission_icon)).getDrawable() != null,
                () -> "no group icon, asked " + server.paths);
        assertTrue(server.paths.contains("icon/permission.png"));
        awaitTexts(permissionDecor, "Camera", "Storage", "Scans level codes.", "Loads saved runs.");

        // the comments tab lists the server's comments
        ServedScreens.tap(decor, detail.getString(R.string.zy_detail_comments));
        drawUntilShown(decor, detail.getString(R.string.comment_filter_hottest), detail.getString(R.string.comment_filter_newest),
                "Smooth controls and bright levels.", "Hard from level three on.");

        // back leaves the page, which is destroyed
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        detailController.pause().stop().destroy();
    }

    @Test
    public void welfareCardShowsTheServersActivityAndGiftsAndAScreenshotOpensTheViewer() throws Exception {
        NewAppDetailActivity detail = openDetail();
        View decor = detail.getWindow().getDecorView();
        // the welfare card: the activity, then the two gifts with their contents
        drawUntilShown(decor, "Comet week", "Double stars all week.", "Comet pack", "Fuel x5", "Nebula chest", "Shield x1");

        // the activity's button opens its page, a gift its own page
        ServedScreens.tap(decor, detail.findViewById(R.id.btn_activity_go));
        assertEquals("https://example.com/comet-week", shadowOf(detail).getNextStartedActivity().getStringExtra("key_web_url"));
        ServedScreens.tap(decor, "Nebula chest");
        assertEquals("G-12", shadowOf(detail).getNextStartedActivity().getStringExtra("giftId"));

        // the screenshot row shows the served pictures; a tap on one opens the picture viewer
        ImageView shot = detail.findViewById(R.id.zy_app_detail_screenshot_view);
        await(() -> shot.getDrawable() != null && server.paths.contains("shot/boss.png"), () -> "no screenshot, asked " + server.paths);
        Thread.sleep(600); // a pause, not a double tap (the row ignores a press within 500 ms of the wall clock's last one)
        ServedScreens.tap(decor, shot);
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("_XImageDetailFragment") != null,
                () -> "no picture viewer");
    }

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h2000dp")
    public void shareInChinaOpensTheSharePanelWithTheServersLink() throws Exception {
        NewAppDetailActivity detail = openDetail();
        View decor = detail.getWindow().getDecorView();
        ArrayList<View> share = new ArrayList<>();
        decor.findViewsWithText(share, detail.getString(R.string.share), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ServedScreens.tap(decor, share.get(0));

        await(() -> detail.getSupportFragmentManager().findFragmentByTag("shareDialog") != null,
                () -> "no share panel, asked " + server.paths);
        assertTrue(server.paths.contains("game/share/v1/createShareUrl"));
    }

    @Test
    public void theAboutCardsArrowOpensTheGamesDescriptionWhoseReportEntryOpensTheReportForm() throws Exception {
        NewAppDetailActivity detail = openDetail();
        ServedScreens.tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.tv_about_more));

        AppDescActivity description = ServedScreens.open(shadowOf(detail).getNextStartedActivity(), AppDescActivity.class);
        View page = description.getWindow().getDecorView();
        // the sections the page fills stand under their titles
        awaitTexts(page, INTRO, detail.getString(R.string.app_desc_update_title), "Faster levels and a new comet.",
                detail.getString(R.string.app_desc_developer_title), "Comet Studio", "help@example.com",
                detail.getString(R.string.zy_application_report));

        // the report entry opens the report form for the game
        ServedScreens.tap(page, detail.getString(R.string.zy_application_report));
        OneKeyFeedbackActivity form = ServedScreens.open(shadowOf(description).getNextStartedActivity(), OneKeyFeedbackActivity.class);
        awaitTexts(form.getWindow().getDecorView(), "Star Runner", "A space runner", "Issue data 1", "Issue data 6");
    }

    @Test
    public void aRecommendedGamesInstallDownloadsItAndItsRowOpensItsPage() throws Exception {
        NewAppDetailActivity detail = openDetail();
        View decor = detail.getWindow().getDecorView();
        // the device's storage is mounted, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        List<Integer> states = new CopyOnWriteArrayList<>();
        Job watch = ServedScreens.watchStates("com.example.moonminer", states);
        drawUntilShown(decor, "You may also like", "Moon Miner", "Comet Kart");
        ArrayList<View> title = new ArrayList<>();
        decor.findViewsWithText(title, "You may also like", View.FIND_VIEWS_WITH_TEXT);
        RecyclerView games = ((View) title.get(0).getParent()).findViewById(R.id.recycler_view_child);

        // a recommended game's Install downloads it: its tile reads the progress, and it is handed to the installer
        server.held.add("apk/starrunner.apk"); // the package is still on its way
        ServedScreens.tap(decor, ServedScreens.rowShowing(games, "Moon Miner").findViewById(R.id.btn_download));
        await(() -> shownTexts(ServedScreens.rowShowing(games, "Moon Miner")).stream().anyMatch(t -> t.endsWith("%")),
                () -> "tile reads " + shownTexts(ServedScreens.rowShowing(games, "Moon Miner")) + ", states " + states);
        server.held.clear();
        await(() -> states.contains(104) && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null,
                () -> "no download handed to the installer, states " + states);
        ServedScreens.settleInstall(states);
        watch.cancel(null);
        // the installer installs it while the page is open: the tile offers to open it
        ServedScreens.installAndTell("com.example.moonminer", 1);
        await(() -> shownTexts(ServedScreens.rowShowing(games, "Moon Miner")).contains(detail.getString(R.string.zy_app_open)),
                () -> "tile reads " + shownTexts(ServedScreens.rowShowing(games, "Moon Miner")));

        Thread.sleep(600); // a pause, not a double tap (the list ignores a press within 500 ms of its last one)
        ServedScreens.tap(decor, ServedScreens.rowShowing(games, "Comet Kart")); // a recommended game's row opens its page
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("com.example.cometkart", page.getStringExtra("packageName"));
    }

    @Test
    public void aReserveGamesButtonReadsBookedOnceReservedAndReserveAgainOnceCancelled() throws Exception {
        server.stop();
        server = ServedScreens.startServer("game_detail/reserve"); // the game is one to reserve, not yet reserved
        // the manifest's startup provider, which the system creates at start (Robolectric creates none): it starts the
        // event bus that carries a reservation's change to the pages
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hihonor.gamecenter.androidx-startup");
        NewAppDetailActivity detail = openDetail();
        View decor = detail.getWindow().getDecorView();
        View button = detail.findViewById(R.id.zy_app_detail_download_btn_container).findViewById(R.id.btn_download);
        awaitTexts(button, "Reserve");

        ServedScreens.tap(decor, button);
        await(() -> shownTexts(button).contains("Booked"), () -> shownTexts(button) + ", asked " + server.paths);
        assertTrue(server.paths.contains("game/orderapi/v1/newGame/user/order"));

        // cancelling asks first; confirmed, the button offers the reservation again
        Thread.sleep(600); // a second press, not a double tap
        ServedScreens.tap(decor, button);
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("NewAppDetailActivity") != null, () -> "no cancel question");
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("NewAppDetailActivity");
        ServedScreens.tap(ask.getDialog().getWindow().getDecorView(), "Confirm");
        await(() -> shownTexts(button).contains("Reserve"), () -> shownTexts(button) + ", asked " + server.paths);
        assertTrue(server.paths.contains("game/orderapi/v1/newGame/user/cancelOrder"));
        ServedScreens.awaitAnswers(detail);
    }

    @Test
    public void aReserveGoesOutWhenTheGamesTrackingTextHoldsAPercentEscapeBesideItsPlaceholder() throws Exception {
        server.stop();
        server = ServedScreens.startServer("game_detail/reserve-tracked"); // channelInfo "detail_%s|from=a%2Fb"
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hihonor.gamecenter.androidx-startup");
        NewAppDetailActivity detail = openDetail();
        View button = detail.findViewById(R.id.zy_app_detail_download_btn_container).findViewById(R.id.btn_download);
        awaitTexts(button, "Reserve");
        ServedScreens.tap(detail.getWindow().getDecorView(), button);
        await(() -> shownTexts(button).contains("Booked"), () -> shownTexts(button) + ", asked " + server.paths);
        ServedScreens.awaitAnswers(detail);
    }

    @Test
    public void aGameOffTheStoreOpensTheRemovedPageThoughThatPageHoldsNoAssemblies() throws Exception {
        server.stop();
        server = ServedScreens.startServer("game_detail/removed"); // the game is off the store; its page's list is empty
        // the frame the app's start loaded names a page for games off the store
        PageInfoBean removedPage = new PageInfoBean();
        removedPage.setPageId(250);
        removedPage.setPageType(25);
        GameConfigFrameResp frame = new GameConfigFrameResp();
        frame.setOtherPageList(Collections.singletonList(removedPage));
        GameConfigFrameResp loaded = BaseConfigMonitor.INSTANCE.getFrameInfoResp();
        BaseConfigMonitor.INSTANCE.setFrameInfoResp(frame);
        try {
            Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/NewAppDetailActivity");
            card.putString("package_name", "com.example.starrunner");
            GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);
            NewAppDetailActivity detail = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                    NewAppDetailActivity.class);
            // the removed page answers its empty list with its notice row alone
            await(() -> detail.findViewById(R.id.rv_assembly) != null
                    && ((RecyclerView) detail.findViewById(R.id.rv_assembly)).getChildCount() == 1
                    && server.paths.contains("game/pageapi/v1/detail"),
                    () -> "no removed page, asked " + server.paths);
            assertEquals(View.GONE, detail.findViewById(R.id.zy_app_detail_download_btn_container).getVisibility());
            ServedScreens.awaitAnswers(detail);
        } finally {
            BaseConfigMonitor.INSTANCE.setFrameInfoResp(loaded);
        }
    }

    @Test
    public void downloadButtonDownloadsTheApkAndAsksTheInstaller() throws Exception {
        NewAppDetailActivity detail = openDetail();
        // the device's storage is mounted, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        List<Integer> states = new CopyOnWriteArrayList<>();
        Job watch = ServedScreens.watchStates("com.example.starrunner", states);

        View button = detail.findViewById(R.id.zy_app_detail_download_btn_container).findViewById(R.id.btn_download);
        ServedScreens.tap(detail.getWindow().getDecorView(), button);
        Intent[] install = new Intent[1];
        await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                () -> "no installer asked, states " + states);
        await(() -> states.contains(300), () -> "states " + states);
        ServedScreens.settleInstall(states);

        // the platform's installer installs the game and tells the app: the button opens the game
        ServedScreens.installAndTell("com.example.starrunner", 3);
        await(() -> states.contains(301) && shownTexts(button).contains("Open"), () -> states + " " + shownTexts(button));
        // removed again, the button offers the install with the server's size
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).deletePackage("com.example.starrunner");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.starrunner")));
        await(() -> states.get(states.size() - 1) == 0 && shownTexts(button).contains("App install size: 23 B"),
                () -> states + " " + shownTexts(button));
        watch.cancel(null);

        assertTrue(server.paths.contains("apk/starrunner.apk"));
        // started (104), completed (108), then installing (300); a file this small may finish before any progress (105) is
        // told, and the installer's first state can come before the record's completed one
        assertTrue(states.toString(), states.indexOf(104) >= 0);
        assertTrue(states.toString(), states.indexOf(104) < states.indexOf(108) && states.lastIndexOf(108) < states.lastIndexOf(300));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.hihonor.gamecenter.fileprovider", install[0].getData().getAuthority());
    }
}
