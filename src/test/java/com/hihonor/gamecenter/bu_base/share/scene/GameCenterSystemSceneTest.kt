/*
 * Checks, under Robolectric with MMKV shadowed, that sharing an image entity through
 * GameCenterSystemScene starts a system chooser that wraps an image send. The test writes a
 * three-byte file into the activity's files directory and shares it by path. It then unwraps the
 * chooser's EXTRA_INTENT and compares that intent's stream extra with the content URI FileProvider
 * builds for the same file under the package name plus ".fileprovider".
 */
package com.hihonor.gamecenter.bu_base.share.scene

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.hihonor.gamecenter.testing.FileProviderRoots
import com.hihonor.gamecenter.testing.ShadowMMKV
import com.hihonor.phoenix.share.model.ShareImageEntity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class GameCenterSystemSceneTest {

    @get:Rule
    val fileProviderRoots = FileProviderRoots()

    /** An image shared through the system scene is offered to the share targets as a send of its file. */
    @Test
    fun imageShareOpensAChooserForASendOfTheImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val image = File(activity.filesDir, "share.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        GameCenterSystemScene().share(activity, ShareImageEntity().apply { imagePath = image.path })

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The !! makes the test fail at this point if the chooser carries no wrapped intent,
        // before any of the send checks run.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", image),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        )
    }
}
