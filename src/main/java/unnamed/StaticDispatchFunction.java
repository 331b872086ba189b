/*
 * Packs nine unrelated one-argument static functions into one Function1 class that holds only a
 * type code. An instance captures no other state, so any two instances with the same code behave
 * the same. invoke casts the argument to the type the branch expects and returns that function's
 * result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftModel;
import com.hihonor.gamecenter.com_utils.utils.FileHelper;
import com.hihonor.gamecenter.com_utils.utils.SecureRandomUtils;
import com.hihonor.gamecenter.com_utils.utils.Sha256Utils;
import com.hihonor.gamecenter.module.mine.MineDataViewModel;
import com.hihonor.gamecenter.module.mine.MineFragment;
import com.hihonor.gamecenter.push.export.PushModuleKt;
import com.hihonor.marketcore.core.DlInstHandlerInterceptorManager;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final /* synthetic */ class StaticDispatchFunction implements Function1 {
    public final /* synthetic */ int type;

    public /* synthetic */ StaticDispatchFunction(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 expects an Integer, 1 a RequestErrorException, 2 to 4 a Byte, 5 a
        // RequestErrorException, 6 a String and 7 a Koin Module. Any other value, such as 8,
        // expects an Integer. For example, code 3 given a Byte calls SecureRandomUtils.formatByte,
        // but given an Integer it throws ClassCastException.
        return switch (this.type) {
            case 0 -> WelfareHelper.mapInteger((Integer) obj);
            case 1 -> VipGradeExclusiveGiftModel.onRequestError((RequestErrorException) obj);
            case 2 -> FileHelper.formatByte((Byte) obj);
            case 3 -> SecureRandomUtils.formatByte((Byte) obj);
            case 4 -> Sha256Utils.formatByte((Byte) obj);
            case 5 -> MineDataViewModel.onRequestError((RequestErrorException) obj);
            case 6 -> MineFragment.mapString((String) obj);
            case 7 -> PushModuleKt.definePushModule((Module) obj);
            default -> DlInstHandlerInterceptorManager.mapInteger((Integer) obj);
        };
    }
}
