/*
 * Connects UpdateManageViewModel results to UpdateMangerFragment handlers as a Kotlin Function1.
 * Type 0 expects a PageAssemblyListResp for onPageAssListResult, type 1 a List for
 * onWaitUpdateListChanged, and any other type an Integer for onAllUpdateStatusChanged. Each
 * handler gets the stored view model and fragment with the value, and invoke() returns its result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateManageViewModel;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateMangerFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UpdateManageFunction implements Function1 {
    public final int type;
    public final UpdateMangerFragment fragment;
    public final UpdateManageViewModel viewModel;

    /**
     * The view model comes before the fragment here and in each forwarded call, while the fields
     * are declared the other way round.
     */
    public UpdateManageFunction(UpdateManageViewModel updateManageViewModel, UpdateMangerFragment updateMangerFragment, int type) {
        this.type = type;
        this.viewModel = updateManageViewModel;
        this.fragment = updateMangerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return UpdateMangerFragment.onPageAssListResult(this.viewModel, this.fragment, (PageAssemblyListResp) obj);
            case 1:
                return UpdateMangerFragment.onWaitUpdateListChanged(this.viewModel, this.fragment, (List) obj);
            default:
                return UpdateMangerFragment.onAllUpdateStatusChanged(this.viewModel, this.fragment, (Integer) obj);
        }
    }
}
