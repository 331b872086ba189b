/*
 * Checks under Robolectric that callSharePanel, a suspend function called from Java, shows the
 * share dialog on an AppCompatActivity. A ShareParam is built as the app-detail page would build
 * it, with scene and sort lists and a web-page share bean. The call is launched as a coroutine on
 * the main dispatcher, and the main looper is idled to run it. The test then looks up the dialog
 * fragment by its tag.
 */
package com.hihonor.gamecenter.bu_base.share.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.bu_base.share.GameCenterShareDialog;
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** The shared share panel: the detail page's share call (its scenes, order and web page) opens the panel on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SharePanelManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void shareCallShowsThePanel() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareParam param = ShareParam.Companion.builder().supportScene("0,1,3,4,6,5").sortList("0,1,3,2")
                .shareBean(SharePanelManager.INSTANCE.getShareWebPageBean("Example Game", "Come and play",
                        "https://example.com/detail?shareTo=?", null))
                .packageName("com.example.game").from("FROM_APP_DETAIL").builder();

        // A suspend function cannot be called directly from Java, so launch starts a coroutine
        // whose body passes its own Continuation to callSharePanel. The raw cast is what the
        // unchecked suppression covers.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SharePanelManager.INSTANCE.callSharePanel(param, host, null, null, null, (Continuation) continuation));
        // Under Robolectric the main dispatcher runs on the main looper, so the launched block
        // does not run until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // findFragmentByTag returns null if no panel was added, which then fails the instanceof
        // check.
        Fragment panel = host.getSupportFragmentManager().findFragmentByTag("shareDialog");
        assertTrue(panel instanceof GameCenterShareDialog);
        // isAdded confirms that the dialog was attached to this activity's fragment manager, not
        // just created.
        assertTrue(panel.isAdded());
    }
}
