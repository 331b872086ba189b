/*
 * A java.util.function.Function that maps an OkHttp Call or Request through one of two static
 * NetworkMeterEventListener methods, picked by the constructor's type.
 */
package unnamed;

import com.hihonor.intelligent.http.NetworkMeterEventListener;

import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Request;

public final class NetworkMeterMapper implements Function {
    public final int type;

    public NetworkMeterMapper(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        // Type 0 expects a Call, and any other type expects a Request.
        switch (this.type) {
            case 0:
                return NetworkMeterEventListener.mapCall((Call) value);
            default:
                return NetworkMeterEventListener.mapRequest((Request) value);
        }
    }
}
