/*
 * Adapts the DNS library's event-listener interface to the app's network helper by forwarding each
 * event, its DNS data and the extra map unchanged to one static call.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.core.NetworkKitHelper;
import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.sa.DnsEventListener;
import com.hihonor.hm.httpdns.sa.EventType;

import java.util.Map;

public final class DnsEventReporter implements DnsEventListener {
    public DnsEventReporter() {
    }

    @Override
    public final void onEvent(EventType eventType, DnsData dnsData, Map map) {
        NetworkKitHelper.onDnsEvent(eventType, dnsData, map);
    }
}
