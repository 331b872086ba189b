/*
 * Serves canned answers from the content-tag-errors resource directory on a local server at port
 * 8080. Requests go through an OkHttp client whose only interceptor is ApiResponseInterceptor. The
 * server is started before each test and stopped after it.
 */
package com.hihonor.hm.content.tag.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tag server's envelope: a code other than success becomes the response's own code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiResponseInterceptorTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Port 8080 must be free, and it must match the port in the URLs built by call().
        server = LocalServer.start(8080, new File(getClass().getResource("/content-tag-errors").toURI()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Call call(String path) {
        // Each call gets a new client that holds just this interceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiResponseInterceptor()).build();
        return client.newCall(new Request.Builder().url("http://127.0.0.1:8080/" + path).build());
    }

    @Test
    public void errorCodeKeepsTheServersAnswer() throws Exception {
        try (Response response = call("tags-error").execute()) {
            // Code 1001 from the body replaces the HTTP status, and the message replaces the
            // reason phrase.
            assertEquals(1001, response.code());
            assertEquals("bad", response.message());
            // The body can still be read in full after the interceptor has looked at it.
            assertEquals("{\"code\":1001,\"message\":\"bad\"}", response.body().string());
        }
    }

    @Test
    public void errorCodeBelowZeroFailsTheCall() {
        IOException failure = assertThrows(IOException.class, () -> call("tags-below-zero").execute());
        // A negative code surfaces as an IOException whose message is the code and the message
        // joined by a colon.
        assertEquals("-1:bad", failure.getMessage());
    }
}
