package com.hihonor.gamecenter.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Test helper for screens that show the server stand-in's data: the user state such a screen
 * needs (terms agreed, device on Wi-Fi, router started), waiting while requests answer on other
 * threads, and the texts a laid-out screen shows.
 */
public final class ServedScreens {
    private ServedScreens() {
    }

    /** The user agrees to the terms as the agreement dialog records it, on a device connected to Wi-Fi. */
    public static void agreedOnWifi() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true);
        BootController.INSTANCE.signAms();
        for (int i = 0; i < 100 && !BootController.INSTANCE.getAmsServiceContext().isUdidAgreed(); i++) {
            Thread.sleep(50);
        }
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        GoRouterHelper.INSTANCE.init(app); // as at start: the net provider is a router service
    }

    /** Runs the main thread, its frames included, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the shown text views under the view that the layout gave a size. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
