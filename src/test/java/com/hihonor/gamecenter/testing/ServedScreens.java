package com.hihonor.gamecenter.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.bu_community.net.login.CommunityLoginProxy;
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean;
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseActivity;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Test helper for screens fed by the server stand-in: starts it on a response folder where the app's
 * server setting points, and reads back the texts that a laid-out window shows.
 */
public final class ServedScreens {
    private ServedScreens() {
    }

    /**
     * Starts the stand-in on src/test/resources/{folder}, with the router's services found (as the app's start
     * inits the router), the user's agreement to the terms given and the device on Wi-Fi.
     */
    public static LocalServer startServer(String folder) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        int port = Uri.parse(context.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        GoRouterHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true);
        return LocalServer.start(port, new File(ServedScreens.class.getResource("/" + folder).toURI()));
    }

    /** The user agrees to the terms as the agreement dialog records it (its flag, then the AMS sign), until the sign holds. */
    public static void agreeToTerms() throws InterruptedException {
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true);
        BootController.INSTANCE.signAms();
        for (int i = 0; i < 400 && !BootController.INSTANCE.getAmsServiceContext().isUdidAgreed(); i++) {
            Thread.sleep(50);
        }
    }

    /** The user signs in as the program records it: the account's login state, then the community's user. */
    public static void signIn() {
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        CommunityUserInfoBean user = new CommunityUserInfoBean();
        user.setUserId("7");
        CommunityLoginProxy.INSTANCE.setUserInfo(user);
        shadowOf(Looper.getMainLooper()).idle(); // its sign-in event reaches the open pages
    }

    /** Starts the activity the program's route names, as the router starts it from a screen. */
    public static <T extends Activity> T openRoute(String path, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build(path), from, -1, null, null);
        return open(shadowOf(from).getNextStartedActivity(), screen);
    }

    /** Creates, starts and shows the screen from the intent the program started, which must name it. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent + " starts no " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The laid-out row of the list that shows the text. */
    public static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " in no row of " + shownTexts(list));
    }

    /** Whether the view starts inside the window, at or below the bottom of the other view (a page's first row under its title bar). */
    public static boolean liesBelow(View view, View above) {
        int[] at = new int[2];
        int[] over = new int[2];
        view.getLocationInWindow(at);
        above.getLocationInWindow(over);
        return view.getHeight() > 0 && at[1] >= over[1] + above.getHeight() && at[1] < view.getRootView().getHeight();
    }

    /** Draws the window once, as the screen does each frame (a pager's smooth scroll to a tapped tab's page moves as it is drawn). */
    public static void drawFrame(View window) {
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Texts (and pictures' descriptions) of the views under root that the window shows. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return; // hidden, not laid out, or outside the window (a page aside, a row scrolled away)
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace("\u200b", "")); // as the eye reads it
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add(view.getContentDescription().toString()); // a picture's words, as a reader tells them
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper, frame by frame, until root shows all the texts (requests answer on other threads). */
    public static List<String> awaitTexts(View root, String... expected) throws InterruptedException {
        await(() -> shownTexts(root).containsAll(Arrays.asList(expected)),
            () -> "shown " + shownTexts(root) + ", missing some of " + Arrays.asList(expected));
        return shownTexts(root);
    }

    /** Runs the main looper, frame by frame, until the condition holds. */
    public static void await(BooleanSupplier done, Supplier<String> failure) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames (layout passes) come with the clock
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError(failure.get());
    }

    /**
     * Runs the main looper until no request that the screens' view models started is still running, each answer
     * applied, so that none fails on the stopped server and posts into the next test's start.
     */
    public static void awaitAnswers(BaseActivity<?>... screens) throws InterruptedException {
        for (BaseActivity<?> screen : screens) {
            Job requests = JobKt.getJob(ViewModelKt.getViewModelScope(screen.getViewModel()).getCoroutineContext());
            await(() -> SequencesKt.none(requests.getChildren(), Job::isActive), () -> screen + " still asks its server");
        }
    }

    /**
     * Lets a download that a test started run on to the installer's outcome (installed 301 or failed 302 among the
     * record's states), and its last changes reach the main thread (the launcher's badge), so that none lands in the
     * next test's start.
     */
    public static void settleInstall(List<Integer> states) throws InterruptedException {
        for (int i = 0; i < 200 && !states.contains(301) && !states.contains(302); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        for (int frame = 0; frame < 10; frame++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The platform's installer installs the package the app handed it (the app is its installer of record; the package
     * has a launcher entry) and tells the app with PACKAGE_ADDED.
     */
    public static void installAndTell(String pkgName, long versionCode) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = pkgName;
        game.setLongVersionCode(versionCode);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(game);
        ComponentName launcher = new ComponentName(pkgName, pkgName + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        packages.setInstallSourceInfo(pkgName, app.getPackageName(), app.getPackageName());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkgName)));
    }

    /** Whether a screen of the package (its launch entry, as installAndTell gives it) is among those started since the last look. */
    public static boolean startedScreenOf(String pkgName) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && pkgName.equals(next.getComponent().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The states the download records of the package go through, from now on. */
    public static Job watchStates(String pkgName, List<Integer> states) {
        return FlowKt.launchIn(FlowKt.onEach(XDownloadTransfer.INSTANCE.allStateFlow(), (info, cont) -> {
            if (pkgName.equals(info.getPkgName())) {
                states.add(info.getState());
            }
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

    /** A finger's tap on the middle of the view that shows the text, given to the window as touches. */
    public static void tap(View window, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the finger lands on what is drawn, not on rows still changing
        View target = find(window, text);
        if (target == null) {
            throw new AssertionError("no view shows " + text);
        }
        tap(window, target);
    }

    /** A finger's tap on the middle of the target, given to the window as touches. */
    public static void tap(View window, View target) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // what the page posted (a list's new rows) is laid out first
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        touch(window, x, y);
    }

    /**
     * A finger's tap on the middle of the target's shown part, once the window has drawn the frames of a tab row's
     * scroll to its selected tab (250 ms, run as it is drawn): while that scroll runs the row takes a finger as a stop.
     */
    public static void tapDrawn(View window, View target) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        drawFrame(window);
        Rect shown = new Rect();
        target.getGlobalVisibleRect(shown);
        touch(window, shown.exactCenterX(), shown.exactCenterY());
    }

    /** A finger down and up at x, y of the window, then what the tap posted runs. */
    private static void touch(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper and lays the window out until the view with the given id has a text; in a
     * list (or null), each row is scrolled into view in turn, as a user scrolls to it.
     */
    public static TextView waitForText(Activity screen, RecyclerView list, int id) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int rows = list == null || list.getAdapter() == null ? 1 : list.getAdapter().getItemCount();
            for (int row = 0; row < rows; row++) {
                if (list != null) {
                    list.scrollToPosition(row);
                }
                root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, display.widthPixels, display.heightPixels);
                TextView view = (list != null ? list : root).findViewById(id);
                if (view != null && view.getText().length() > 0) {
                    return view;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no text in " + screen.getResources().getResourceEntryName(id));
    }
}
