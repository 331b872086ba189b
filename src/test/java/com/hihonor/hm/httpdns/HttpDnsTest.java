package com.hihonor.hm.httpdns;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpDnsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startUninitialized() {
        // the instance lives for the process; each test starts it as a new process has it
        ((AtomicBoolean) ReflectionHelpers.getField(HttpDns.getInstance(), "mIsInit")).set(false);
    }

    @Test
    public void initWithOnlyAContextStarts() {
        HttpDns.getInstance().init(context);

        assertTrue(HttpDns.getInstance().isInit());
    }
}
