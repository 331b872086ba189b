package com.hihonor.gamecenter.bu_gamedetailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pages behind the detail page's "about" section: the description page (game description and developer; its
 * report entry opens the feedback form) and the permission list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DetailAboutPagesTest {

    @Test
    public void descriptionPageShowsTheGameAndOpensFeedback() {
        AppDetailInfoBean info = new AppDetailInfoBean();
        info.setDesc("A puzzle game");
        info.setCompany("Example Studio");
        info.setApkName("Example Game");
        info.setPName("com.example.game");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDescActivity.class)
                .putExtra("app_detail_info", info);

        AppDescActivity page = Robolectric.buildActivity(AppDescActivity.class, intent).setup().get();
        assertEquals("A puzzle game", ((TextView) page.findViewById(R.id.zy_app_desc_detail_content)).getText().toString());
        assertEquals("Example Studio", ((TextView) page.findViewById(R.id.zy_app_desc_developer_content)).getText().toString());

        page.findViewById(R.id.zy_app_detail_report_entry).performClick();
        Intent feedback = shadowOf(page).getNextStartedActivity();
        assertEquals(OneKeyFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("com.example.game", feedback.getStringExtra("packageName"));

        OneKeyFeedbackActivity form = Robolectric.buildActivity(OneKeyFeedbackActivity.class, feedback).setup().get();
        assertFalse(form.isFinishing());
        assertEquals("Example Game", ((TextView) form.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void permissionPageOpensForThePackage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionDetailActivity.class)
                .putExtra("pName", "com.example.game");

        PermissionDetailActivity page = Robolectric.buildActivity(PermissionDetailActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(((RecyclerView) page.findViewById(R.id.rv_permission_details)).getAdapter());
    }
}
