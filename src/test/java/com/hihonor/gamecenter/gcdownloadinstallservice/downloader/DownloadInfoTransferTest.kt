/*
 * Builds a DownloadInfoTransfer for one package and checks which apk paths it gives.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadInfoTransferTest {

    /**
     * In Kotlin the rule annotation has to target the getter for JUnit to find the rule; the
     * folder is removed after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** A single-package transfer left with the default apk count of 0 gives its one apk to install. */
    @Test
    fun singlePackageWithDefaultApkCountGivesItsApkPath() {
        // The file name is built from the package name, the version code 3 and 0, matching the
        // values passed to the transfer below.
        val apk = folder.newFile("com.example.game_3_0.apk")
        val transfer = DownloadInfoTransfer(pkgName = "com.example.game", versionCode = 3, downloadPath = folder.root.path)
        assertArrayEquals(arrayOf(apk.path), transfer.apkPaths)
    }
}
