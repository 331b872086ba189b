/*
 * Adapts a Kotlin Function1 into a java.util.function.Function, so the mapper can be used where
 * the Java interface is required. Each apply goes through a static helper of one of four classes,
 * chosen by type.
 */
package unnamed;

import com.hihonor.appmarket.utils.RandomSample;
import com.hihonor.cloudclient.utils.livebus.core.EventLiveData;
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.ApplyInfoQueue;
import com.hihonor.marketcore.core.DlInstHandlerInterceptorManager;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class FunctionDispatcher2 implements Function {
    public final /* synthetic */ int type;
    public final /* synthetic */ Function1 mapper;

    /**
     * Takes type first and the mapper second, the reverse of the target-then-type order that
     * BackgroundTaskCallable uses.
     */
    public /* synthetic */ FunctionDispatcher2(int type, Function1 mapper) {
        this.type = type;
        this.mapper = mapper;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // 0 goes to RandomSample, 1 to EventLiveData and 2 to ApplyInfoQueue; any other value goes
        // to DlInstHandlerInterceptorManager. Each helper gets the argument and the mapper.
        return switch (this.type) {
            case 0 -> RandomSample.applyMapping(obj, this.mapper);
            case 1 -> EventLiveData.applyMapping(obj, this.mapper);
            case 2 -> ApplyInfoQueue.applyMapping(obj, this.mapper);
            default -> DlInstHandlerInterceptorManager.applyMapping(obj, this.mapper);
        };
    }
}
