/*
 * Checks the QR scanner path in two steps. First, a click on the imitate settings' scan button
 * must start CustomCaptureActivity for a result. Then that same intent builds the scanner, with
 * the camera permission already granted. The camera failure arrives asynchronously, so the test
 * polls the main looper until an AlertDialog appears. It compares the dialog's message with the
 * zxing camera-error string and presses OK, after which the scanner must be finishing.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The QR scanner, started by the imitate settings' scan button. This machine has no camera: with the
 * camera permission granted, the scanner's camera thread fails to open one and the screen says so and
 * closes on OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CustomCaptureActivityTest {

    @Test
    public void scanButtonOpensTheScannerWhichReportsNoCamera() throws InterruptedException {
        // The caller is set on the controller before setup(), which is when the activity's
        // lifecycle starts running.
        ImitateParamActivity settings = startedByThisApp(Robolectric.buildActivity(ImitateParamActivity.class)).setup().get();
        settings.findViewById(R.id.btn_scan_qr_code).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(CustomCaptureActivity.class.getName(), intent.getComponent().getClassName());

        // The permission is granted before the scanner is built, so it is already held when
        // setup() runs the scanner's lifecycle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomCaptureActivity scanner = startedByThisApp(Robolectric.buildActivity(CustomCaptureActivity.class, intent)).setup().get();
        assertFalse(scanner.isFinishing());

        AlertDialog dialog = null;
        // Polls up to 200 times with 10 ms sleeps, about two seconds in all. Each pass idles the
        // main looper so work posted from the camera thread runs before the latest dialog is read,
        // and the loop stops as soon as a dialog is found.
        for (int i = 0; i < 200 && dialog == null; i++) { // the camera opens on the scanner's own thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        assertEquals(scanner.getString(com.google.zxing.client.android.R.string.zxing_msg_camera_framework_bug),
                shadowOf(dialog).getMessage().toString());
        // Idling the looper after the click lets the button's handler run before isFinishing is
        // read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
    }

    /**
     * Returns the same controller, so it can sit between buildActivity and setup. get() reaches
     * the not-yet-created activity, whose shadow takes this app's package as the caller.
     */
    private static <T extends android.app.Activity> ActivityController<T> startedByThisApp(ActivityController<T> controller) {
        shadowOf(controller.get()).setCallingPackage("com.hihonor.gamecenter"); // both screens check their caller
        return controller;
    }
}
