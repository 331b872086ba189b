/*
 * Checks that InstalledInterceptor stops a download whose calendar package is already installed on
 * the device. A stub XChain records whether the interceptor calls fail or proceed. The test
 * requires exactly one fail and no proceed.
 */
package com.hihonor.gamecenter.download.intercept

import android.app.Application
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.utils.XAppContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstalledInterceptorTest {

    /** A game whose reserving app is already installed fails its download check and goes no further. */
    @Test
    fun installedCalendarAppStopsTheDownload() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        XAppContext.appContext = app
        // Only the calendar package is installed, not com.example.game, so the outcome rests on
        // calendarPackageName.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.calendar"
            versionCode = 1
        })
        val task = DownloadTask(DownloadParam(pkgName = "com.example.game", versionCode = 5,
            calendarPackageName = "com.example.calendar"))
        val steps = mutableListOf<String>()

        // syncState is ignored; only calls to fail and proceed are recorded, in call order.
        InstalledInterceptor().intercept(object : XInterceptor.XChain {
            override suspend fun fail(resultCode: String, errorMsg: String) { steps += "fail" }
            override suspend fun proceed(task: DownloadTask) { steps += "proceed" }
            override suspend fun syncState(state: DownloadStatus) {}
            override fun task() = task
        })

        // Exactly one fail and no proceed; calling both, or failing twice, would change the list.
        assertEquals(listOf("fail"), steps)
    }
}
