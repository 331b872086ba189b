/*
 * Drives the log-out page from a plain host activity. start() launches it for a result under a
 * callback key, the test rebuilds the page from that launch intent, and the shared listener stores
 * the code of any error it hears. The first test leaves the account center unresolvable. The
 * second registers an activity for its settings action and closes the page with no result.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The log-out page opens the account center's settings; without an account center it reports that
 * and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountLoginOutActivityTest {
    /**
     * Boxed so that a page which never reports leaves it null and fails the comparison, rather
     * than matching a zero code.
     */
    private Integer errorCode;

    private final AccountChangeListener listener = new AccountChangeListener() {
        @Override
        public void onAuthCodeReceived(String openId, String authorizationCode) {
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
        }
    };

    @Test
    public void missingAccountCenterIsReported() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test passes its own key, so the listeners from the two tests are never registered
        // under the same one.
        AccountLoginOutActivity.Companion.start(host, "app-id", listener, "logout-key");
        Intent pageIntent = shadowOf(host).getNextStartedActivityForResult().intent;

        // Only create() is run: the error report and the finish are already visible after it.
        AccountLoginOutActivity page = Robolectric.buildActivity(AccountLoginOutActivity.class, pageIntent).create().get();

        assertEquals(Integer.valueOf(ErrorCode.NotExist_Account_Center.getCode()), errorCode);
        assertTrue(page.isFinishing());
    }

    /** The user backs out of the account center's settings: the listener hears the login state. */
    @Test
    public void leavingWithoutResultReportsTheLoginState() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.name = "com.hihonor.id.Settings";
        settings.activityInfo.applicationInfo = new ApplicationInfo();
        settings.activityInfo.applicationInfo.packageName = "com.hihonor.id";
        // With this entry the settings action resolves, so the page takes the path that opens the
        // account center instead of the missing-center one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
            .addResolveInfoForIntent(new Intent("com.hihonor.id.ACTION_MAIN_SETTINGS"), settings);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountLoginOutActivity.Companion.start(host, "app-id", listener, "logout-key-2");
        Intent pageIntent = shadowOf(host).getNextStartedActivityForResult().intent;

        // Destroying the page without delivering any activity result stands for the user backing
        // out.
        Robolectric.buildActivity(AccountLoginOutActivity.class, pageIntent).create().destroy();
        // Runs anything the page posted to the main looper before the code is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(ErrorCode.REMOVE_ACCOUNT_WELCOME.getCode()), errorCode);
    }
}
