/*
 * Checks that the VIP grade gift list opens from an explicit intent carrying its grade extras and
 * that the started screen stays alive with a visible root view. The intent is captured from the
 * launching activity's shadow. It is then replayed into a controller taken through setup, so the
 * screen reads the same extras a caller sends.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift;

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

/** A VIP grade's exclusive gifts, opened from the exclusive gift page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class VipGradeExclusiveGiftListActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, VipGradeExclusiveGiftListActivity.class);
        intent.putExtra("grade", 1);
        // Both grade and selectGrade are 1; the test checks only that the screen opens with them,
        // not which gifts it lists.
        intent.putExtra("selectGrade", 1);
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(VipGradeExclusiveGiftListActivity.class.getName(), next.getComponent().getClassName());
        VipGradeExclusiveGiftListActivity screen = Robolectric.buildActivity(VipGradeExclusiveGiftListActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // Checks that the screen did not finish itself during setup and that its root view is
        // shown.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
