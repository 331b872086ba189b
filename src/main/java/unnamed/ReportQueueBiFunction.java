/*
 * Adapts a Kotlin Function2 to java.util.function.BiFunction by passing it and both arguments to
 * MMSReportQueueManager.applyFunction and returning that result.
 */
package unnamed;

import com.hihonor.gamecenter.core_mms.MMSReportQueueManager;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class ReportQueueBiFunction implements BiFunction {
    public final Function2 value;

    /**
     * The constructor accepts only a ModuleFactoryFunction, which is stored under its Function2
     * type.
     */
    public ReportQueueBiFunction(ModuleFactoryFunction moduleFactoryFunction) {
        this.value = moduleFactoryFunction;
    }

    @Override
    public final Object apply(Object obj, Object second) {
        return MMSReportQueueManager.applyFunction(this.value, obj, second);
    }
}
