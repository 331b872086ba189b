/*
 * Wraps one of two TopRankCardItemProvider callbacks as a Runnable to run later. The private type
 * flag decides which callback runs, and only the choice of public constructor sets it. Both
 * callbacks receive the same row layout, button, provider and mutable position holder.
 */
package unnamed

import android.widget.LinearLayout
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.TopRankCardItemProvider
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import kotlin.jvm.internal.Ref

class TopRankCardRunnable private constructor(
    val type: Int,
    val itemRank: LinearLayout,
    val downloadBtn: XProgressButton,
    val provider: TopRankCardItemProvider,
    val position: Ref.IntRef,
) : Runnable {

    // The argument order of the constructor selects the action run later.
    constructor(
        itemRank: LinearLayout,
        downloadBtn: XProgressButton,
        provider: TopRankCardItemProvider,
        position: Ref.IntRef,
    ) : this(0, itemRank, downloadBtn, provider, position)

    /**
     * Its parameter types are those of the first constructor with the first two swapped; passing
     * downloadBtn first yields type 1 and the button-layout callback.
     */
    constructor(
        downloadBtn: XProgressButton,
        itemRank: LinearLayout,
        provider: TopRankCardItemProvider,
        position: Ref.IntRef,
    ) : this(1, itemRank, downloadBtn, provider, position)

    override fun run() {
        when (type) {
            // Any type other than 0 runs the button-layout callback.
            0 -> TopRankCardItemProvider.onItemLayoutPosted(itemRank, downloadBtn, provider, position)
            else -> TopRankCardItemProvider.onButtonLayoutPosted(itemRank, downloadBtn, provider, position)
        }
    }
}
