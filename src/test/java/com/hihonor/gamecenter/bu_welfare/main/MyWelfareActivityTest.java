package com.hihonor.gamecenter.bu_welfare.main;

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

/** The mine page's "my welfare" entry (signed in), with its page code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MyWelfareActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, MyWelfareActivity.class);
        intent.putExtra("from_page_code", "F28");
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyWelfareActivity.class.getName(), next.getComponent().getClassName());
        MyWelfareActivity screen = Robolectric.buildActivity(MyWelfareActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
