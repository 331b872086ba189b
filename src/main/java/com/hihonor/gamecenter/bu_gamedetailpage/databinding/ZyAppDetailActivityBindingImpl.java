/*
 * Builds the concrete binding for the zy_app_detail_activity layout. The public constructor has
 * mapBindings walk the inflated tree once into a 57-slot array, and the private one casts each
 * slot into the parent's typed fields. Construction then clears binding tags, links the three view
 * stubs back to this binding, registers it on the root and schedules a first pass. No variable is
 * stored and no observable field is tracked, so executeBindings only clears the dirty flags and
 * refreshes stub bindings already inflated. mDirtyFlags, guarded by synchronizing on this object,
 * is the state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

public class ZyAppDetailActivityBindingImpl extends ZyAppDetailActivityBinding  {

    /**
     * Null: the included bottom layout at slot 2 is bound by hand in the constructor instead of
     * through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, indices 3 to 56. Slots 0 to 2 are not
     * listed; mapBindings finds them through tags on the views. A new entry needs an unused index,
     * and the array size passed to mapBindings (57, the highest index plus one) must grow with it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zy_app_detail_app_bar, 3);
        sViewsWithIds.put(R.id.zy_app_detail_header, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.zy_app_detail_image_header, 6);
        sViewsWithIds.put(R.id.zy_app_detail_video_header, 7);
        sViewsWithIds.put(R.id.headerShadowView, 8);
        sViewsWithIds.put(R.id.ll_comment_layout, 9);
        sViewsWithIds.put(R.id.zy_app_detail_appinfo_inner, 10);
        sViewsWithIds.put(R.id.rl_view_limit_tips, 11);
        sViewsWithIds.put(R.id.view_limit_icon, 12);
        sViewsWithIds.put(R.id.kids_mode_setting, 13);
        sViewsWithIds.put(R.id.view_limit_arrow, 14);
        sViewsWithIds.put(R.id.ll_score_layout, 15);
        sViewsWithIds.put(R.id.zy_app_detail_user_rating, 16);
        sViewsWithIds.put(R.id.zy_app_detail_hw_rating, 17);
        sViewsWithIds.put(R.id.zy_app_detail_rating, 18);
        sViewsWithIds.put(R.id.div0, 19);
        sViewsWithIds.put(R.id.zy_app_detail_rank_container, 20);
        sViewsWithIds.put(R.id.zy_app_detail_rank_order, 21);
        sViewsWithIds.put(R.id.zy_app_detail_rank_name, 22);
        sViewsWithIds.put(R.id.div1, 23);
        sViewsWithIds.put(R.id.zy_app_detail_download_num_container, 24);
        sViewsWithIds.put(R.id.zy_app_detail_download_num, 25);
        sViewsWithIds.put(R.id.app_detail_download_unit, 26);
        sViewsWithIds.put(R.id.div3, 27);
        sViewsWithIds.put(R.id.zy_app_detail_follow_container, 28);
        sViewsWithIds.put(R.id.zy_app_detail_follow, 29);
        sViewsWithIds.put(R.id.zy_app_detail_follow_label, 30);
        sViewsWithIds.put(R.id.div2, 31);
        sViewsWithIds.put(R.id.zy_app_detail_age_container, 32);
        sViewsWithIds.put(R.id.zy_app_detail_age, 33);
        sViewsWithIds.put(R.id.zy_app_detail_ageExplain, 34);
        sViewsWithIds.put(R.id.ll_reserve_layout, 35);
        sViewsWithIds.put(R.id.zy_app_detail_online_container, 36);
        sViewsWithIds.put(R.id.zy_app_detail_online_time, 37);
        sViewsWithIds.put(R.id.zy_app_detail_online_label, 38);
        sViewsWithIds.put(R.id.onlieDiv1, 39);
        sViewsWithIds.put(R.id.zy_app_detail_reserve_num_container, 40);
        sViewsWithIds.put(R.id.zy_app_detail_reserve_num, 41);
        sViewsWithIds.put(R.id.app_detail_reserve_num_label, 42);
        sViewsWithIds.put(R.id.viewDivideLine, 43);
        sViewsWithIds.put(R.id.fake_tool_bar, 44);
        sViewsWithIds.put(R.id.zy_app_detail_viewpager_indicator, 45);
        sViewsWithIds.put(R.id.zy_app_detail_viewpager, 46);
        sViewsWithIds.put(R.id.glowing_card_view1, 47);
        sViewsWithIds.put(R.id.zy_app_detail_download_btn_container, 48);
        sViewsWithIds.put(R.id.follow_test_one, 49);
        sViewsWithIds.put(R.id.ll_spare_btn, 50);
        sViewsWithIds.put(R.id.btn_spare, 51);
        sViewsWithIds.put(R.id.btn_download, 52);
        sViewsWithIds.put(R.id.bubbleDownloadWelfareView, 53);
        sViewsWithIds.put(R.id.layoutSendPost, 54);
        sViewsWithIds.put(R.id.ivSendPost, 55);
        sViewsWithIds.put(R.id.layout_content, 56);
    }
    /**
     * Root of the tree at slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included bottom layout at slot 2; null when that slot was not found.
     */
    @Nullable
    private final com.hihonor.gamecenter.bu_gamedetailpage.databinding.AppDetailBottomFrameLayoutBinding mboundView1;

    /**
     * mapBindings returns one array of 57 entries, null wherever a slot's view is absent, so the
     * private constructor only has to index it.
     */
    public ZyAppDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ZyAppDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange never reporting a change. Each cast must
        // agree with both the slot in sViewsWithIds and the parameter's position; slots 10, 6 and
        // 7 hold ViewStubs and are wrapped in ViewStubProxy instead, e.g. slot 10 is
        // R.id.zy_app_detail_appinfo_inner and becomes zyAppDetailAppinfoInner.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[26]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppDetailProgressButton) bindings[52]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[51]
            , (com.hihonor.gamecenter.bu_gamedetailpage.widgets.BubbleDownloadWelfareView) bindings[53]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[44]
            , (com.hihonor.gamecenter.bu_gamedetailpage.widgets.FollowTypeOneView) bindings[49]
            , (com.hihonor.gamecenter.bu_base.widget.GlowingCardView) bindings[47]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[55]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[50]
            , (android.view.View) bindings[39]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[43]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[14]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[34]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[10])
            , (com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout) bindings[48]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , new ViewStubProxy((android.view.ViewStub) bindings[6])
            , (android.widget.LinearLayout) bindings[36]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[38]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[20]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[22]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[21]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[16]
            , new ViewStubProxy((android.view.ViewStub) bindings[7])
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager) bindings[46]
            , (com.hihonor.gamecenter.bu_base.widget.MySubTabWidget) bindings[45]
            );
        // Slot 1 was found through its tag rather than an id, so the tag is cleared once the view
        // is captured; slot 0 gets the same treatment below.
        this.bottomFrameLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included root is optional: a null slot 2 leaves mboundView1 null instead of calling
        // bind with null.
        Object localView1 = bindings[2];
        this.mboundView1 = (localView1 != null) ? com.hihonor.gamecenter.bu_gamedetailpage.databinding.AppDetailBottomFrameLayoutBinding.bind((android.view.View) localView1) : null;
        // Each proxy reads this binding's component when its stub inflates, to bind the inflated
        // view, so this link must be set before any stub is inflated.
        this.zyAppDetailAppinfoInner.setContainingBinding(this);
        this.zyAppDetailImageHeader.setContainingBinding(this);
        this.zyAppDetailVideoHeader.setContainingBinding(this);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag bit 0x1 under the lock, then requests a rebind after releasing it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own flags; bindings inflated from the stubs are not
        // consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any variableId and any value, null included, yields true with no
        // change of state.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so no field change here ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the work: an invalidateAll arriving during the stub rebinds
        // sets the bit again and gets its own pass rather than being erased.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Uninflated stubs are skipped; e.g. if only the image header has been inflated, only that
        // binding is executed.
        if (zyAppDetailAppinfoInner.getBinding() != null) {
            executeBindingsOn(zyAppDetailAppinfoInner.getBinding());
        }
        if (zyAppDetailImageHeader.getBinding() != null) {
            executeBindingsOn(zyAppDetailImageHeader.getBinding());
        }
        if (zyAppDetailVideoHeader.getBinding() != null) {
            executeBindingsOn(zyAppDetailVideoHeader.getBinding());
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from creation; this initializer
     * runs once super returns, and the constructor's invalidateAll then narrows it to 0x1. Any
     * nonzero value means pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
