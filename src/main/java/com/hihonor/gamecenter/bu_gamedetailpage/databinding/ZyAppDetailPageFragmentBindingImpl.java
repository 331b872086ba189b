/*
 * Concrete binding that locates every view of the app detail page fragment layout and passes it to
 * the abstract parent. The static tables tell mapBindings where each view goes in a 48-slot array:
 * root at 0, the container holding the include at 1, the included label binding at 2, and views
 * known only by id at 3 through 47. The class holds no bound variables, so executeBindings only
 * clears the dirty flags and forwards execution to the included binding and to whichever stub
 * bindings exist.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;
import com.hihonor.gamecenter.bu_base.widget.ItemGoView;
import com.hihonor.gamecenter.bu_gamedetailpage.BR;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;
import com.hihonor.refresh.SmartRefreshLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ZyAppDetailPageFragmentBindingImpl extends ZyAppDetailPageFragmentBinding {

    /**
     * Describes the layout included inside slot 1; it is built once in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each id-only view's resource id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * invalidateAll sets this to 2 and a whole-object change in the included binding ORs in 1.
     * Starting at -1 makes every bit read as pending before the first pass. All access goes
     * through synchronized (this).
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree once and returns 48 slots, filled using the view tags
     * and the two static tables.
     */
    public ZyAppDetailPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the parent expects, following sViewsWithIds. For example,
     * R.id.cl_about_app is put at 31, so bindings[31] becomes clAboutApp. Slots 26 to 28 hold raw
     * ViewStubs, which are wrapped in proxies here.
     */
    private ZyAppDetailPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[21],
                (ItemGoView) bindings[30],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[13],
                (HwTextView) bindings[5],
                (HwTextView) bindings[14],
                (HwTextView) bindings[6],
                (HwTextView) bindings[15],
                (ItemEventNodeView) bindings[17],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[7],
                (ItemEventNodeView) bindings[8],
                (HwImageView) bindings[24],
                (AppCommentScoreItem) bindings[18],
                (ZyDetailsLableBinding) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[25],
                (HwImageView) bindings[42],
                (HwTextView) bindings[43],
                (HwImageView) bindings[46],
                (HwTextView) bindings[45],
                (HwTextView) bindings[9],
                (HwRecyclerView) bindings[40],
                (HwRecyclerView) bindings[47],
                (HwRecyclerView) bindings[29],
                (HwRecyclerView) bindings[11],
                (HwRecyclerView) bindings[19],
                (NestedScrollView) bindings[3],
                (SmartRefreshLayout) bindings[0],
                (HwTextView) bindings[32],
                (HwTextView) bindings[33],
                (HwTextView) bindings[22],
                (HwTextView) bindings[23],
                new ViewStubProxy((ViewStub) bindings[26]),
                new ViewStubProxy((ViewStub) bindings[27]),
                new ViewStubProxy((ViewStub) bindings[28]),
                (TypefaceTextView) bindings[35],
                (HwTextView) bindings[12],
                (RelativeLayout) bindings[41],
                (RelativeLayout) bindings[44],
                (RelativeLayout) bindings[38],
                (HwRecyclerView) bindings[10],
                (HwTextView) bindings[37],
                (HwTextView) bindings[36],
                (HwTextView) bindings[39],
                (HwTextView) bindings[34]);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutDetailsLable);
        // Clears the tags mapBindings used to find these two views, freeing the tag slot for other
        // code.
        this.linearAboutContent.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Gives each stub proxy this binding, so a binding created when the stub inflates is
        // attached under it.
        this.vsAppDetailActivity.setContainingBinding(this);
        this.vsAppDetailReserve.setContainingBinding(this);
        this.vsAppDetailWelfare.setContainingBinding(this);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before any work, so a change that arrives during
        // execution sets a fresh bit and leads to another pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included layout always exists, so it runs unconditionally.
        ViewDataBinding.executeBindingsOn(this.layoutDetailsLable);
        // A stub's binding stays null until the stub is inflated, which is why each stub is
        // checked.
        if (this.vsAppDetailActivity.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.vsAppDetailActivity.getBinding());
        }
        if (this.vsAppDetailReserve.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.vsAppDetailReserve.getBinding());
        }
        if (this.vsAppDetailWelfare.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.vsAppDetailWelfare.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included binding has
        // pending bindings; stub bindings are not consulted.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutDetailsLable.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with the full-invalidation value, then invalidates the
            // included binding before requesting a rebind.
            this.mDirtyFlags = 2;
        }
        this.layoutDetailsLable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included label binding, matching the count of 1 passed to the
        // parent constructor; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutDetailsLable((ZyDetailsLableBinding) object, fieldId);
    }

    private boolean onChangeLayoutDetailsLable(ZyDetailsLableBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
        // property returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe under one lifecycle.
        this.layoutDetailsLable.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Sized to 48 to match the bindings array. setIncludes records that the view at slot 1
        // contains an include of zy_details_lable, whose binding goes to slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(48);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"zy_details_lable"}, new int[]{2},
                new int[]{R.layout.zy_details_lable});

        // Covers slots 3 to 47, for views that have ids but are not bound by tag; mapBindings
        // looks them up here by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 3);
        sViewsWithIds.put(R.id.itemEventNodeMore, 4);
        sViewsWithIds.put(R.id.itemEventNodeMoreTitle, 5);
        sViewsWithIds.put(R.id.itemEventNodeMoreTv, 6);
        sViewsWithIds.put(R.id.itemEventNodeViewLayoutTop, 7);
        sViewsWithIds.put(R.id.itemEventNodeViewTop, 8);
        sViewsWithIds.put(R.id.previewTitleTv, 9);
        sViewsWithIds.put(R.id.zy_app_detail_shot_list, 10);
        sViewsWithIds.put(R.id.rvGameTagList, 11);
        sViewsWithIds.put(R.id.zy_app_detail_desc, 12);
        sViewsWithIds.put(R.id.itemEventNodeMoreBottom, 13);
        sViewsWithIds.put(R.id.itemEventNodeMoreTitleBottom, 14);
        sViewsWithIds.put(R.id.itemEventNodeMoreTvBottom, 15);
        sViewsWithIds.put(R.id.itemEventNodeViewLayoutBottom, 16);
        sViewsWithIds.put(R.id.itemEventNodeViewBottom, 17);
        sViewsWithIds.put(R.id.layoutCommentScore, 18);
        sViewsWithIds.put(R.id.rvPlayerCommentList, 19);
        sViewsWithIds.put(R.id.linear_content, 20);
        sViewsWithIds.put(R.id.cl_welfare_more, 21);
        sViewsWithIds.put(R.id.tv_welfare, 22);
        sViewsWithIds.put(R.id.tv_welfare_count, 23);
        sViewsWithIds.put(R.id.iv_welfare_more, 24);
        sViewsWithIds.put(R.id.linear_gift, 25);
        sViewsWithIds.put(R.id.vs_app_detail_activity, 26);
        sViewsWithIds.put(R.id.vs_app_detail_reserve, 27);
        sViewsWithIds.put(R.id.vs_app_detail_welfare, 28);
        sViewsWithIds.put(R.id.rvCommunityData, 29);
        sViewsWithIds.put(R.id.gotoCircleView, 30);
        sViewsWithIds.put(R.id.cl_about_app, 31);
        sViewsWithIds.put(R.id.tv_about_app_title, 32);
        sViewsWithIds.put(R.id.tv_more, 33);
        sViewsWithIds.put(R.id.zy_tv_version_name, 34);
        sViewsWithIds.put(R.id.zy_app_desc_detail_content, 35);
        sViewsWithIds.put(R.id.zy_developer_title, 36);
        sViewsWithIds.put(R.id.zy_developer_content, 37);
        sViewsWithIds.put(R.id.zy_app_detail_recommend_container, 38);
        sViewsWithIds.put(R.id.zy_discover_title_name_tv, 39);
        sViewsWithIds.put(R.id.rv_app_recommend, 40);
        sViewsWithIds.put(R.id.zy_app_detail_permission_detail, 41);
        sViewsWithIds.put(R.id.permissionDetailIv, 42);
        sViewsWithIds.put(R.id.permissionDetailTv, 43);
        sViewsWithIds.put(R.id.zy_app_detail_privacy_policy, 44);
        sViewsWithIds.put(R.id.policyDetailTv, 45);
        sViewsWithIds.put(R.id.policyDetailIv, 46);
        sViewsWithIds.put(R.id.rvAssembly, 47);
    }
}
