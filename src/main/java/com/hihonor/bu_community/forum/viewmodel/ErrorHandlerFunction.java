/*
 * Kotlin one-argument function whose behaviour is picked by an integer id. Each id routes the
 * argument to a different static handler on the forum view models and returns that handler's
 * result unchanged. Id 0 expects a PostBean and every other id expects a RequestErrorException, so
 * the caller must pair each id with the matching argument type.
 */
package com.hihonor.bu_community.forum.viewmodel;

import com.hihonor.gamecenter.base_net.bean.PostBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFunction implements Function1 {
    /**
     * Selects the handler and stays fixed for the life of the object.
     */
    public final int id;

    public ErrorHandlerFunction(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke( Object obj) {
        Object result;
        // Any id outside 0 to 9 falls to the default branch, so an unknown id calls the search
        // retry handler instead of failing; a mismatched argument type throws ClassCastException
        // at the cast.
        switch (this.id) {
            case 0:
                result = SearchDataViewModel$searchForumPost$2.isTopPost( (PostBean) obj);
                break;
            case 1:
                result = CommunityCircleDetailsViewModel.ignoreUpdateDotGoneError( (RequestErrorException) obj);
                break;
            case 2:
                result = CommunityCircleDetailsViewModel.ignoreFollowGameCircleError( (RequestErrorException) obj);
                break;
            case 3:
                result = CommunityForYouDataViewModel.acceptRequestError( (RequestErrorException) obj);
                break;
            case 4:
                result = CommunityHomePageDataViewModel.reportRefreshFailure( (RequestErrorException) obj);
                break;
            case 5:
                result = FollowingSectionsViewModel.suppressRequestError( (RequestErrorException) obj);
                break;
            case 6:
                result = LetterUsersDataViewModel.suppressSetReadError( (RequestErrorException) obj);
                break;
            case 7:
                result = LetterUsersDataViewModel.suppressDeleteError( (RequestErrorException) obj);
                break;
            case 8:
                result = PostDetailDataViewModel.userVoteFail( (RequestErrorException) obj);
                break;
            case 9:
                result = PostDetailDataViewModel.followGameCircleFail( (RequestErrorException) obj);
                break;
            default:
                result = SearchDataViewModel.shouldRetryOnError( (RequestErrorException) obj);
                break;
        }
        return result;
    }
}
