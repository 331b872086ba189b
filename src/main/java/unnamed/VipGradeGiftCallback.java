/*
 * Handles request errors for VipGradeExclusiveGiftModel as a Kotlin Function1: invoke casts its
 * argument to RequestErrorException, passes it with the stored list data type and model to one of
 * two error handlers, and returns that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftModel;

import kotlin.jvm.functions.Function1;

public final class VipGradeGiftCallback implements Function1 {
    public final int kind;
    public final VipGradeExclusiveGiftModel model;
    public final BaseDataViewModel.GetListDataType dataType;

    /**
     * The data-type-first form sets kind 0, which uses the exclusive-gift request error handler.
     */
    public VipGradeGiftCallback(BaseDataViewModel.GetListDataType dataType, VipGradeExclusiveGiftModel model) {
        kind = 0;
        this.dataType = dataType;
        this.model = model;
    }

    /**
     * The model-first form sets kind 1, which uses the gift-detail request error handler.
     */
    public VipGradeGiftCallback(VipGradeExclusiveGiftModel model, BaseDataViewModel.GetListDataType dataType) {
        kind = 1;
        this.model = model;
        this.dataType = dataType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return VipGradeExclusiveGiftModel.onExclusiveGiftRequestError(dataType, model, (RequestErrorException) obj);
            default:
                return VipGradeExclusiveGiftModel.onGiftDetailRequestError(dataType, model, (RequestErrorException) obj);
        }
    }
}
