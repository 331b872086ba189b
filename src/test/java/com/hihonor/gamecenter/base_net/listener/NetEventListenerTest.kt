package com.hihonor.gamecenter.base_net.listener

import android.app.Application
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetEventListenerTest {

    /** On a pooled connection no connect events fire, and the header time is still measured from its own start. */
    @Test
    fun requestHeaderTimeIsMeasuredOnAPooledConnection() {
        val request = Request.Builder().url("http://localhost/").build()
        val call = OkHttpClient().newCall(request)
        val model = NetEventModel("test")
        val listener = NetEventListener(model)
        listener.requestHeadersStart(call)
        Thread.sleep(20)
        listener.requestHeadersEnd(call, request)
        assertTrue(model.requestHeaderDuration > 0)
    }
}
