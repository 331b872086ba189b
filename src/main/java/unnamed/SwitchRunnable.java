/*
 * Runs deferred work for many unrelated screens and widgets through one Runnable. An id fixed at
 * construction picks a static handler, which receives the stored target object and int value. The
 * target is kept as a plain Object and cast in run to the type the chosen handler expects, so the
 * id and the target's type must agree. Each call to run repeats the same handler call with the
 * same two values.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;
import com.hihonor.gamecenter.bu_base.adapter.RankingSubTabsAdapter;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankingHScrollItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.VideoHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child.XImgVideoHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity$initView$1;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;
import com.hihonor.gamecenter.bu_mine.utils.MineUtils;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView;
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper;
import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;
import com.hihonor.gamecenter.module.newmain.SubTabsIndicatorAdapter;
import com.hihonor.marketcore.statistic.speed.SpeedRecordManager;
import com.hihonor.membercard.utils.ToastUtils;
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.ArrayList;
import java.util.List;

/** Runs one posted task, picked by id, with the stored target and int value. */
public final class SwitchRunnable implements Runnable {
    /**
     * Picks the branch in run. Ids 0 to 22 each have their own handler, and any other value goes
     * to HwSwitch.
     */
    public final int id;
    /**
     * Passed unchanged to the handler. Its meaning depends on the id.
     */
    public final int value;
    /**
     * Cast in run to the type for the id. A mismatched type throws ClassCastException when run
     * executes, not when the object is built.
     */
    public final Object target;

    /**
     * Fixes id 13, the only branch that takes a list, so this constructor fits the MineUtils
     * handler. Example: new SwitchRunnable(5, list).run() calls MineUtils.runPostedTask(5, list).
     */
    public SwitchRunnable(int value, ArrayList target) {
        id = 13;
        this.value = value;
        this.target = target;
    }

    /**
     * Parameter order is target, value, id. Swapping value and id still compiles but picks another
     * branch.
     */
    public SwitchRunnable(Object target, int value, int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (id) {
            case 0:
                // Ids 0 and 1 pass the target and value straight on to library methods.
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target, value);
                return;
            case 1:
                SideSheetBehavior.b((SideSheetBehavior) target, value);
                return;
            case 2:
                // Ids 2 and 3 both go to PostDetailActivity but expect different targets: an
                // adapter for 2 and a recycler view for 3.
                PostDetailActivity.runPostedAdapterTask((PostDetailAdapter) target, value);
                return;
            case 3:
                PostDetailActivity.runPostedRecyclerTask((HwRecyclerView) target, value);
                return;
            case 4:
                CommunityAssemblyMoreListActivity.runPostedTask((CommunityAssemblyMoreListActivity) target, value);
                return;
            case 5:
                CommunityCircleDetailsFragment.runPostedTask((CommunityCircleDetailsFragment) target, value);
                return;
            case 6:
                CommunityCircleListFragment.runPostedTask((CommunityCircleListFragment) target, value);
                return;
            case 7:
                RankingSubTabsAdapter.runPostedTask((RankingSubTabsAdapter) target, value);
                return;
            case 8:
                RankingHScrollItemProvider.runPostedTask((HwSubTabWidget) target, value);
                return;
            case 9:
                VideoHScrollChildItemProvider.runPostedTask((VideoHScrollChildItemProvider) target, value);
                return;
            case 10:
                XImgVideoHScrollChildItemProvider.runPostedTask((XImgVideoHScrollChildItemProvider) target, value);
                return;
            case 11:
                OneKeyFeedbackActivity$initView$1.runPostedTask((OneKeyFeedbackActivity) target, value);
                return;
            case 12:
                JsWebViewFragment.runPostedTask((JsWebViewFragment) target, value);
                return;
            case 13:
                // This handler and those for ids 21 and 22 take the value first and the target
                // second.
                MineUtils.runPostedTask(value, (List) target);
                return;
            case 14:
                VipPrivilegesActivity.runPostedTask((VipPrivilegesActivity) target, value);
                return;
            case 15:
                WelfareEnjoyCardActivity.runPostedTask((WelfareEnjoyCardActivity) target, value);
                return;
            case 16:
                WelfareEnjoyCardActivatedView.runPostedTask((WelfareEnjoyCardActivatedView) target, value);
                return;
            case 17:
                // Any RecyclerView.Adapter subclass is accepted here, unlike the narrower casts of
                // most other ids.
                RecyclerViewHelper.runPostedTask((RecyclerView.Adapter) target, value);
                return;
            case 18:
                HomePageComSubFragment.runPostedTask((HomePageComSubFragment) target, value);
                return;
            case 19:
                SubTabsIndicatorAdapter.runPostedTask((SubTabsIndicatorAdapter) target, value);
                return;
            case 20:
                SpeedRecordManager.runPostedTask((DownloadEventInfo) target, value);
                return;
            case 21:
                // The target must be a String here. A null target passes the cast.
                ToastUtils.showPostedToast(value, (String) target);
                return;
            case 22:
                HnPatternHelper.runPostedTask(value, (View) target);
                return;
            // The default covers id 23 and every id outside 0 to 22.
            default:
                HwSwitch.runPostedTask((HwSwitch) target, value);
                return;
        }
    }
}
