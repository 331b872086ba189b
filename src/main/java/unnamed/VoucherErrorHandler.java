/*
 * Turns a RequestErrorException into a call on a VoucherListViewModel helper and returns that
 * helper's result as a Kotlin Function1.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.voucher.list.VoucherListViewModel;

import kotlin.jvm.functions.Function1;

public final class VoucherErrorHandler implements Function1 {
    public final int classId;
    public final VoucherListViewModel viewModel;

    public VoucherErrorHandler(VoucherListViewModel voucherListViewModel, int i) {
        this.classId = i;
        this.viewModel = voucherListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        VoucherListViewModel voucherListViewModel = this.viewModel;
        // The cast happens before branching, so an argument of any other type fails whatever the
        // classId.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        // classId 0 goes to handleQueryCouponError$lambda$4, and any nonzero value goes to
        // handleObtainCouponError$lambda$7.
        return i != 0 ? VoucherListViewModel.handleObtainCouponError$lambda$7(voucherListViewModel, requestErrorException) : VoucherListViewModel.handleQueryCouponError$lambda$4(voucherListViewModel, requestErrorException);
    }
}
