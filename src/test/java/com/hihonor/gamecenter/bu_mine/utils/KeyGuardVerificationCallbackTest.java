/*
 * Tests KeyGuardVerificationCallback under a plain Application. One test feeds results into
 * onActivityResult and counts how often the action runs. The other passes wrapped and unwrapped
 * contexts to Companion.getActivity.
 */
package com.hihonor.gamecenter.bu_mine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.activity.result.ActivityResult;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * The configured application is a plain android.app.Application, so the app's own application
 * class doesn't run for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyGuardVerificationCallbackTest {

    /** The content-limit screen's pending action runs only once the credential check returns OK. */
    @Test
    public void pendingActionRunsOnlyOnResultOk() {
        // A one-element array lets the lambda count runs, since a captured local must be
        // effectively final.
        int[] runs = {0};
        // The lambda returns Unit.INSTANCE because it stands for a Kotlin function type returning
        // Unit.
        KeyGuardVerificationCallback callback = new KeyGuardVerificationCallback(() -> {
            runs[0]++;
            return Unit.INSTANCE;
        }, null);
        // A canceled result comes first, so the later count of one shows that OK alone ran the
        // action and the cancel added nothing.
        callback.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(0, runs[0]);
        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertEquals(1, runs[0]);
    }

    @Test
    public void getActivityUnwrapsWrappersAndGivesNullWithoutActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Two wrapper layers make getActivity walk base contexts more than once to reach the
        // activity. The application context has no activity below it and gives null.
        ContextWrapper wrapped = new ContextWrapper(new ContextWrapper(activity));
        assertSame(activity, KeyGuardVerificationCallback.Companion.getActivity(wrapped));
        assertNull(KeyGuardVerificationCallback.Companion.getActivity(ApplicationProvider.getApplicationContext()));
    }
}
