/*
 * Runnable that carries one event. When run, it builds a new statistics map and passes that same
 * map to each listener in list order, then to the reporter. The map holds the network type, the
 * host, is_success as 1 or 0, and is_cache as a boolean. A null listener list or null reporter is
 * skipped.
 */
package com.hihonor.hm.httpdns.sa;

import com.hihonor.hm.httpdns.HttpDns;
import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.net.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands one DNS event to the listeners and the reporter, off the resolving thread.
 */
public class EventTask implements Runnable {

    private final EventType mEventType;
    private final DnsData mDnsData;
    private final List<DnsEventListener> mListeners;
    private final IDataReporter mReporter;

    private EventTask(EventType eventType, DnsData dnsData, List<DnsEventListener> listeners,
            IDataReporter reporter) {
        mEventType = eventType;
        mDnsData = dnsData;
        mListeners = listeners;
        mReporter = reporter;
    }

    public static EventTask create(EventType eventType, DnsData dnsData, List<DnsEventListener> listeners,
            IDataReporter reporter) {
        return new EventTask(eventType, dnsData, listeners, reporter);
    }

    @Override
    public void run() {
        Map<String, Object> statInfo = new HashMap<>();
        // The network type is read when the task runs, not when it was created, using the HttpDns
        // context. A missing context gives -1.
        statInfo.put("network_type", NetworkUtils.getNetworkType(HttpDns.getInstance().getContext()));
        statInfo.put("host", mDnsData.getHost());
        statInfo.put("is_success", mDnsData.isSuccess() ? 1 : 0);
        statInfo.put("is_cache", mDnsData.isFromCache());
        if (mListeners != null) {
            for (DnsEventListener listener : mListeners) {
                listener.onEvent(mEventType, mDnsData, statInfo);
            }
        }
        if (mReporter != null) {
            mReporter.report(mEventType, statInfo);
        }
    }
}
