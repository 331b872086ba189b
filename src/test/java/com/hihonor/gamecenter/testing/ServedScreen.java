package com.hihonor.gamecenter.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper for a screen that shows the server's data: the server stand-in answers from a response
 * folder under src/test/resources where the app's server setting points; the device is on Wi-Fi, the
 * user has agreed to the terms and the router is set up as at start. Waits let the app's requests and main-thread posts run,
 * and the texts shown in a laid-out view are read back.
 */
public final class ServedScreen {
    private ServedScreen() {
    }

    public static LocalServer startServer(String folder) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = Uri.parse(context.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        LocalServer server = LocalServer.start(port, new File(ServedScreen.class.getResource("/" + folder).toURI()));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        GoRouterHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true);
        return server;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the program's route names, as the router starts it from a screen. */
    public static <T extends Activity> T openRoute(String path, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build(path), from, -1, null, null);
        return open(shadowOf(from).getNextStartedActivity(), screen);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent + " starts no " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The laid-out row of the list that shows the text. */
    public static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " in no row of " + texts(list));
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getWidth() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
