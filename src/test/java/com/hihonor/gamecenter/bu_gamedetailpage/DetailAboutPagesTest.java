/*
 * Two checks on pages reached from a game's detail page. The first serves the game_detail
 * resources and opens AppDescActivity with a detail bean, then taps its report entry and opens the
 * feedback form from the started intent. It picks a type and an issue, enters a description and
 * submits. It then waits for the form to finish and checks that the feedback insert path was
 * requested. The second check opens PermissionDetailActivity with a package name and expects it to
 * stay open with an adapter on its list.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pages behind the detail page's "about" section: the report form that the description page's report entry opens,
 * and the permission list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DetailAboutPagesTest {

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void reportFormSendsTheIssuesPickedUnderAType() throws Exception {
        LocalServer server = ServedScreens.startServer("game_detail");
        try {
            AppDetailInfoBean info = new AppDetailInfoBean();
            info.setDesc("A puzzle game");
            info.setApkName("Example Game");
            info.setPName("com.example.game");
            // The bean's pName comes back as the form's packageName extra, and its apk name is the
            // title text the form is expected to show.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDescActivity.class)
                    .putExtra("app_detail_info", info);
            AppDescActivity page = Robolectric.buildActivity(AppDescActivity.class, intent).setup().get();
            ServedScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.zy_application_report));
            // The report entry starts the form from the description page, so its intent is taken
            // from that page's shadow.
            OneKeyFeedbackActivity form = ServedScreens.open(shadowOf(page).getNextStartedActivity(), OneKeyFeedbackActivity.class);
            assertEquals("com.example.game", form.getIntent().getStringExtra("packageName"));
            View window = form.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Example Game", "Issue data 1", "Issue data 2");

            // a type opens its issues; an issue picked, a few words, and the form is sent
            ServedScreens.tap(window, "Issue data 1");
            ServedScreens.awaitTexts(window, "Cannot download", "Download is slow");
            ServedScreens.tap(window, "Download is slow");
            ((TextView) form.findViewById(R.id.zy_question_des)).setText("Stops at half way.");
            ServedScreens.tap(window, form.getString(R.string.zy_submit));
            // The failure message lists every path the server was asked for, which shows how far
            // the submit got.
            ServedScreens.await(form::isFinishing, () -> "not sent, asked " + server.paths);
            assertTrue(server.paths.contains("game/userapi/v1/feedback/insert"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void permissionPageOpensForThePackage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionDetailActivity.class)
                .putExtra("pName", "com.example.game");

        PermissionDetailActivity page = Robolectric.buildActivity(PermissionDetailActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        // An adapter on the list shows that the page bound its view, even though no server is
        // running in this test.
        assertNotNull(((RecyclerView) page.findViewById(R.id.rv_permission_details)).getAdapter());
    }
}
