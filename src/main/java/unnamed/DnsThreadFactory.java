/*
 * A ThreadFactory bound to one DnsExecutor. kind 0 asks newHttpDnsThread to build each thread and
 * any other value asks newReportThread; both receive the executor and the runnable to wrap.
 */
package unnamed;

import com.hihonor.hm.httpdns.utils.DnsExecutor;

import java.util.concurrent.ThreadFactory;

public final class DnsThreadFactory implements ThreadFactory {
    public final int kind;
    public final DnsExecutor value;

    public DnsThreadFactory(DnsExecutor dnsExecutor, int i) {
        this.kind = i;
        this.value = dnsExecutor;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        DnsExecutor dnsExecutor = this.value;
        switch (i) {
            case 0:
                return DnsExecutor.newHttpDnsThread(dnsExecutor, runnable);
            default:
                return DnsExecutor.newReportThread(dnsExecutor, runnable);
        }
    }
}
