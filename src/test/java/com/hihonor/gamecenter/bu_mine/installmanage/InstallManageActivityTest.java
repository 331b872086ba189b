package com.hihonor.gamecenter.bu_mine.installmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The install manager, opened by its route (the installed-guide dialog, the detail page, the main screen). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class InstallManageActivityTest {

    @Test
    public void routeOpensTheDownloadingAndFinishedTabs() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.build("/bu_mine/installmanage/InstallManageActivity").E(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(InstallManageActivity.class.getName(), intent.getComponent().getClassName());

        InstallManageActivity screen = Robolectric.buildActivity(InstallManageActivity.class, intent).setup().get();

        assertFalse(screen.isFinishing());
        HwSubTabWidget tabs = screen.findViewById(R.id.indicator_container);
        assertEquals(2, tabs.getSubTabCount());
        assertTrue(screen.findViewById(R.id.view_pager).isShown());
    }
}
