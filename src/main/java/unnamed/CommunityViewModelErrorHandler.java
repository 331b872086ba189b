/*
 * Gives the community view models one Function1 to use as a request-error callback; the kind code
 * chooses which model's handler receives the RequestErrorException. Each branch casts the stored
 * target to that model's type, so the target and kind set at construction must match or the call
 * throws ClassCastException. Whatever the handler returns is passed straight back to the caller.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.bu_community.forum.viewmodel.CommonSendPostViewModel;
import com.hihonor.bu_community.forum.viewmodel.CommunityCircleListViewModel;
import com.hihonor.bu_community.forum.viewmodel.CommunityMeDataViewModel;
import com.hihonor.bu_community.forum.viewmodel.ForumListDataViewModel;
import com.hihonor.bu_community.forum.viewmodel.LetterUsersDataViewModel;
import com.hihonor.bu_community.forum.viewmodel.QueryUserListDataViewModel;
import com.hihonor.bu_community.forum.viewmodel.SendDynamicPostViewModel;
import com.hihonor.bu_community.forum.viewmodel.UserAchievementOtherViewModel;
import com.hihonor.bu_community.forum.viewmodel.UserInfoDataViewModel;
import com.hihonor.bu_community.forum.viewmodel.UserMyAchievementListViewModel;
import com.hihonor.bu_community.forum.viewmodel.UserPostDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class CommunityViewModelErrorHandler implements Function1 {
    public final int kind;
    /**
     * Holds a view model for every kind except 8, where it must be a MutableLiveData.
     */
    public final Object target;

    public CommunityViewModelErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch casts the value to RequestErrorException, so an argument of any other type
     * throws before a handler runs.
     */
    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 9 map one to one onto the cases below; any other value, such as 10 or -1,
        // reaches the user-post delete handler.
        switch (this.kind) {
            case 0:
                return CommonSendPostViewModel.checkEmptyTopicError$lambda10((CommonSendPostViewModel) this.target, (RequestErrorException) value);
            case 1:
                return CommunityCircleListViewModel.bindErrorData$lambda4((CommunityCircleListViewModel) this.target, (RequestErrorException) value);
            case 2:
                return CommunityMeDataViewModel.getUserDescribe$lambda18((CommunityMeDataViewModel) this.target, (RequestErrorException) value);
            case 3:
                return ForumListDataViewModel.getFromList$lambda5((ForumListDataViewModel) this.target, (RequestErrorException) value);
            case 4:
                return LetterUsersDataViewModel.getLetterUsersList$lambda1((LetterUsersDataViewModel) this.target, (RequestErrorException) value);
            case 5:
                return QueryUserListDataViewModel.refreshLoadingInfo$lambda3((QueryUserListDataViewModel) this.target, (RequestErrorException) value);
            case 6:
                return SendDynamicPostViewModel.sendPostData$lambda3((SendDynamicPostViewModel) this.target, (RequestErrorException) value);
            case 7:
                return UserAchievementOtherViewModel.onRefreshAchievementUi$lambda3((UserAchievementOtherViewModel) this.target, (RequestErrorException) value);
            case 8:
                // Unlike the other branches, this one passes a MutableLiveData rather than a view
                // model to the user-info handler.
                return UserInfoDataViewModel.updatePersonDescribe$lambda25((MutableLiveData) this.target, (RequestErrorException) value);
            case 9:
                return UserMyAchievementListViewModel.queryNextPageAchievementList$lambda3((UserMyAchievementListViewModel) this.target, (RequestErrorException) value);
            default:
                return UserPostDataViewModel.deletePost$lambda10((UserPostDataViewModel) this.target, (RequestErrorException) value);
        }
    }
}
