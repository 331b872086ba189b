/*
 * A java.util.function.Function that maps an OkHttp input through NetworkMeterEventListener: type
 * 0 expects a Call and applies mapCall, any other type expects a Request and applies mapRequest,
 * returning the mapped value.
 */
package unnamed;

import com.hihonor.intellianalytics.unifiedaccess.http.NetworkMeterEventListener;

import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Request;

public final class NetworkMeterFunction implements Function {
    // Selects which mapping is applied.
    public final int type;

    public NetworkMeterFunction(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                return NetworkMeterEventListener.mapCall((Call) input);
            default:
                return NetworkMeterEventListener.mapRequest((Request) input);
        }
    }
}
