/*
 * Declares the typed view holder for the app detail page fragment layout. Each public final field
 * is a view or nested binding taken from the inflated tree and assigned once, in the constructor.
 * The class is abstract: the inflate and bind factories go through the data binding library with
 * the layout id, and the library builds the concrete subclass and passes the found views to the
 * constructor. The non-deprecated overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which take the component explicitly.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;
import com.hihonor.gamecenter.bu_base.widget.ItemGoView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;
import com.hihonor.refresh.SmartRefreshLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ZyAppDetailPageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout clAboutApp;

    @NonNull
    public final RelativeLayout clWelfareMore;

    @NonNull
    public final ItemGoView gotoCircleView;

    @NonNull
    public final RelativeLayout itemEventNodeMore;

    @NonNull
    public final RelativeLayout itemEventNodeMoreBottom;

    @NonNull
    public final HwTextView itemEventNodeMoreTitle;

    @NonNull
    public final HwTextView itemEventNodeMoreTitleBottom;

    @NonNull
    public final HwTextView itemEventNodeMoreTv;

    @NonNull
    public final HwTextView itemEventNodeMoreTvBottom;

    @NonNull
    public final ItemEventNodeView itemEventNodeViewBottom;

    @NonNull
    public final LinearLayout itemEventNodeViewLayoutBottom;

    @NonNull
    public final LinearLayout itemEventNodeViewLayoutTop;

    @NonNull
    public final ItemEventNodeView itemEventNodeViewTop;

    @NonNull
    public final HwImageView ivWelfareMore;

    @NonNull
    public final AppCommentScoreItem layoutCommentScore;

    /**
     * This is the binding of an included layout, not a plain view. Its views are reached through
     * it, and the subclass executes, invalidates and sets the lifecycle owner on it together with
     * this binding.
     */
    @NonNull
    public final ZyDetailsLableBinding layoutDetailsLable;

    @NonNull
    public final LinearLayout linearAboutContent;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final LinearLayout linearGift;

    @NonNull
    public final HwImageView permissionDetailIv;

    @NonNull
    public final HwTextView permissionDetailTv;

    @NonNull
    public final HwImageView policyDetailIv;

    @NonNull
    public final HwTextView policyDetailTv;

    @NonNull
    public final HwTextView previewTitleTv;

    @NonNull
    public final HwRecyclerView rvAppRecommend;

    @NonNull
    public final HwRecyclerView rvAssembly;

    @NonNull
    public final HwRecyclerView rvCommunityData;

    @NonNull
    public final HwRecyclerView rvGameTagList;

    @NonNull
    public final HwRecyclerView rvPlayerCommentList;

    @NonNull
    public final NestedScrollView scrollLayout;

    /**
     * The subclass fills this from bindings slot 0, the slot mapBindings uses for the layout's
     * root view.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final HwTextView tvAboutAppTitle;

    @NonNull
    public final HwTextView tvMore;

    @NonNull
    public final HwTextView tvWelfare;

    @NonNull
    public final HwTextView tvWelfareCount;

    /**
     * Each of these three fields is a proxy for a ViewStub placeholder. The stubbed content does
     * not exist until the stub is inflated, so the proxy's getBinding and getRoot return null
     * before that.
     */
    @NonNull
    public final ViewStubProxy vsAppDetailActivity;

    @NonNull
    public final ViewStubProxy vsAppDetailReserve;

    @NonNull
    public final ViewStubProxy vsAppDetailWelfare;

    @NonNull
    public final TypefaceTextView zyAppDescDetailContent;

    @NonNull
    public final HwTextView zyAppDetailDesc;

    @NonNull
    public final RelativeLayout zyAppDetailPermissionDetail;

    @NonNull
    public final RelativeLayout zyAppDetailPrivacyPolicy;

    @NonNull
    public final RelativeLayout zyAppDetailRecommendContainer;

    @NonNull
    public final HwRecyclerView zyAppDetailShotList;

    @NonNull
    public final HwTextView zyDeveloperContent;

    @NonNull
    public final HwTextView zyDeveloperTitle;

    @NonNull
    public final HwTextView zyDiscoverTitleNameTv;

    @NonNull
    public final HwTextView zyTvVersionName;

    /**
     * Stores every view the concrete subclass passes in. The arguments must come in exactly this
     * order, because the subclass supplies them by position from its bindings array.
     * _localFieldCount tells the base class how many observable local fields to track; the
     * subclass passes 1, for the included label binding.
     */
    protected ZyAppDetailPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout clAboutApp,
            RelativeLayout clWelfareMore,
            ItemGoView gotoCircleView,
            RelativeLayout itemEventNodeMore,
            RelativeLayout itemEventNodeMoreBottom,
            HwTextView itemEventNodeMoreTitle,
            HwTextView itemEventNodeMoreTitleBottom,
            HwTextView itemEventNodeMoreTv,
            HwTextView itemEventNodeMoreTvBottom,
            ItemEventNodeView itemEventNodeViewBottom,
            LinearLayout itemEventNodeViewLayoutBottom,
            LinearLayout itemEventNodeViewLayoutTop,
            ItemEventNodeView itemEventNodeViewTop,
            HwImageView ivWelfareMore,
            AppCommentScoreItem layoutCommentScore,
            ZyDetailsLableBinding layoutDetailsLable,
            LinearLayout linearAboutContent,
            LinearLayout linearContent,
            LinearLayout linearGift,
            HwImageView permissionDetailIv,
            HwTextView permissionDetailTv,
            HwImageView policyDetailIv,
            HwTextView policyDetailTv,
            HwTextView previewTitleTv,
            HwRecyclerView rvAppRecommend,
            HwRecyclerView rvAssembly,
            HwRecyclerView rvCommunityData,
            HwRecyclerView rvGameTagList,
            HwRecyclerView rvPlayerCommentList,
            NestedScrollView scrollLayout,
            SmartRefreshLayout smartRefreshLayout,
            HwTextView tvAboutAppTitle,
            HwTextView tvMore,
            HwTextView tvWelfare,
            HwTextView tvWelfareCount,
            ViewStubProxy vsAppDetailActivity,
            ViewStubProxy vsAppDetailReserve,
            ViewStubProxy vsAppDetailWelfare,
            TypefaceTextView zyAppDescDetailContent,
            HwTextView zyAppDetailDesc,
            RelativeLayout zyAppDetailPermissionDetail,
            RelativeLayout zyAppDetailPrivacyPolicy,
            RelativeLayout zyAppDetailRecommendContainer,
            HwRecyclerView zyAppDetailShotList,
            HwTextView zyDeveloperContent,
            HwTextView zyDeveloperTitle,
            HwTextView zyDiscoverTitleNameTv,
            HwTextView zyTvVersionName) {
        // Java requires this call before the field stores. The base class records the root and
        // sizes its local field observers by _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAboutApp = clAboutApp;
        this.clWelfareMore = clWelfareMore;
        this.gotoCircleView = gotoCircleView;
        this.itemEventNodeMore = itemEventNodeMore;
        this.itemEventNodeMoreBottom = itemEventNodeMoreBottom;
        this.itemEventNodeMoreTitle = itemEventNodeMoreTitle;
        this.itemEventNodeMoreTitleBottom = itemEventNodeMoreTitleBottom;
        this.itemEventNodeMoreTv = itemEventNodeMoreTv;
        this.itemEventNodeMoreTvBottom = itemEventNodeMoreTvBottom;
        this.itemEventNodeViewBottom = itemEventNodeViewBottom;
        this.itemEventNodeViewLayoutBottom = itemEventNodeViewLayoutBottom;
        this.itemEventNodeViewLayoutTop = itemEventNodeViewLayoutTop;
        this.itemEventNodeViewTop = itemEventNodeViewTop;
        this.ivWelfareMore = ivWelfareMore;
        this.layoutCommentScore = layoutCommentScore;
        this.layoutDetailsLable = layoutDetailsLable;
        this.linearAboutContent = linearAboutContent;
        this.linearContent = linearContent;
        this.linearGift = linearGift;
        this.permissionDetailIv = permissionDetailIv;
        this.permissionDetailTv = permissionDetailTv;
        this.policyDetailIv = policyDetailIv;
        this.policyDetailTv = policyDetailTv;
        this.previewTitleTv = previewTitleTv;
        this.rvAppRecommend = rvAppRecommend;
        this.rvAssembly = rvAssembly;
        this.rvCommunityData = rvCommunityData;
        this.rvGameTagList = rvGameTagList;
        this.rvPlayerCommentList = rvPlayerCommentList;
        this.scrollLayout = scrollLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvAboutAppTitle = tvAboutAppTitle;
        this.tvMore = tvMore;
        this.tvWelfare = tvWelfare;
        this.tvWelfareCount = tvWelfareCount;
        this.vsAppDetailActivity = vsAppDetailActivity;
        this.vsAppDetailReserve = vsAppDetailReserve;
        this.vsAppDetailWelfare = vsAppDetailWelfare;
        this.zyAppDescDetailContent = zyAppDescDetailContent;
        this.zyAppDetailDesc = zyAppDetailDesc;
        this.zyAppDetailPermissionDetail = zyAppDetailPermissionDetail;
        this.zyAppDetailPrivacyPolicy = zyAppDetailPrivacyPolicy;
        this.zyAppDetailRecommendContainer = zyAppDetailRecommendContainer;
        this.zyAppDetailShotList = zyAppDetailShotList;
        this.zyDeveloperContent = zyDeveloperContent;
        this.zyDeveloperTitle = zyDeveloperTitle;
        this.zyDiscoverTitleNameTv = zyDiscoverTitleNameTv;
        this.zyTvVersionName = zyTvVersionName;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component, which is null unless
     * one was set.
     */
    @NonNull
    public static ZyAppDetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply and the caller must attach the
     * returned root itself.
     */
    @NonNull
    public static ZyAppDetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false; the component
     * carries any binding adapters the library needs for this layout.
     */
    @Deprecated
    @NonNull
    public static ZyAppDetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ZyAppDetailPageFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.zy_app_detail_page_fragment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ZyAppDetailPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates zy_app_detail_page_fragment and binds the result. When
        // attachToRoot is true, the view is added to root, and the returned binding wraps the
        // layout's own root, not root itself.
        return (ZyAppDetailPageFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.zy_app_detail_page_fragment, root, attachToRoot, component);
    }

    /**
     * Binds a view tree that was already inflated from this layout, using the default component.
     */
    public static ZyAppDetailPageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZyAppDetailPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from this layout id, because the library picks
        // the binding class by that id.
        return (ZyAppDetailPageFragmentBinding) bind(component, view, R.layout.zy_app_detail_page_fragment);
    }
}
