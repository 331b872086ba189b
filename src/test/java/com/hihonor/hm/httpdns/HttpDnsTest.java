/*
 * Tests the process-wide HttpDns instance, whose init flag is cleared by reflection before each
 * test so every test initialises it afresh. One test checks that init with only a context
 * succeeds. Another checks that replaceUrl, with HTTP priority and a resolver giving one IPv6
 * address, puts the address in brackets. FixedDns is public so other tests can resolve every host
 * to a chosen address.
 */
package com.hihonor.hm.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.dns.IDns;

import java.util.Collections;
import java.util.List;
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
    /**
     * A new test instance is created for each test, so each one reads the application context
     * again.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startUninitialized() {
        // the instance lives for the process; each test starts it as a new process has it
        ((AtomicBoolean) ReflectionHelpers.getField(HttpDns.getInstance(), "mIsInit")).set(false);
    }

    @Test
    public void initWithOnlyAContextStarts() {
        HttpDns.getInstance().init(context);

        // init(context) alone is enough to set the init flag.
        assertTrue(HttpDns.getInstance().isInit());
    }

    @Test
    public void replaceUrlPutsAnIpv6AddressInBrackets() {
        HttpDns.getInstance().init(context, new HttpDns.Config.Builder()
                .setHttpPriority(true)
                .setDnsService(new FixedDns("2001:db8::1"))
                .build());

        // Only the host changes: the scheme, path and query stay, and the IPv6 address is wrapped
        // in brackets.
        assertEquals("https://[2001:db8::1]/path?q=1", HttpDns.getInstance().replaceUrl("https://v6.example.com/path?q=1"));
    }

    /** Answers every host with one address. */
    public static final class FixedDns implements IDns {
        private final String ip;

        public FixedDns(String ip) {
            this.ip = ip;
        }

        @Override
        public DnsData lookup(String host) {
            // The answer has the queried host, the single address and a TTL of 600.
            return new DnsData.Builder().setHost(host).setIps(Collections.singletonList(ip)).setTtl(600).build();
        }

        @Override
        public List<DnsData> multiLookup(List<String> hosts) {
            // multiLookup returns nothing, so only single lookups ever produce an address.
            return Collections.emptyList();
        }

        @Override
        public int getDnsType() {
            // The DNS type is 0.
            return 0;
        }
    }
}
