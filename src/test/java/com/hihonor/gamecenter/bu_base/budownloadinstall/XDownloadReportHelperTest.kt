/*
 * Checks a prompt download report for this app's own package, in the START state, while a self
 * background update is flagged. The report should end with the self-update download type stored in
 * GcSPHelper. Because the report runs off the test thread, the test polls the stored value for up
 * to five seconds. The flag on ReportArgsHelper is global, so it is reset after each test.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.testing.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class XDownloadReportHelperTest {

    @After
    fun tearDown() {
        ReportArgsHelper.isSelfBackgroundUpdate = null
    }

    /**
     * A prompt report goes through the download state report: the start of this app's own
     * background update stores its self-update download type.
     */
    @Test
    fun promptReportOfASelfUpdateStartRunsTheStateReport() {
        // The transfer's pkgName is read from AppContext below, so AppContext has to be set first.
        AppContext.appContext = ApplicationProvider.getApplicationContext()
        ReportArgsHelper.isSelfBackgroundUpdate = true
        // The transfer names the app's own package, which matches the self-update flag set just
        // above.
        XDownloadReportHelper.reportDownloadPromptly(
            DownloadInfoTransfer(
                pkgName = AppContext.appContext.packageName,
                downloadId = 7L,
                state = DownloadStatus.START.status
            )
        )
        // The report runs on the helper's IO scope.
        val until = System.currentTimeMillis() + 5000
        // The loop polls every 20 ms until the stored type is non-empty or 5000 ms have passed. On
        // a timeout, the assertion below reports the still-empty value.
        while (GcSPHelper.selfUpdateDlType.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
        }
        assertEquals(ReportDownloadType.BACKGROUND_SILENT_UPDATE.code, GcSPHelper.selfUpdateDlType)
    }
}
