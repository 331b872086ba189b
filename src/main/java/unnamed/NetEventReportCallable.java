/*
 * Turns a network event model into a Callable so it can be submitted to an executor and its result
 * read from the returned Future. Type 0 passes the model to NetEventReport.reportEvent and any
 * other value passes it to saveEvent.
 */
package unnamed;

import com.hihonor.appmarket.network.eventlistener.NetEventModel;
import com.hihonor.appmarket.network.eventlistener.NetEventReport;

import java.util.concurrent.Callable;

public final /* synthetic */ class NetEventReportCallable implements Callable {
    public final /* synthetic */ int type;
    public final /* synthetic */ NetEventModel model;

    public /* synthetic */ NetEventReportCallable(NetEventModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return switch (this.type) {
            case 0 -> NetEventReport.reportEvent(this.model);
            default -> NetEventReport.saveEvent(this.model);
        };
    }
}
