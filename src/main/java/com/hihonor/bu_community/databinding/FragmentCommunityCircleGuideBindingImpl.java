/*
 * Concrete binding for the community circle guide fragment layout: it maps nine tagged views into
 * the parent's typed fields and keeps one fragment variable, but no data is bound into the views.
 * The public constructor has the library walk the tree into a ten-slot array, and the private
 * constructor casts slots 1 to 9 (two HwImageViews, a RelativeLayout, a ConstraintLayout, a
 * MySubTabWidget, two LinearLayouts, an HwTextView and an RtlViewPager) into place. Setting the
 * fragment stores it in mFragment, sets dirty bit 0x1, notifies listeners and schedules a rebind,
 * while invalidateAll sets 0x3. executeBindings clears every bit without reading the fragment.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;

/**
 * No binding expressions: the views are found by id and the variables are only kept.
 */
public class FragmentCommunityCircleGuideBindingImpl extends FragmentCommunityCircleGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot from 1 to 9; slot 0 holds the root, so the array needs 10
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_icon, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.indicator_container, 4);
        sViewsWithIds.put(R.id.linear_circle_guide_top, 5);
        sViewsWithIds.put(R.id.linear_content, 6);
        sViewsWithIds.put(R.id.top_image_view, 7);
        sViewsWithIds.put(R.id.tv_circle_add_title, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCommunityCircleGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids above; the private constructor reads every slot
        // from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityCircleGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in id order to match the parent constructor's parameter order; a slot
        // holding a different view type would throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hihonor.gamecenter.bu_base.widget.MySubTabWidget) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager) bindings[9]
            );
        // The root is a FrameLayout in slot 0; its tag is cleared and this binding is recorded on
        // root for later bind calls.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets bit 0x1, which setFragment also sets, and bit 0x2, which only this
                // method sets.
                mDirtyFlags = 0x3L;
        }
        // Schedules executeBindings, which resets both bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or any setFragment call until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is reset to false only when the id is not BR.fragment.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // The cast throws ClassCastException if the value is not a
            // CommunityCircleGuideFragment; null passes and clears the stored fragment.
            setFragment((com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment) variable);
        }
        else {
            // Other ids are ignored and reported as not belonging to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores first, then sets the dirty bit under the lock, then notifies listeners for
     * BR.fragment and schedules a rebind, so listeners already see the new value.
     */
    public void setFragment(@Nullable com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit; mFragment is not read, so the views are left as they are.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones and is replaced with 0x3 by the constructor's invalidateAll, because
     * field initializers run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
