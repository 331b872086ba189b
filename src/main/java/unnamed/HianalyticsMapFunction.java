/*
 * Waits until apply is called, then builds from the stored parameter map and returns the result of
 * either the key provider or the value provider.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaKeyProvider;
import com.hihonor.hianalytics.hnha.HnhaValueProvider;
import com.hihonor.hianalytics.threads.Function1;

import java.util.HashMap;
import java.util.Map;

public final class HianalyticsMapFunction implements Function1 {

    /**
     * 0 selects HnhaKeyProvider and any other value selects HnhaValueProvider. Both receive the
     * same map, which is given to the constructor as a HashMap.
     */
    public final int kind;
    public final Map params;

    public HianalyticsMapFunction(HashMap hashMap, int kind) {
        this.kind = kind;
        this.params = hashMap;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return HnhaKeyProvider.build(this.params);
            default:
                return HnhaValueProvider.build(this.params);
        }
    }
}
