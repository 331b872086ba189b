/*
 * Stores two install-failure timestamps through the store helper, runs the suspend cleanup to
 * completion, and reads the stored map back through UtilsKt.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.com_utils.utils.AppContext;
import com.hihonor.gamecenter.download.utils.XAppContext;
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallSPHelper;
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.UtilsKt;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * ShadowMMKV replaces the key-value store that the helper writes the failures to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class InstallTaskHelperTest {

    /** Clearing install failures older than three days keeps the newer ones readable in the store. */
    @Test
    public void oldInstallFailureIsClearedAndTheNewerOneStaysStored() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.INSTANCE.setAppContext(context);
        XAppContext.INSTANCE.setAppContext(context);
        long now = System.currentTimeMillis();
        // 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, one day past the three-day limit the method
        // comment names.
        long fourDays = 4L * 24 * 60 * 60 * 1000;
        GcDownloadInstallSPHelper.INSTANCE.setInstallErrorApkFilesJson(
            "{\"com.example.old\":" + (now - fourDays) + ",\"com.example.new\":" + now + "}");
        // From Java the suspend function takes the continuation as its argument; runBlocking
        // returns only when the cleanup has finished.
        BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, cont) -> InstallTaskHelper.INSTANCE.delInstallErrorFiles(cont));
        // now is boxed to Long, so the map read back must hold the timestamp as a Long for the
        // equality to hold.
        assertEquals(Collections.singletonMap("com.example.new", now), UtilsKt.getInstallErrorApkFiles());
    }
}
