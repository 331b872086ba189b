package com.hihonor.gamecenter.bu_welfare.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My welfare's received-gifts entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MyReceiveGiftMainActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, MyReceiveGiftMainActivity.class);
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyReceiveGiftMainActivity.class.getName(), next.getComponent().getClassName());
        MyReceiveGiftMainActivity screen = Robolectric.buildActivity(MyReceiveGiftMainActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
