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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.app.GameCenterApplication;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.module.mine.account.AgtActivity;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity;
import com.hihonor.gamecenter.module.newmain.CommAssemblyListActivity;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.scheme.SchemeActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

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

    @Before
    public void startServerAndWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Uri.parse(app.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        server = LocalServer.start(port, new File(getClass().getResource("/start").toURI()));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // the manifest's startup provider, which the system creates at start (Robolectric creates none)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hihonor.gamecenter.androidx-startup");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launchAndAgreeShowsTheFramesTabsAndEachTabsPage() throws IOException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameCenterApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, next).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        String agree = main.getString(R.string.zy_welcome_consent);
        waitFor(() -> findByText(decor, agree) != null);
        findByText(decor, agree).performClick();

        // the frame's three tabs, and the home page's games in laid-out rows
        waitFor(() -> texts(decor).contains("Tile Town"));
        show(decor, "home");
        ViewGroup nav = decor.findViewById(R.id.nav_bottom);
        assertEquals(Arrays.asList("Home", "Community", "Mine"), texts(nav));
        assertTrue(texts(decor).containsAll(Arrays.asList("New this week", "Star Harbor", "River Kart", "Tile Town")));
        assertTrue(server.paths.contains("game/api/frame/v2/query/menuAndConfig"));

        // the community tab: its home's hot posts from the server
        nav.getChildAt(1).performClick();
        waitFor(() -> texts(decor).contains("Tile Town weekly builds"));
        show(decor, "community");
        assertTrue(texts(decor).containsAll(Arrays.asList("Best Star Harbor fleets", "River Kart shortcut list")));
        assertFalse(texts(decor).contains("Star Harbor"));

        // the mine tab: the header and its services card
        nav.getChildAt(2).performClick();
        List<String> cards = Arrays.asList(main.getString(R.string.zy_app_install_manage), main.getString(R.string.zy_update_manage),
                main.getString(R.string.expenses_record), main.getString(R.string.wish_list), main.getString(R.string.help));
        waitFor(() -> texts(decor).containsAll(cards));
        show(decor, "mine");
        RecyclerView services = decor.findViewById(R.id.rv_services);
        assertTrue(services.getAdapter().getItemCount() >= 3);
        assertEquals(services.getAdapter().getItemCount(), services.getChildCount());
        assertFalse(texts(decor).contains("Tile Town weekly builds"));
    }

    @Test
    public void deepLinkOnAFreshInstallShowsTheAgreementThenItsScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamecenter://contents?pageid=1002&apkname=com.example.starharbor"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgtActivity.class.getName(), agreement.getComponent().getClassName());
        assertFalse(scheme.isFinishing());

        AgtActivity agt = Robolectric.buildActivity(AgtActivity.class, agreement).setup().visible().get();
        View decor = agt.getWindow().getDecorView();
        String agree = agt.getString(R.string.zy_welcome_consent);
        waitFor(() -> findByText(decor, agree) != null);
        findByText(decor, agree).performClick();
        waitFor(() -> agt.isFinishing() && scheme.isFinishing());
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.starharbor", detail.getStringExtra("packageName"));
    }

    @Test
    public void topicLinkOpensThePageAssemblyWithItsPageId() {
        SchemeActivity.Companion.jumpTopic(Uri.parse("gamecenter://contents?pageid=1019&topicid=77&titlename=Picks"));
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommAssemblyListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(String.valueOf(AssemblyLabelListActivity.Companion.getPLAY_PAGE_ID()), topic.getStringExtra("key_page_id"));
        assertEquals("77", topic.getStringExtra("key_topic_id"));
    }

    @Test
    @Config(qualifiers = "zh-rCN-w411dp-h891dp")
    public void chinaSplashBuildsAndShowsTheAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment splashPage = main.getSupportFragmentManager().findFragmentById(R.id.ams_fragment);
        assertTrue(splashPage instanceof com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment);
        assertTrue(splashPage.getView().isShown());
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.containsAll(Arrays.asList(main.getString(R.string.zy_welcome_consent), main.getString(R.string.zy_cancel))));
    }

    /** Prints the visible views and writes a picture of the screen to target/start-<name>.png. */
    private static void show(View decor, String name) throws IOException {
        System.out.println("--- " + name + " ---");
        printVisibleViews(decor, "");
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main thread's tasks until the condition holds, while the app's background work goes on. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The shown view whose text is the given one. */
    private static View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the views that are shown. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** One line per visible view: class, size, id name and text, indented by depth. */
    private static void printVisibleViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                line += " #" + view.getId();
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printVisibleViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
