/*
 * Kotlin Function1 that forwards one observed value to a MineFragment handler picked by the kind
 * and returns that handler's result. The same stored fragment goes to every handler. Only the
 * argument's expected type changes from kind to kind, so each instance must be fed values of the
 * type its kind casts to.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean;
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetail;
import com.hihonor.gamecenter.module.mine.MineFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MineFragmentFunction implements Function1 {
    public final int kind;
    public final MineFragment fragment;

    public MineFragmentFunction(MineFragment mineFragment, int i) {
        this.kind = i;
        this.fragment = mineFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        MineFragment mineFragment = this.fragment;
        // Integer values are expected by kinds 0, 7, 8, 9, 12, 13, 14 and the default; Lists by 1
        // and 2; Booleans by 3 and 11. The remaining kinds 4, 5, 6 and 10 take their own bean or
        // exception types. A value of another type throws ClassCastException, while a null passes
        // the cast and reaches the handler as null.
        switch (i) {
            case 0:
                return MineFragment.onMessageRedCountChanged(mineFragment, (Integer) obj);
            case 1:
                return MineFragment.onSpaceGamesChanged(mineFragment, (List) obj);
            case 2:
                return MineFragment.onPreSpaceGamesChanged(mineFragment, (List) obj);
            case 3:
                return MineFragment.onGameSpaceVisibilityChanged(mineFragment, (Boolean) obj);
            case 4:
                return MineFragment.onMineInfoChanged(mineFragment, (WelfareAppUpdateVipBean) obj);
            case 5:
                return MineFragment.onHonorCoinDetailChanged(mineFragment, (HonorCoinAccountDetail) obj);
            case 6:
                return MineFragment.onHonorCoinError(mineFragment, (RequestErrorException) obj);
            case 7:
                return MineFragment.onUpdateCountChanged(mineFragment, (Integer) obj);
            case 8:
                return MineFragment.onDownloadCountChanged(mineFragment, (Integer) obj);
            case 9:
                return MineFragment.onMessageCountChanged(mineFragment, (Integer) obj);
            case 10:
                return MineFragment.onSysConfigChanged(mineFragment, (GameSysConfigBean) obj);
            case 11:
                return MineFragment.onCommunityHideChanged(mineFragment, (Boolean) obj);
            case 12:
                return MineFragment.onHonorVipLevelChanged(mineFragment, (Integer) obj);
            case 13:
                return MineFragment.refreshRecyclerPadding(mineFragment, (Integer) obj);
            case 14:
                return MineFragment.updateRecyclerPadding(mineFragment, (Integer) obj);
            // Reached for kind 15 and for any other kind outside 0 to 14.
            default:
                return MineFragment.onVipReportExposure(mineFragment, (Integer) obj);
        }
    }
}
