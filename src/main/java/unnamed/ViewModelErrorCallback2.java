/*
 * Function1 callback that stores a target object and a boolean. When invoked with a result or
 * error, it casts the target and argument for one of five handlers chosen by kind and returns that
 * handler's result. Kinds 0, 1 and 3 receive a RequestErrorException, kind 2 a Boolean, and other
 * kinds a McLocationResult.
 */
package unnamed;

import com.hihonor.bu_community.forum.viewmodel.CommunityCircleDetailsViewModel;
import com.hihonor.bu_community.forum.viewmodel.UserInfoDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterViewModel;
import com.hihonor.membercard.entity.McLocationResult;
import com.hihonor.membercard.ui.webview.McCommonWebActivity;

import kotlin.jvm.functions.Function1;

public final class ViewModelErrorCallback2 implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * The two constructors differ only in parameter order and store the same three fields.
     */
    public ViewModelErrorCallback2(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public ViewModelErrorCallback2(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CommunityCircleDetailsViewModel.followForumError((CommunityCircleDetailsViewModel) this.target, this.flag, (RequestErrorException) obj);
            case 1:
                return UserInfoDataViewModel.onFollowUserError((UserInfoDataViewModel) this.target, this.flag, (RequestErrorException) obj);
            case 2:
                // Here the target must itself be a Function1, which ReserveHelper.onReserveResult
                // receives along with the flag and the Boolean result.
                return ReserveHelper.onReserveResult((Function1) this.target, this.flag, (Boolean) obj);
            case 3:
                // Kind 3 passes the flag before the view model, unlike kinds 0 and 1.
                return WelfareCenterViewModel.onRequestError(this.flag, (WelfareCenterViewModel) this.target, (RequestErrorException) obj);
            default:
                return McCommonWebActivity.o((McCommonWebActivity) this.target, this.flag, (McLocationResult) obj);
        }
    }
}
