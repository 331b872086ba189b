/*
 * A Kotlin no-argument callback that runs one of twenty-three static helpers on a single captured
 * object and returns the helper's result. The index fixed at construction selects the helper and
 * also decides which type the captured object must have. In most cases that type is the helper's
 * own class. Several cases instead take a plain argument such as a data bean, view holder or
 * Typeface, so the captured object is not always the owner of the code being run.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity;
import com.hihonor.bu_community.forum.fragment.CommunityNewsFragment;
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos;
import com.hihonor.gamecenter.base_net.data.ScheduleBean;
import com.hihonor.gamecenter.base_ui.player.AudioFocusRequestHelper;
import com.hihonor.gamecenter.boot.account.core.AccountServiceImpl;
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewClickListener;
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener;
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyTouchPerformSpecialViewClickListener;
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper;
import com.hihonor.gamecenter.bu_base.ext.FragmentExtKt;
import com.hihonor.gamecenter.bu_base.widget.VerticalTextSwitcherView;
import com.hihonor.gamecenter.bu_classification.oversea.adapter.OverseaThirdClassificationAdapter;
import com.hihonor.gamecenter.bu_game_space.view.GameUsageChartLayout;
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.DownloadFinishFragment;
import com.hihonor.gamecenter.bu_mine.installmanage.provider.BaseInstallManagerItemProvider;
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerDownloadHeaderProvider;
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerEmptyProvider;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGameInfoFragment;
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.CouponAdapter;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;
import com.hihonor.gamecenter.com_utils.markdown.image.MarkwonImagePlugin;
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap;
import com.hihonor.gamecenter.push.core.HnPushProvider;
import com.hihonor.gamecenter.push.core.PushServiceImpl;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Held as Object so one field can serve every case. The cast in invoke is the only type check,
     * and a mismatch throws ClassCastException.
     */
    public final Object objA;

    public IndexedSupplier(Object target, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;

        Object objA = this.objA;
        // Example: new IndexedSupplier(fragment, 8) makes invoke cast the fragment to the androidx
        // Fragment type and return FragmentExtKt.defaultViewModelFactory for it.
        switch (caseIndex) {
            case 0:
                return CommunityAssemblyMoreListActivity.createLabelAdapter((CommunityAssemblyMoreListActivity) objA);
            case 1:
                return CommunityNewsFragment.onNewsFragmentReady((CommunityNewsFragment) objA);
            case 2:
                return AudioFocusRequestHelper.buildAudioFocusRequest((AudioFocusRequestHelper) objA);
            case 3:
                return AccountServiceImpl.resolveHonorAccountProvider((AccountServiceImpl) objA);
            case 4:
                // Cases 4 to 6 call a helper named performClickOn on three different
                // touch-listener classes, so the index, not the method name, decides which class's
                // code runs.
                return AssemblyPressedTouchByViewClickListener.performClickOn((AssemblyPressedTouchByViewClickListener) objA);

            case 5:
                return AssemblyPressedTouchPerformClickListener.performClickOn((AssemblyPressedTouchPerformClickListener) objA);
            case 6:
                return AssemblyTouchPerformSpecialViewClickListener.performClickOn((AssemblyTouchPerformSpecialViewClickListener) objA);
            case 7:
                // Cases 7 and 9 take data beans instead of helper instances: a ScheduleBean for
                // MallAssemblyHelper and a BriefIntroductionSaleInfos for
                // VerticalTextSwitcherView.
                return MallAssemblyHelper.cancelScheduleBean((ScheduleBean) objA);
            case 8:
                return FragmentExtKt.defaultViewModelFactory((Fragment) objA);
            case 9:
                return VerticalTextSwitcherView.hasSaleDesc((BriefIntroductionSaleInfos) objA);
            case 10:
                return OverseaThirdClassificationAdapter.createLoadMoreView((OverseaThirdClassificationAdapter) objA);
            case 11:
                return GameUsageChartLayout.dismissBubble((GameUsageChartLayout) objA);
            case 12:
                return DownloadFinishFragment.reportVisibleExposure((DownloadFinishFragment) objA);
            case 13:
                // Cases 13 to 15 target three install-manager provider classes, two through
                // castAdapter and one through resolveAdapter.
                return BaseInstallManagerItemProvider.castAdapter((BaseInstallManagerItemProvider) objA);
            case 14:
                return InstallManagerDownloadHeaderProvider.castAdapter((InstallManagerDownloadHeaderProvider) objA);
            case 15:
                return InstallManagerEmptyProvider.resolveAdapter((InstallManagerEmptyProvider) objA);
            case 16:
                return FillGameInfoFragment.refreshButtonState((FillGameInfoFragment) objA);
            case 17:
                // Case 17 expects a BaseViewHolder, not a CouponAdapter, and case 19 expects a
                // Typeface for MarkwonImagePlugin.
                return CouponAdapter.onItemClickReport((BaseViewHolder) objA);
            case 18:
                return SearchResultFragment.reportVisitDelayed((SearchResultFragment) objA);
            case 19:
                return MarkwonImagePlugin.createPaint((Typeface) objA);
            case 20:
                return SPreferenceWrap.createMmkv((SPreferenceWrap) objA);
            case 21:
                return HnPushProvider.checkPushSupport((HnPushProvider) objA);
            // Index 22, and any other value outside 0 to 21, reaches createPushProvider, so the
            // captured object must then be a PushServiceImpl.
            default:
                return PushServiceImpl.createPushProvider((PushServiceImpl) objA);
        }

    }
}
