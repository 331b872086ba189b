/*
 * Opens the start-up dialog pages under Robolectric and checks what they show. The common dialog
 * page is started through its companion helper, and its intent is read from the application's
 * shadow and built into the activity. Before each page reads them, the agreement change texts are
 * set on the shared AgreementDialogHelper. Two tests work directly on the custom dialog fragment:
 * one checks the single-button layout when the positive label is empty, and one shows a dialog
 * again after its host has stopped.
 */
package com.hihonor.gamecenter.bu_games_display.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.utils.AgreementDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start-up agreement pages: the common dialog page and the agreement change details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class StartUpDialogPagesTest {

    @Test
    public void commonDialogPageShowsTheRequestedPermissionDialog() {
        Application app = RuntimeEnvironment.getApplication();
        CommonDialogFragmentActivity.Companion.showCommonDialog(CommonDialogFragmentActivity.PERMISSION_DIALOG, null, false);
        // The started intent is read from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonDialogFragmentActivity.class.getName(), intent.getComponent().getClassName());

        CommonDialogFragmentActivity page = Robolectric.buildActivity(CommonDialogFragmentActivity.class, intent).setup().get();

        // The page adds its dialog fragment with its own class name as tag.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("CommonDialogFragmentActivity") instanceof DialogCustomFragment);
    }

    @Test
    public void updateDialogForTheAgreementAloneNamesTheAgreementAsChanged() throws InterruptedException {
        // An empty privacy text means only the agreement counts as changed.
        AgreementDialogHelper.INSTANCE.setAgreementUpdateContent("agreement changes");
        AgreementDialogHelper.INSTANCE.setPrivacyUpdateContent("");
        Application app = RuntimeEnvironment.getApplication();
        CommonDialogFragmentActivity.Companion.showCommonDialog(CommonDialogFragmentActivity.AMS_UPDATE_DIALOG, null, false);
        Robolectric.buildActivity(CommonDialogFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // The expected text is part 4 with the agreement's name filled in, followed by part 5_2,
        // as one string.
        String changes = app.getString(R.string.ams_update_description_part_4, app.getString(R.string.china_game_full_service_agreement))
                + app.getString(R.string.ams_update_description_part_5_2);
        ServedScreens.awaitTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), changes);
    }

    @Test
    public void changeDetailRouteListsTheUpdatedAgreementAndPrivacy() {
        // Both change texts are set, so the detail list must hold two rows.
        AgreementDialogHelper.INSTANCE.setAgreementUpdateContent("agreement changes");
        AgreementDialogHelper.INSTANCE.setPrivacyUpdateContent("privacy changes");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is reached by its route path, which must resolve to the change detail activity.
        GoRouterHelper.INSTANCE.build("/gameCenter/AmsUpdateChangeDetailActivity").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AmsUpdateChangeDetailActivity.class.getName(), intent.getComponent().getClassName());

        AmsUpdateChangeDetailActivity page = Robolectric.buildActivity(AmsUpdateChangeDetailActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void singleButtonDialogShowsTheNegativeLabelWhenThePositiveIsEmpty() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty positive label with a negative one makes a single-button dialog, and button2
        // then carries the negative label.
        new DialogCustomFragment.Builder().setContent("content").setPositive("").setNegative("Cancel").build().showInActivity(host);

        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.button2);
        assertEquals("Cancel", button.getText().toString());
    }

    @Test
    public void dialogShownAgainAfterItsPageStoppedStaysAdded() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogCustomFragment dialog = new DialogCustomFragment.Builder().setContent("content").setPositive("OK").build();
        dialog.show(page.get());
        // The host is paused and stopped, so the second show happens after its state could be
        // saved.
        page.pause().stop();

        dialog.show(page.get());

        assertTrue(dialog.isAdded());
    }
}
