/*
 * Acts as a one-argument Kotlin function that receives a request error. It passes that error,
 * together with the stored view model, to one of three error handlers chosen by id.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelErrorCallback implements Function1 {
    public final int id;
    public final AssemblyLabelViewModel viewModel;

    public ViewModelErrorCallback(AssemblyLabelViewModel assemblyLabelViewModel, int id) {
        this.id = id;
        this.viewModel = assemblyLabelViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        AssemblyLabelViewModel assemblyLabelViewModel = this.viewModel;
        // The cast runs before the switch, so a non-null argument that is not a
        // RequestErrorException throws for every id.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        // Ids 0 and 1 have their own handlers. Any other id runs the no-last-page handler.
        switch (id) {
            case 0:
                return AssemblyLabelViewModel.sendHasLastPageAssemblyList$lambda$6$lambda$5(assemblyLabelViewModel, requestErrorException);
            case 1:
                return AssemblyLabelViewModel.handleBasicPageAppListError$lambda$7(assemblyLabelViewModel, requestErrorException);
            default:
                return AssemblyLabelViewModel.sendNoLastPageAssemblyList$lambda$29(assemblyLabelViewModel, requestErrorException);
        }
    }
}
