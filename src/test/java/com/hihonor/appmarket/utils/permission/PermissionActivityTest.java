/*
 * Drives the permission flow under Robolectric. request() asks PermissionHelperEx for the camera
 * permission, takes the intent it started, and builds that PermissionActivity. It checks that the
 * activity asked the system for exactly the camera permission. Each test then feeds one permission
 * result back into the activity and checks two things: the single event the listener recorded, and
 * that the screen is finishing. The events list is shared between the listener and the assertions;
 * JUnit builds a fresh test instance per test, so it starts empty each time.
 */
package com.hihonor.appmarket.utils.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionActivityTest {
    /**
     * The one permission asked for. It is also the array the activity must have requested, and the
     * permissions argument passed back in the results.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Each listener callback appends one string. Tests compare the whole list, so an extra,
     * missing or repeated callback fails them.
     */
    private final List<String> events = new ArrayList<>();

    private PermissionActivity request() {
        Application app = ApplicationProvider.getApplicationContext();
        // The listener is the only way results come back, so the tests observe the flow solely
        // through what it records.
        PermissionHelperEx.INSTANCE.request(app, "", CAMERA, new IPermissionListener() {
            @Override
            public void onAllowed(boolean isFirstEmpower) {
                events.add("allowed " + isFirstEmpower);
            }

            @Override
            public void onRefused(List<String> list) {
                events.add("refused " + list);
            }
        });
        // The helper starts PermissionActivity rather than prompting itself. The started intent is
        // taken from the application's shadow so the activity can be built with its extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup() runs the activity's start-up lifecycle; by the end of it, the activity must
        // already have made its request, as the next check shows.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        assertArrayEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        return activity;
    }

    /** A missing permission is asked for on the permission screen; the grant reaches the caller's listener. */
    @Test
    public void grantReportsAllowed() {
        PermissionActivity activity = request();
        // The result uses the activity's own request code, as the system would send it back.
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_PERMISSION, CAMERA,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // One grant gives one event, with the first-empower flag true.
        assertEquals(List.of("allowed true"), events);
        assertTrue(activity.isFinishing());
    }

    /** A refusal hands the refused permissions to the listener and closes the screen. */
    @Test
    public void refusalReportsRefusedPermissions() {
        PermissionActivity activity = request();
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_PERMISSION, CAMERA,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refused list holds the camera permission, formatted by the list's toString.
        assertEquals(List.of("refused [" + Manifest.permission.CAMERA + "]"), events);
        assertTrue(activity.isFinishing());
    }

    /** A request the system cancels (empty result arrays) still answers the caller and closes the screen. */
    @Test
    public void cancelledRequestReportsRefusedAndCloses() {
        PermissionActivity activity = request();
        // Empty permission and grant arrays, as when the system interrupts the dialog. The
        // listener still receives the camera permission as refused, so the refused list must come
        // from the original request rather than from the empty result.
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_PERMISSION, new String[0], new int[0]);
        assertEquals(List.of("refused [" + Manifest.permission.CAMERA + "]"), events);
        assertTrue(activity.isFinishing());
    }
}
