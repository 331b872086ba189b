/*
 * Checks that a skip pressed just after SplashOperationView reloads its resource ends the splash
 * for good. The view is hosted in a bare activity, and a listener counts countdown ends. An image
 * splash gets an empty picture file in the download folder. After the reload and the skip, eight
 * seconds of main-looper time pass, and no countdown end may be reported.
 */
package com.hihonor.gamecenter.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_net.response.SplashOperationBean;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_games_display.splash.ISplashClickListener;
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadTaskKt;
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SplashOperationViewTest {

    /** A skip in the second after a reload (the device turned) ends the splash: the reload doesn't start it again. */
    @Test
    public void skipRightAfterAReloadEndsTheSplash() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashOperationView view = new SplashOperationView(activity);
        activity.setContentView(view);
        // A one-element array lets the anonymous listener change the count, since it can capture
        // only effectively final locals.
        int[] countdownEnds = new int[1];
        view.setListener(new ISplashClickListener() {
            @Override
            public void clickAd() {
            }

            @Override
            public void clickSkipBtn() {
            }

            @Override
            public void countDownEnd() {
                countdownEnds[0]++;
            }
        });
        // an image splash whose picture is downloaded
        SplashOperationBean splash = new SplashOperationBean();
        splash.setId(1);
        splash.setMediaType(7);
        // The path joins the download folder, the country code, the system's preferred language
        // and the splash id 1 set above. The file only needs to exist, so it is left empty.
        File image = new File(FileDownloadTaskKt.fileDownloadPath() + BootController.INSTANCE.getCountryCode() + "_"
            + LanguageHelper.INSTANCE.getSysPreferredLocale().getLanguage() + "_splash/1/splash_image.png");
        image.getParentFile().mkdirs();
        image.createNewFile();

        view.reloadSplashResource(splash);
        view.findViewById(R.id.btn_skip).performClick();
        // Eight seconds of looper time let anything the reload posted run. A countdown started
        // again would raise the count above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        assertEquals(0, countdownEnds[0]);
    }
}
