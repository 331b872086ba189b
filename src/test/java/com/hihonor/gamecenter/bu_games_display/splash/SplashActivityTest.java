package com.hihonor.gamecenter.bu_games_display.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.app.GameCenterApplication;
import com.hihonor.gamecenter.boot.account.IAccountService;
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider;
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.boot.ams.AmsServiceImpl;
import com.hihonor.gamecenter.boot.ams.IGameAssistantService;
import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils;
import com.hihonor.gamecenter.bu_mine.gamecareer.activity.GameCareerActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.module.mine.account.AgtActivity;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity;
import com.hihonor.gamecenter.module.newmain.CommAssemblyListActivity;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.scheme.SchemeActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.phoenix.share.ShareProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The program's start as a new user has it: the system's startup provider and the manifest's
 * application, then the launcher's splash hands off to the main screen; the user presses Agree on the
 * agreement, and the main screen loads its frame from the server stand-in (response folder
 * src/test/resources/start, on Wi-Fi) and shows its bottom tabs and each tab's page. It prints each
 * tab's visible views and writes pictures of them to target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w411dp-h891dp")
public class SplashActivityTest {
    private LocalServer server;

    /**
     * Runs before each test, so every test starts with a fresh server, an active Wi-Fi network and
     * the startup provider already created.
     */
    @Before
    public void startServerAndWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server takes its port from the app's own base URL string, so the app's requests
        // reach it without any address being changed.
        int port = Uri.parse(app.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        // Answers come from the /start folder on the test classpath.
        server = LocalServer.start(port, new File(getClass().getResource("/start").toURI()));
        // A connected Wi-Fi network info. Setting it as the active network lets code that checks
        // the connection type see Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // the manifest's startup provider, which the system creates at start (Robolectric creates none)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hihonor.gamecenter.androidx-startup");
    }

    @After
    public void stopServer() {
        // Stops the current server, including one a test swapped in.
        server.stop();
    }

    @Test
    public void launchAndAgreeShowsTheFramesTabsAndEachTabsPage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameCenterApplication);
        // setup() runs create, start and resume. By its end the splash has started the main screen
        // and is finishing itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // visible() attaches the window, so views get laid out and the isShown and visible-rect
        // checks give real answers.
        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, next).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        String agree = main.getString(R.string.zy_welcome_consent);
        // The agreement appears on the main screen, not on the splash. Waiting for its button text
        // makes sure it is drawn before the tap.
        ServedScreens.awaitTexts(decor, agree);
        ServedScreens.tap(decor, agree);

        // the frame's three tabs; the home's two sub-tabs, its horizontal card's game tiles and its rows of games
        ServedScreens.awaitTexts(decor, "Picks", "New", "Top picks", "Moon Miners", "Pixel Farm", "Word Garden",
                "New this week", "Star Harbor", "River Kart", "Tile Town");
        show(decor, "home");
        // liesBelow compares the two shown views' positions: the tile's name must sit under the
        // card title.
        assertTrue("the card's title above its tiles", ServedScreens.liesBelow(shownView(decor, "Moon Miners"), shownView(decor, "Top picks")));
        // the second sub-tab's page: its card and first game below the head, as on the first
        View firstPagesTitle = shownView(decor, "Top picks");
        ServedScreens.tapDrawn(decor, shownView(decor, "New"));
        View head = decor.findViewById(R.id.hn_blur_top_container);
        // Passes only when a different "Top picks" view is shown under the blurred head and the
        // tile is on screen. Otherwise the failure message lists the texts shown.
        ServedScreens.await(() -> {
            ServedScreens.drawFrame(decor); // the pager scrolls to the page as the screen draws
            View title = shownView(decor, "Top picks");
            return title != null && title != firstPagesTitle && ServedScreens.liesBelow(title, head) && shownView(decor, "Moon Miners") != null;
        }, () -> "the second sub-tab shows " + ServedScreens.shownTexts(decor));
        // a tap on its first game opens the game's detail page; the game's install button downloads its package
        View game = shownView(decor, "Moon Miners");
        ServedScreens.tap(decor, game);
        assertEquals("com.example.moonminers", startedDetailPage().getStringExtra("packageName"));
        // registerStats gives the storage 100,000 blocks in all, with 90,000 free and 90,000
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, with room
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        // The states are gathered into a copy-on-write list, which can be added to while the wait
        // messages read it.
        List<Integer> states = new CopyOnWriteArrayList<>();
        Job watch = ServedScreens.watchStates("com.example.moonminers", states);
        // Looked up from the tile's parent, so this is the Moon Miners row's install button and
        // not another game's.
        XProgressButton button = ((View) game.getParent()).findViewById(R.id.btn_download);
        assertEquals(Collections.singletonList("Install"), ServedScreens.shownTexts(button));
        // The package path goes into the server's held set before the tap. The test reads 0% while
        // it is held, then clears the set and waits until the server has recorded the request.
        server.held.add("apk/moonminers.apk");
        ServedScreens.tap(decor, button);
        ServedScreens.awaitTexts(button, "0%"); // downloading
        server.held.clear();
        ServedScreens.await(() -> server.paths.contains("apk/moonminers.apk"), () -> "no download, states " + states);
        ServedScreens.settleInstall(states); // downloaded and handed to the system's installer
        ServedScreens.installAndTell("com.example.moonminers", 1);
        ServedScreens.awaitTexts(button, "Open"); // the tile's game installed
        ServedScreens.tap(decor, button); // its Open starts the game
        ServedScreens.await(() -> ServedScreens.startedScreenOf("com.example.moonminers"), () -> "the game not started");
        // The state watch is a coroutine job. It is cancelled once the game starts so it does not
        // outlive the test.
        watch.cancel(null);
        ViewGroup nav = decor.findViewById(R.id.nav_bottom);
        // The bottom bar lists exactly these three tabs, in this order.
        assertEquals(Arrays.asList("Home", "Community", "Mine"), ServedScreens.shownTexts(nav));
        // The frame was loaded through this path on the server.
        assertTrue(server.paths.contains("game/api/frame/v2/query/menuAndConfig"));

        // the community tab: its home's hot posts from the server
        ServedScreens.tap(decor, "Community");
        // Both hot posts must come from the server before the screen is dumped.
        ServedScreens.awaitTexts(decor, "Best Star Harbor fleets", "River Kart shortcut list");
        show(decor, "community");
        // shownTexts gives whole texts, so the post titles that contain "Star Harbor" do not count
        // here. The home's tile text itself must be gone from the screen.
        assertFalse(ServedScreens.shownTexts(decor).contains("Star Harbor"));

        // the mine tab: the header and its services card
        ServedScreens.tap(decor, "Mine");
        // The mine tab counts as ready once all five service names from the app's own strings are
        // shown.
        ServedScreens.awaitTexts(decor, main.getString(R.string.zy_app_install_manage), main.getString(R.string.zy_update_manage),
                main.getString(R.string.expenses_record), main.getString(R.string.wish_list), main.getString(R.string.help));
        show(decor, "mine");
        RecyclerView services = decor.findViewById(R.id.rv_services);
        // The services card must hold at least three items.
        assertTrue(services.getAdapter().getItemCount() >= 3);
        // The services list must have a laid-out child for every item, so none is left off screen
        // or recycled.
        assertEquals(services.getAdapter().getItemCount(), services.getChildCount());
        // A community post title must not remain visible after switching to Mine.
        assertFalse(ServedScreens.shownTexts(decor).contains("Tile Town weekly builds"));
    }

    /**
     * A link opened before any agreement: the scheme screen sends the user to the agreement
     * screen, and the linked detail page opens only after Agree.
     */
    @Test
    public void deepLinkOnAFreshInstallShowsTheAgreementThenItsScreen() throws InterruptedException {
        // The link names the package that the detail page's intent must carry.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamecenter://contents?pageid=1002&apkname=com.example.starharbor"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        // Runs the main looper's queued work so the agreement screen's start has happened before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgtActivity.class.getName(), agreement.getComponent().getClassName());
        // The scheme screen stays open under the agreement and finishes only after Agree, as the
        // wait below requires.
        assertFalse(scheme.isFinishing());

        AgtActivity agt = Robolectric.buildActivity(AgtActivity.class, agreement).setup().visible().get();
        View decor = agt.getWindow().getDecorView();
        String agree = agt.getString(R.string.zy_welcome_consent);
        ServedScreens.awaitTexts(decor, agree);
        ServedScreens.tap(decor, agree);
        // Both screens must finish after Agree. The message covers the case where either stays
        // open.
        ServedScreens.await(() -> agt.isFinishing() && scheme.isFinishing(), () -> "the agreement and the link stay open");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The link's apkname arrives as the detail intent's packageName extra.
        assertEquals("com.example.starharbor", detail.getStringExtra("packageName"));
        // the start's background steps register the share channels before the process ends (its onTerminate releases them)
        ServedScreens.await(() -> ShareProvider.getShareChannels().size() == 4, () -> "the start's share channels");
    }

    /**
     * The tourist agree request body must carry the device's UUID as a JSON string field.
     */
    @Test
    public void agreeingSignsTheDeviceWithItsUuid() throws InterruptedException {
        ServedScreens.agreeToTerms();
        ServedScreens.await(() -> server.paths.contains("game/amsapi/v1/tourist/agree"), server.paths::toString);
        // The recorded bodies line up with the recorded paths, so the body at the index of the
        // first agree request is the one sent with it.
        String sign = server.bodies.get(server.paths.indexOf("game/amsapi/v1/tourist/agree"));
        assertTrue(sign, sign.contains("\"uuid\":\"" + DeviceUtils.INSTANCE.getUUID(RuntimeEnvironment.getApplication()) + "\""));
    }

    /**
     * A stored sign state of 2, kept with the device's safe id and the boot country code, is
     * enough for a newly built service to report the udid agreed.
     */
    @Test
    public void aStartAfterTheGameAssistantsAgreementTakesTheUdidAsAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        // the udid agreement the game assistant gave, as an earlier start stored it (state 2)
        BootSpHelper.INSTANCE.putSignState(2, DeviceUtils.INSTANCE.getDeviceSafeOnlyId(app), BootController.INSTANCE.getGrsCountryCode());
        // the agreement service as the next process creates it, before the assistant is asked
        AmsServiceImpl next = new AmsServiceImpl(app, KoinJavaComponent.get(IAccountInfoProvider.class),
            KoinJavaComponent.get(IGameAssistantService.class), KoinJavaComponent.get(IAccountService.class));
        assertTrue(next.isUdidAgreed());
    }

    /**
     * A topic link after agreement opens the assembly list with the topic's ids, lists its games
     * once, stops paging when the server's next page is empty, and opens a game's detail page on
     * tap.
     */
    @Test
    public void topicLinkOpensThePageAssemblyWithItsPageIdAndShowsTheTopicsGames() throws InterruptedException {
        ServedScreens.agreeToTerms(); // the link's agreement given (the deep-link test above), and its start-up begun
        BootController.INSTANCE.checkBootStartupState();
        SchemeActivity.Companion.jumpTopic(Uri.parse("gamecenter://contents?pageid=1019&topicid=77&titlename=Picks"));
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommAssemblyListActivity.class.getName(), topic.getComponent().getClassName());
        // The page id extra is the assembly list's play page id constant as a string, not the
        // link's pageid text. The topic id 77 passes through as "77".
        assertEquals(String.valueOf(AssemblyLabelListActivity.Companion.getPLAY_PAGE_ID()), topic.getStringExtra("key_page_id"));
        assertEquals("77", topic.getStringExtra("key_topic_id"));
        CommAssemblyListActivity page = ServedScreens.open(topic, CommAssemblyListActivity.class);
        ServedScreens.awaitTexts(page.getWindow().getDecorView(), "Star Harbor", "River Kart", "Tile Town");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Waits until the load-more module reports End, and the failure message lists the texts
        // shown so far.
        ServedScreens.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End,
            () -> "the topic asks on for more pages, shown " + ServedScreens.shownTexts(list)); // the server's next page is empty
        // Counted over the list's shown texts: exactly one "Star Harbor" may appear.
        assertEquals("the topic's game card shows once", 1, Collections.frequency(ServedScreens.shownTexts(list), "Star Harbor"));
        assertTrue("the topic's first games lie below the title bar, under its banner",
            ServedScreens.liesBelow(ServedScreens.rowShowing(page.findViewById(R.id.recycler_view), "Star Harbor"), page.findViewById(R.id.rl_toolbar)));
        XProgressButton install = ServedScreens.rowShowing(page.findViewById(R.id.recycler_view), "Star Harbor").findViewById(R.id.btn_download);
        // A rough width check: the label's character count times half the text size must not
        // exceed the button's width. For example, 7 characters at 40 px need 140 px.
        assertTrue("the install button's label (about half its size a letter) fits it whole",
            install.getTextView().length() * install.getTextView().getTextSize() / 2 <= install.getWidth());
        ServedScreens.tap(page.getWindow().getDecorView(), "River Kart"); // a game of the topic opens its detail page
        assertEquals("com.example.riverkart", startedDetailPage().getStringExtra("packageName"));
    }

    @Test
    public void topicTextWithoutItsTitleStillShowsTheTopicsGames() throws Exception {
        // The field is reassigned below, so @After stops the new server and not this one.
        server.stop(); // a topic whose text module has no title, before its games
        // This server answers from the topic-text response set.
        server = ServedScreens.startServer("topic-text");
        ServedScreens.agreeToTerms();
        BootController.INSTANCE.checkBootStartupState();
        SchemeActivity.Companion.jumpTopic(Uri.parse("gamecenter://contents?pageid=1019&topicid=78&titlename=Picks"));
        CommAssemblyListActivity page = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
            CommAssemblyListActivity.class);
        ServedScreens.awaitTexts(page.getWindow().getDecorView(), "Star Harbor");
    }

    /**
     * The method's qualifiers replace the class's. They add the zh-rCN locale and keep the same
     * screen size.
     */
    @Test
    @Config(qualifiers = "zh-rCN-w411dp-h891dp")
    public void chinaMineTabsCareerCardOpensTheCareerScreen() throws Exception {
        ServedScreens.agreeToTerms();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        ServedScreens.awaitTexts(decor, "Mine");
        ServedScreens.tap(decor, "Mine");
        // The career card is looked up afresh on each pass, since it appears only after the mine
        // tab loads.
        ServedScreens.await(() -> decor.findViewById(R.id.gcv_career) != null && decor.findViewById(R.id.gcv_career).isShown(), () -> "no career card");
        // The login state is saved as logged in before the tap on the career card.
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        ServedScreens.tap(decor, decor.findViewById(R.id.gcv_career));
        List<String> started = new ArrayList<>();
        // Drains every screen started since the last read, because the tap may start more than
        // one. The names go into the failure message.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(GameCareerActivity.class.getName()));
    }

    @Test
    @Config(qualifiers = "zh-rCN-w411dp-h891dp")
    public void chinaSplashBuildsAndShowsTheAgreement() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, next).setup().visible().get();
        // Idles the main looper so the splash fragment and its dialog are added before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The China splash page is hosted in the main screen's ams_fragment container.
        Fragment splashPage = main.getSupportFragmentManager().findFragmentById(R.id.ams_fragment);
        assertTrue(splashPage instanceof com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment);
        assertTrue(splashPage.getView().isShown());
        // the agreement's last row (its links) shown without a swipe
        String links = Html.fromHtml(main.getString(R.string.china_game_full_service_privacy_and_agreement_new,
                main.getString(R.string.china_game_full_service_recommendation), main.getString(R.string.china_game_full_service_agreement),
                main.getString(R.string.china_game_full_service_permission), main.getString(R.string.china_game_full_service_privacy)),
                Html.FROM_HTML_MODE_LEGACY).toString();
        // The expected links text is the formatted string with its four link names, stripped of
        // HTML markup so that it compares with the dialog's plain text. The latest dialog is the
        // agreement.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ServedScreens.awaitTexts(dialog, main.getString(R.string.zy_welcome_consent), main.getString(R.string.zy_cancel), links);
    }

    /** The detail page's start among the screens started since the last look (the start's permission screen may come first). */
    private static Intent startedDetailPage() {
        // Names of screens passed over are kept only for the failure message. Those intents are
        // consumed, so later reads do not see them.
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (NewAppDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            started.add(next.getComponent().getClassName());
        }
        // Reached when the queue runs out without the detail page.
        throw new AssertionError("no detail page among " + started);
    }

    /** The text view inside the window that shows the text, or null (a page aside or a row scrolled away shows none). */
    private static View shownView(View root, String text) {
        // findViewsWithText matches case-insensitive substrings, so "Star Harbor" would also find
        // "Best Star Harbor fleets". The loop keeps only an exact, shown, on-screen view.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // isShown fails when the view or any ancestor is not visible. getGlobalVisibleRect
            // fails when no part of the view lies in the window.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        return null;
    }

    /** Prints the visible views and writes a picture of the screen to target/start-<name>.png. */
    private static void show(View decor, String name) throws IOException {
        System.out.println("--- " + name + " ---");
        printVisibleViews(decor, "");
        // createBitmap throws when the decor's width or height is zero, so this needs a laid-out
        // window.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            // PNG is lossless, so the quality argument has no effect. The target folder must exist
            // for the stream to open.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One line per visible view: class, size, id name and text, indented by depth. */
    private static void printVisibleViews(View view, String indent) {
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Sizes are the laid-out width and height in pixels.
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource entry and throw, so the bare number is
                // printed instead.
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                line += " #" + view.getId();
            }
        }
        // Empty texts are left off the line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        // Each level of children is indented two spaces more.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printVisibleViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
