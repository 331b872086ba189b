/*
 * Routes the refund form fragment's view-model results to its handlers through one Function1. The
 * kind fixes both which handler runs and how the value is cast: a chosen game for kind 0, the
 * paid-game list response for kind 1, or a request error otherwise.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.RefundPayedGameListResp;
import com.hihonor.gamecenter.bu_mine.refund.bean.GameInfoBean;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGameInfoFragment;

import kotlin.jvm.functions.Function1;

public final class FillGameInfoCallback implements Function1 {
    public final int kind;
    public final FillGameInfoFragment fragment;

    public FillGameInfoCallback(FillGameInfoFragment fillGameInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = fillGameInfoFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return FillGameInfoFragment.initViewModel$lambda0(this.fragment, (GameInfoBean) value);
            case 1:
                return FillGameInfoFragment.initViewModel$lambda1(this.fragment, (RefundPayedGameListResp) value);
            // Every kind other than 0 and 1 casts the value to RequestErrorException, so a value
            // of another type throws ClassCastException here.
            default:
                return FillGameInfoFragment.initViewModel$lambda2(this.fragment, (RequestErrorException) value);
        }
    }
}
