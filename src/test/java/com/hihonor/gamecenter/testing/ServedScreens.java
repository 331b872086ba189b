package com.hihonor.gamecenter.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for screens that show the server's data: starts the server stand-in where the app's
 * server setting points, and lays a screen out in its window (the size its test's qualifiers give the
 * display) until a view shows a text.
 */
public final class ServedScreens {
    private ServedScreens() {
    }

    /** Answers from the folder under src/test/resources; the user has agreed to the terms, so requests are let through. */
    public static LocalServer startServer(String folder) throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(com.hihonor.hm.networkkit.lite.R.string.base_url);
        LocalServer server = LocalServer.start(Uri.parse(baseUrl).getPort(), new File(ServedScreens.class.getResource(folder).toURI()));
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true);
        return server;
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
