/*
 * One LiveData observer class shared by many screens. Each instance pairs a target with a kind,
 * and onChanged routes every emitted value to the static handler for that kind. It casts the
 * target to the owning activity, fragment or provider, and the value to the type that handler
 * takes. Kinds 0 to 24 each name one handler, and anything else reaches GCJointProvider.a. Target
 * and value are untyped, so the code that creates an instance must pair it with a matching target
 * and LiveData value type. Otherwise the casts fail when the first value arrives.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.base.BaseCommunityActivity;
import com.hihonor.bu_community.forum.fragment.CircleCategoryTabFragment;
import com.hihonor.bu_community.forum.fragment.CommunityNewsFragment;
import com.hihonor.bu_community.forum.fragment.FollowingSectionsFragment;
import com.hihonor.bu_community.forum.fragment.FollowingUserFragment;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.bu_community.net.login.CommunityUserInfoManager;
import com.hihonor.cloudclient.utils.livebus.core.SingleLiveEvent;
import com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp;
import com.hihonor.gamecenter.base_net.response.UnreadCountResp;
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent;
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity;
import com.hihonor.gamecenter.bu_mall.fragment.FlashSaleListFragment;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsFragment;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityActivity;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionFragment;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgFragment;
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.BaseInstallManageFragment;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateMangerFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGameInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;
import com.hihonor.gamecenter.servernotavailable.ServerNotAvailableActivity;
import com.hihonor.gamecenter.service.GCJointProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver2 implements Observer {
    /**
     * Receiver of the dispatched call; its runtime type must match the kind, and for kind 6 it is
     * a Function1 rather than a screen.
     */
    public final Object target;
    /**
     * Set once in the constructor, so an instance calls the same handler for every value it
     * observes.
     */
    public final int kind;

    public LiveDataObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Casting null succeeds in Java, so a null emission reaches the chosen handler as null
        // rather than failing here.
        switch (this.kind) {
            case 0:
                // Kind 0 takes the nested CommunityUserInfoManager.LoginStatusBean as its value
                // type.
                BaseCommunityActivity.C((BaseCommunityActivity) this.target, (CommunityUserInfoManager.LoginStatusBean) value);
                return;
            case 1:
                CircleCategoryTabFragment.u((CircleCategoryTabFragment) this.target, (Boolean) value);
                return;
            case 2:
                CommunityNewsFragment.q((CommunityNewsFragment) this.target, (String) value);
                return;
            case 3:
                // Kinds 3 and 4 share FollowChangeBean as their value type, for the sections list
                // and the users list.
                FollowingSectionsFragment.o((FollowingSectionsFragment) this.target, (FollowChangeBean) value);
                return;
            case 4:
                FollowingUserFragment.q((FollowingUserFragment) this.target, (FollowChangeBean) value);
                return;
            case 5:
                // Kinds 5 and 9 cast to a raw List, so element types are not checked at this
                // point.
                CommunityStrategyGuideActivity.G((CommunityStrategyGuideActivity) this.target, (List) value);
                return;
            case 6:
                // Argument order is reversed here: the value goes first and the stored Function1
                // second.
                SingleLiveEvent.b(value, (Function1) this.target);
                return;
            case 7:
                // Kinds 7, 10, 13 and 16 all observe AccountInfoFinishEvent, each for a different
                // screen.
                AppStartupImageTextDialogFragment.e((AppStartupImageTextDialogFragment) this.target, (AccountInfoFinishEvent) value);
                return;
            case 8:
                // AiSearchActivity.E also takes the value before the target.
                AiSearchActivity.E((Integer) value, (AiSearchActivity) this.target);
                return;
            case 9:
                BaseUIActivity.q((BaseUIActivity) this.target, (List) value);
                return;
            case 10:
                GameSpaceFragment.z((GameSpaceFragment) this.target, (AccountInfoFinishEvent) value);
                return;
            case 11:
                // Kinds 8, 11, 12 and 23 all carry an Integer value.
                CommodityDetailsActivity.E((CommodityDetailsActivity) this.target, (Integer) value);
                return;
            case 12:
                FlashSaleListFragment.j((FlashSaleListFragment) this.target, (Integer) value);
                return;
            case 13:
                MsgCenterGameDynamicsFragment.j((MsgCenterGameDynamicsFragment) this.target, (AccountInfoFinishEvent) value);
                return;
            case 14:
                // Kinds 14 and 15 both take an UnreadCountResp, for an activity and a fragment
                // respectively.
                MsgCenterInteractionCommunityActivity.D((MsgCenterInteractionCommunityActivity) this.target, (UnreadCountResp) value);
                return;
            case 15:
                MsgCenterInteractionFragment.o((MsgCenterInteractionFragment) this.target, (UnreadCountResp) value);
                return;
            case 16:
                MsgCenterMsgFragment.h((MsgCenterMsgFragment) this.target, (AccountInfoFinishEvent) value);
                return;
            case 17:
                // Kinds 17 and 18 both receive a GameConfigFrameResp.
                BaseInstallManageFragment.t((BaseInstallManageFragment) this.target, (GameConfigFrameResp) value);
                return;
            case 18:
                UpdateMangerFragment.p((UpdateMangerFragment) this.target, (GameConfigFrameResp) value);
                return;
            case 19:
                // Kinds 19 to 22 each feed a RequestErrorException to one of the Fill…Fragment
                // screens.
                FillGameInfoFragment.q((FillGameInfoFragment) this.target, (RequestErrorException) value);
                return;
            case 20:
                FillGuardianInfoFragment.r((FillGuardianInfoFragment) this.target, (RequestErrorException) value);
                return;
            case 21:
                FillReceiptFragment.o((FillReceiptFragment) this.target, (RequestErrorException) value);
                return;
            case 22:
                FillUserInfoFragment.i((FillUserInfoFragment) this.target, (RequestErrorException) value);
                return;
            case 23:
                WelfareEnjoyCardActivatedActivity.R((WelfareEnjoyCardActivatedActivity) this.target, (Integer) value);
                return;
            case 24:
                // BootSwitchSitEvent goes to ServerNotAvailableActivity, while the default branch
                // below takes BootAmsReadyEvent.
                ServerNotAvailableActivity.C((ServerNotAvailableActivity) this.target, (BootSwitchSitEvent) value);
                return;
            // Every kind outside 0 to 24, negatives included, lands here. A mistyped kind
            // therefore fails as a ClassCastException against GCJointProvider instead of being
            // ignored.
            default:
                GCJointProvider.a((GCJointProvider) this.target, (BootAmsReadyEvent) value);
                return;
        }
    }
}
