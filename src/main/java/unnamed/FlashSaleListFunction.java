/*
 * Acts as a one-argument callback for the flash-sale list fragment. The opcode chooses which
 * static fragment method receives the result object, and invoke returns whatever that method
 * returns.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp;
import com.hihonor.gamecenter.bu_mall.fragment.FlashSaleListFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FlashSaleListFunction implements Function1 {
    public final FlashSaleListFragment fragment;

    /**
     * 0 expects a List and 1 a StartFlashSaleResp; 2 and any other value expect a
     * CommonDataResponse. Any other input type throws ClassCastException in invoke.
     */
    public final int opcode;

    public FlashSaleListFunction(FlashSaleListFragment flashSaleListFragment, int opcode) {
        this.opcode = opcode;
        this.fragment = flashSaleListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.opcode;
        FlashSaleListFragment flashSaleListFragment = this.fragment;
        switch (i) {
            case 0:
                return FlashSaleListFragment.onFlashSaleListLoaded(flashSaleListFragment, (List) obj);
            case 1:
                return FlashSaleListFragment.onStartFlashSaleResult(flashSaleListFragment, (StartFlashSaleResp) obj);
            case 2:
                return FlashSaleListFragment.handleReservationResult(flashSaleListFragment, (CommonDataResponse) obj);
            default:
                return FlashSaleListFragment.handleCancelReservationResult(flashSaleListFragment, (CommonDataResponse) obj);
        }
    }
}
