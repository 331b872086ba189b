/*
 * Concrete binding for the tabbed guide card item, which nests an included content-view layout in
 * a rounded container under a tabbed header. The constructor collects twelve slots in one tree
 * walk, hands nine id-mapped views to the parent in its parameter order, and links the included
 * binding as a child. Invalidation, pending checks, lifecycle owner and binding passes all reach
 * that child as well, while the outer layout's own pass only clears its flag.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemCardGuideTabCardBindingImpl extends ItemCardGuideTabCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 root, 1 rounded container, 2 included binding, 3 to 11 the views keyed
        // by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 includes layout_card_guide_content_view, and that include's binding
        // is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_card_guide_content_view"},
            new int[] {2},
            new int[] {R.layout.layout_card_guide_content_view});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order and must stay unique and below 12, or mapBindings
        // writes past or over another entry.
        sViewsWithIds.put(R.id.tv_guide_title, 3);
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.ordinary_version_background, 5);
        sViewsWithIds.put(R.id.title_middle, 6);
        sViewsWithIds.put(R.id.title_middle_left, 7);
        sViewsWithIds.put(R.id.title_middle_right, 8);
        sViewsWithIds.put(R.id.advanced_version_background, 9);
        sViewsWithIds.put(R.id.tv_tb_title_ordinary, 10);
        sViewsWithIds.put(R.id.tv_tb_title_advanced, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RoundedConstraintLayout mboundView1;
    @Nullable
    private final LayoutCardGuideContentViewBinding mboundView1Binding0;

    public ItemCardGuideTabCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings creates the child binding for slot 2 during the same walk that fills the
        // view slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCardGuideTabCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Parameter order is not slot order: advanced background is slot 9, title bar 4, ordinary
        // background 5, middle group 6, its left and right parts 7 and 8, guide title 3, advanced
        // tab title 11, ordinary tab title 10.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (HwTextView) bindings[3]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags on the root and the container once mapping no longer needs them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView1Binding0 = (LayoutCardGuideContentViewBinding) bindings[2];
        // Registers the child so its rebind requests are routed through this binding.
        setContainedBinding(this.mboundView1Binding0);
        setRootTag(root);
        // Runs after the field initializers, so the flag becomes 1 and the child is invalidated as
        // well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated first, so the single scheduled pass covers both layouts.
        mboundView1Binding0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work left in the included layout even when this layout is clean.
        if (mboundView1Binding0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner as this one.
        mboundView1Binding0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observable can trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings as part of this pass, after clearing this layout's
        // flag.
        executeBindingsOn(mboundView1Binding0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
