package com.brariro;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AdbBroadcastReceiverTest {

    /** The coverage broadcast sent over adb writes the case's .exec file under CoverageResult and toasts the request. */
    @Test
    public void coverageBroadcastWritesTheCaseExecFile() {
        Application app = RuntimeEnvironment.getApplication();
        Intent dump = new Intent("com.hihonor.jacoco.ADB_BROADCAST_RECEIVER")
                .putExtra("coverageDir", "run1")
                .putExtra("caseId", "case7");

        new AdbBroadcastReceiver().onReceive(app, dump);

        assertTrue(new File(app.getExternalFilesDir(null), "CoverageResult/run1/case7.exec").isFile());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("case7"));
    }

    /** A coverage broadcast sent without extras is handled (toasted) instead of crashing the receiver. */
    @Test
    public void coverageBroadcastWithoutExtrasDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();

        new AdbBroadcastReceiver().onReceive(app, new Intent("com.hihonor.jacoco.ADB_BROADCAST_RECEIVER"));

        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
