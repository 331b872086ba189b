package com.hihonor.appmarket.download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadFileUtilTest {

    private lateinit var dir: File

    @Before
    fun setUp() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext()) }
        dir = File(DownloadConstant.DOWNLOAD_PATH).apply { mkdirs() }
    }

    /** Deleting one version's files keeps another package's and another version's files that hold its name. */
    @Test
    fun deleteFileKeepsOtherPackagesAndVersions() {
        val own = File(dir, "com.example.fruit_1.apk").apply { createNewFile() }
        val others = listOf("cn.com.example.fruit_1.apk", "com.example.fruit_10.apk")
            .map { File(dir, it).apply { createNewFile() } }
        DownloadFileUtil.deleteFile("com.example.fruit", 1)
        assertFalse(own.exists())
        assertTrue(others.all { it.exists() })
    }

    /** Another package whose name starts with this one's does not count as this package's files. */
    @Test
    fun filesOfALongerPackageNameDoNotCount() {
        File(dir, "com.example.nut.hd_2.apk").createNewFile()
        assertFalse(DownloadFileUtil.filesIsExist("com.example.nut"))
    }
}
