/*
 * Implements a one-argument Kotlin function that routes its input to one of seven static handlers
 * chosen by kind, passing along a stored receiver, a stored argument and a boolean flag. Kinds 0
 * to 3 and the default branch treat the input as a RequestErrorException from a failed request.
 * Kind 4 treats the input as an Integer, and kind 5 as an Observer. Two constructors fix the kind
 * at 4 or 0 with typed parameters; the general constructor leaves it to the caller to match kind,
 * receiver and argument types.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.forum.viewmodel.CommunityCircleDetailsViewModel;
import com.hihonor.bu_community.forum.viewmodel.FollowersDataViewModel;
import com.hihonor.bu_community.forum.viewmodel.FollowingSectionsViewModel;
import com.hihonor.bu_community.forum.viewmodel.FollowingUserDataViewModel;
import com.hihonor.bu_community.util.PostListHelper;
import com.hihonor.cloudclient.utils.livebus.core.EventLiveData;
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction;
import com.hihonor.gamecenter.base_net.bean.FollowingBean;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;

import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFunction implements Function1 {
    /**
     * Owner object handed to the chosen handler; its expected type depends on kind.
     */
    public final Object receiver;
    public final boolean flag;

    /**
     * Branch selector for invoke. Values 0 to 5 pick named handlers, and any other value goes to
     * the web-view settings-switch handler.
     */
    public final int kind;
    public final Object argument;

    public ErrorHandlerFunction(Activity activity, View view, boolean flag) {
        this.kind = 4;
        this.flag = flag;
        this.receiver = activity;
        this.argument = view;
    }

    public ErrorHandlerFunction(CommunityCircleDetailsViewModel communityCircleDetailsViewModel, String argument, boolean flag) {
        this.kind = 0;
        this.receiver = communityCircleDetailsViewModel;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Nothing here checks that receiver and argument fit the kind, so a mismatch surfaces as a
     * ClassCastException only when invoke runs.
     */
    public ErrorHandlerFunction(Object receiver, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return CommunityCircleDetailsViewModel.ignoreForumPostListError((CommunityCircleDetailsViewModel) receiver, (String) argument, flag, (RequestErrorException) input);
            case 1:
                return FollowersDataViewModel.onFollowError((FollowersDataViewModel) receiver, flag, (FollowingBean) argument, (RequestErrorException) input);
            case 2:
                return FollowingSectionsViewModel.handleFollowError((FollowingSectionsViewModel) receiver, flag, (Forum) argument, (RequestErrorException) input);
            case 3:
                return FollowingUserDataViewModel.onFollowError((FollowingUserDataViewModel) receiver, flag, (FollowingBean) argument, (RequestErrorException) input);
            case 4:
                // Kind 4 passes flag before the receiver and casts the input to Integer rather
                // than to an exception. Its receiver is the Activity stored by the first
                // constructor.
                return PostListHelper.applyFabBtnBottomMargin(flag, (Activity) receiver, (View) argument, (Integer) input);
            case 5:
                return EventLiveData.wrapForeverObserver((EventLiveData) receiver, flag, (Observer) argument, (Observer) input);
            default:
                return GCWebViewDataViewModel.onUpdateSettingSwitchListError((GCWebViewDataViewModel) receiver, flag, (CallBackFunction) argument, (RequestErrorException) input);
        }
    }
}
