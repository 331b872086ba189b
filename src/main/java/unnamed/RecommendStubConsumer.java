/*
 * IntConsumer that, for each int it receives, calls writeMapEntry with the captured Parcel and
 * map. It uses IRecommendResultListener.Stub for kind 0 and IRecommendService.Stub otherwise.
 */
package unnamed;

import android.os.Parcel;

import com.hihonor.voicekit.recommend.service.IRecommendResultListener;
import com.hihonor.voicekit.recommend.service.IRecommendService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

// Для каждого значения передаёт Parcel и карту в Stub слушателя (kind 0) или сервиса.
public final class RecommendStubConsumer implements IntConsumer {

    public final int kind;
    public final Parcel parcel;
    /**
     * Built from a HashMap but held as a raw Map. Every accept call passes the same Parcel and
     * map, so repeated calls, for example over a range of ints, all target one Parcel in call
     * order.
     */
    public final Map map;

    public RecommendStubConsumer(Parcel parcel, HashMap map, int kind) {
        this.kind = kind;
        this.parcel = parcel;
        this.map = map;
    }

    @Override
    public final void accept(int i) {
        switch (kind) {
            case 0:
                IRecommendResultListener.Stub.writeMapEntry(parcel, map, i);
                return;
            default:
                IRecommendService.Stub.writeMapEntry(parcel, map, i);
                return;
        }
    }
}
