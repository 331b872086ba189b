package com.hihonor.gamecenter.bu_mine.manager.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The update manager, opened from the my page's common services (MineFragment.goToUpdateManage). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UpdateManageActivityTest {

    @Test
    public void myPageOpensTheUpdateList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, UpdateManageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(intent);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UpdateManageActivity.class.getName(), next.getComponent().getClassName());

        UpdateManageActivity screen = Robolectric.buildActivity(UpdateManageActivity.class, next).setup().get();

        assertFalse(screen.isFinishing());
        Fragment list = screen.getSupportFragmentManager().findFragmentByTag("UpdateMangerFragment");
        assertTrue(list instanceof UpdateMangerFragment);
        assertTrue(list.isResumed());
        assertTrue(screen.findViewById(R.id.fragment_container).isShown());
    }
}
