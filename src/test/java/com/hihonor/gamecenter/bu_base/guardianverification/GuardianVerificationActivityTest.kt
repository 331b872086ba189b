/*
 * Tests guardian verification for a kid account without the real account service. A Koin module
 * supplies a stub IAccountInfoProvider whose verifyGuardian starts a fixed intent for a result.
 * showDialog starts the verification activity, and the test builds it from the started intent and
 * feeds back RESULT_OK for the stub's request. It then checks that the listener got onPositive,
 * the activity is finishing, and destroying it clears the helper's listener. Koin and the
 * kids-account setting are reset after each test.
 */
package com.hihonor.gamecenter.bu_base.guardianverification

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // GameCenterApplication is not built yet
class GuardianVerificationActivityTest {
    /** The account service asks the guardian through a screen it starts for request 1200. */
    private val account = object : IAccountInfoProvider {
        // The intent is kept as a field so the test can hand the same Intent to receiveResult,
        // which matches the result against the intent that was started for a result.
        val request = Intent("guardian.verify")
        override fun verifyGuardian(activity: Activity) = activity.startActivityForResult(request, 1200)
        // The remaining members return fixed empty or null values. isKidsAccount answers true,
        // which matches a kid account.
        override val userNickName = ""
        override val accountBirthDate: String? = null
        override val userAvatarUrl = ""
        override suspend fun isAdolescentAccount(): Boolean? = false
        override suspend fun isKidsAccount(): Boolean? = true
        override val countryCode = ""
        override val userCountryCode = ""
        override val GRSCountryCode = ""
        override val UUID = ""
        override val accessToken = ""
        override val honorIdAccountAT = ""
        override val userId = ""
        override val userInfo: UserInfoBean? = null
        override val communityUserInfo: CommunityUserInfoBean? = null
    }

    @Before
    fun setUp() {
        AppContext.appContext = ApplicationProvider.getApplicationContext()
        // The stub is registered as a single, so code that resolves IAccountInfoProvider from Koin
        // gets it.
        startKoin { modules(module { single<IAccountInfoProvider> { account } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        // The kids flag goes back to false so other tests do not inherit the value set below.
        MinorsModeSetting.setKidsAccount(false)
    }

    /**
     * A kid account asks the guardian: showDialog opens the verification screen, which hands the
     * guardian's approval to the listener, closes, and clears the helper.
     */
    @Test
    fun guardianApprovalReachesTheListenerAndClosesTheScreen() {
        // The account is marked as a kid account before showDialog is called.
        MinorsModeSetting.setKidsAccount(true)
        val answers = mutableListOf<String>()
        GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {
            override fun onPositive() { answers += "positive" }
            override fun onNegative() { answers += "negative" }
        })
        // The started intent is read from the application's shadow, since no activity exists yet
        // to start it from.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(GuardianVerificationActivity::class.java.name, started.component?.className)

        // setup drives the activity through create, start and resume. The stub's request must have
        // been started by then for receiveResult to match it.
        val controller = Robolectric.buildActivity(GuardianVerificationActivity::class.java, started).setup()
        shadowOf(controller.get()).receiveResult(account.request, Activity.RESULT_OK, null)
        // Idling runs main-thread work queued while the result was handled, before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("positive"), answers)
        assertTrue(controller.get().isFinishing)
        // Destroy comes after the finishing check, and the listener is expected to be null only
        // once the activity is destroyed.
        controller.destroy()
        assertNull(GuardianVerificationHelper.guardianVerificationListener)
    }
}
