/*
 * Exposes report information from a network kit client or one of its strategies through
 * IReportInfo, so unrelated classes can be queried the same way. kind chooses the class the source
 * is cast to, and getReportInfo returns the map from that class's collectReportInfo.
 */
package unnamed;

import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient;
import com.hihonor.hm.networkkit.report.IReportInfo;
import com.hihonor.hm.networkkit.strategies.BrotliStrategy;
import com.hihonor.hm.networkkit.strategies.DefaultHeaderStrategy;
import com.hihonor.hm.networkkit.strategies.DefaultLogStrategy;
import com.hihonor.hm.networkkit.strategies.DnsStrategy;
import com.hihonor.hm.networkkit.strategies.GrsStrategy;
import com.hihonor.hm.networkkit.strategies.RetryStrategy;

import java.util.Map;

public final class ReportInfoProvider implements IReportInfo {
    /**
     * 0 is DefaultNetworkKitClient, 1 BrotliStrategy, 2 DefaultHeaderStrategy, 3
     * DefaultLogStrategy, 4 DnsStrategy, 5 GrsStrategy, and any other value RetryStrategy.
     */
    public final int kind;
    /**
     * Held as Object so one class covers all seven sources; it must match kind, e.g. kind 4 needs
     * a DnsStrategy, or the cast throws ClassCastException.
     */
    public final Object source;

    public ReportInfoProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // com.hihonor.hm.networkkit.report.IReportInfo
    public final Map getReportInfo() {
        switch (this.kind) {
            case 0:
                return DefaultNetworkKitClient.collectReportInfo((DefaultNetworkKitClient) this.source);
            case 1:
                return BrotliStrategy.collectReportInfo((BrotliStrategy) this.source);
            case 2:
                return DefaultHeaderStrategy.collectReportInfo((DefaultHeaderStrategy) this.source);
            case 3:
                return DefaultLogStrategy.collectReportInfo((DefaultLogStrategy) this.source);
            case 4:
                return DnsStrategy.collectReportInfo((DnsStrategy) this.source);
            case 5:
                return GrsStrategy.collectReportInfo((GrsStrategy) this.source);
            default:
                return RetryStrategy.collectReportInfo((RetryStrategy) this.source);
        }
    }
}
