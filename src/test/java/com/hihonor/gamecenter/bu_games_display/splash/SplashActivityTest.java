package com.hihonor.gamecenter.bu_games_display.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.gamecenter.app.GameCenterApplication;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's start: the manifest's application, then the launcher's splash hands off to the main screen, which opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SplashActivityTest {

    @Test
    public void launchStartsTheApplicationAndOpensTheMainScreen() throws IOException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameCenterApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());

        // What a person sees first: the main screen's visible views, and a PNG of it
        // (plain in Robolectric's default LEGACY graphics, which draws no pixels).
        View decor = main.getWindow().getDecorView();
        printVisibleViews(decor, "");
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One line per visible view: class, id name and text, indented by depth. */
    private static void printVisibleViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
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
