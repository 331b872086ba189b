package com.hihonor.gamecenter.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The assembly pages the main screen's cards open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AssemblyPagesTest {

    @Test
    public void moreRouteOpensTheLabelListUnderTheAssemblyName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Card card = GoRouterHelper.INSTANCE.build("/gameCenter/AssemblyLabelListActivity");
        card.P(12, "key_ass_id");
        card.P(1, "key_page_id");
        card.S("key_ass_name", "Hot games");
        card.E(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AssemblyLabelListActivity.class.getName(), intent.getComponent().getClassName());

        AssemblyLabelListActivity page = Robolectric.buildActivity(AssemblyLabelListActivity.class, intent).setup().get();

        assertFalse(page.isFinishing());
        assertEquals("Hot games", page.getActivityTitle());
    }
}
