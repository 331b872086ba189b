/*
 * Function1 that carries three captured objects. On invoke it passes them, with the call argument,
 * to one of four static methods from unrelated classes and returns that method's result. The three
 * fields are untyped, so what each one must hold depends wholly on kind, through the casts in
 * invoke.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.data.AppSortBean;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineClassificationItemProvider;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_game_space.fragment.SpaceDataViewModel;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultFunction implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive as first, second, third, then kind. The constructor stores them without
     * checks, so a type mismatch only shows up when invoke runs.
     */
    public ResultFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a PostDetailActivity, a Forum, a View and a Boolean argument. Kind 1
        // expects a SellingPointNewTypeLayout, an AppInfoBean, a BaseViewHolder and a Boolean.
        // Kind 2 expects a SpaceDataViewModel, a List, a String and a RequestErrorException. Any
        // other value expects two AppSortBean objects, a List and an AssemblyInfoBean argument. A
        // wrong field or argument type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PostDetailActivity.onFocusCircleChanged((PostDetailActivity) this.first, (Forum) this.second, (View) this.third, (Boolean) obj);
            case 1:
                return SingleLineClassificationItemProvider.applyNewTypeSellingPoint((SellingPointNewTypeLayout) this.first, (AppInfoBean) this.second, (BaseViewHolder) this.third, (Boolean) obj);
            case 2:
                return SpaceDataViewModel.handleGiftRequestError((SpaceDataViewModel) this.first, (List) this.second, (String) this.third, (RequestErrorException) obj);
            default:
                return AssemblyLabelViewModel.matchesSortedHomeAssembly((AppSortBean) this.first, (AppSortBean) this.second, (List) this.third, (AssemblyInfoBean) obj);
        }
    }
}
