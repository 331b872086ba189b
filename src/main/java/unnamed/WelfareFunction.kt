/*
 * Adapts one of three WelfareCenterViewModel handlers to a three-argument function, forwarding
 * both ints and the assembly bean unchanged, nulls included, and returning the handler's result.
 */
package unnamed

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterViewModel
import kotlin.jvm.internal.Ref

/**
 * Forwards (position, count, assembly) callbacks to one of the welfare center handlers, chosen by [mode].
 */
class WelfareFunction(
    val mode: Int,
    val p1: Any?,
    val p2: Any?,
) : Function3<Int?, Int?, AssemblyInfoBean?, Any?> {

    /**
     * This constructor always builds mode 1, storing the view model as p1 and the ref as p2. For
     * example, WelfareFunction(ref, vm) becomes this(1, vm, ref).
     */
    constructor(objectRef: Ref.ObjectRef<*>?, viewModel: WelfareCenterViewModel?) : this(1, viewModel, objectRef)

    override fun invoke(first: Int?, second: Int?, assemblyInfo: AssemblyInfoBean?): Any? {
        return when (mode) {
            // Mode 0 keeps the stored order: view model, then the BooleanRef.
            0 -> WelfareCenterViewModel.onRequestHotGameActivityBean(
                p1 as WelfareCenterViewModel,
                p2 as Ref.BooleanRef,
                first,
                second,
                assemblyInfo
            )
            // Mode 1 passes p2 before p1, so the call receives (ref, vm, first, second,
            // assemblyInfo) in the order the constructor took them.
            1 -> WelfareCenterViewModel.onHasMoreDataBean(
                p2 as Ref.ObjectRef<String?>,
                p1 as WelfareCenterViewModel,
                first,
                second,
                assemblyInfo
            )
            else -> WelfareCenterViewModel.onResetHotGameActivityBean(
                p1 as List<*>?,
                p2 as Function3<*, *, *, *>,
                first,
                second,
                assemblyInfo
            )
        }
    }
}
