package com.hihonor.membercard.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.membercard.McConfig;
import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;
import com.hihonor.membercard.callback.McLoginCall;
import com.hihonor.membercard.internal.JumpSingle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class McCommonWebActivityTest {

    /** The member card's grade jump opens the member group web page, which loads the grade page in its web view. */
    @Test
    public void gradeJumpOpensTheGroupPageAndLoadsTheGradePage() {
        Application app = ApplicationProvider.getApplicationContext();
        McSingle.init(new McConfig.Builder()
                .setContext(app)
                .setEnv("uat")
                .setServiceUnit("GAMECENTER")
                .setLoginCall(new McLoginCall() {
                    @Override
                    public void pullUpLogin() {
                    }

                    @Override
                    public boolean refreshToken() {
                        return false;
                    }
                })
                .build());
        String url = "https://127.0.0.1/h5/myHonor/memberGrade/index.html";
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();

        JumpSingle.INSTANCE.jumpGrowthPage(card, url);

        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(McCommonWebMemberGroupAcitivity.class.getName(), intent.getComponent().getClassName());
        McCommonWebMemberGroupAcitivity page = Robolectric.buildActivity(McCommonWebMemberGroupAcitivity.class, intent).setup().get();
        ViewGroup frame = page.findViewById(R.id.common_web_fl);
        WebView web = (WebView) frame.getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url));
    }
}
