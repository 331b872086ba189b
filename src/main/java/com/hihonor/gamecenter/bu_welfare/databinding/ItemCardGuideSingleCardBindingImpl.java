/*
 * Concrete binding for the single guide card item, which wraps an included content-view layout
 * inside a rounded container. The constructor maps six slots: the LinearLayout root, the rounded
 * container, the included layout's own binding, and three id-mapped views. Every lifecycle call is
 * passed on to that included binding: invalidation, pending-work checks, lifecycle owner and
 * binding passes. The outer layout itself has no variables, so its own pass only clears the dirty
 * flag.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class ItemCardGuideSingleCardBindingImpl extends ItemCardGuideSingleCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 rounded container, 2 included binding, 3 to 5 the views keyed by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 1 contains an include of layout_card_guide_content_view
        // whose binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_card_guide_content_view"},
            new int[] {2},
            new int[] {R.layout.layout_card_guide_content_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide_title, 3);
        sViewsWithIds.put(R.id.view_welfare_card_single_content_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RoundedConstraintLayout mboundView1;
    @Nullable
    private final LayoutCardGuideContentViewBinding mboundView1Binding0;

    public ItemCardGuideSingleCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings builds the included layout's binding while walking the tree, so slot 2 holds
        // a binding object rather than a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardGuideSingleCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Arguments follow the parent's parameter order: guide title (slot 3), title (slot 5),
        // content background (slot 4).
        super(bindingComponent, root, 0
            , (HwTextView) bindings[3]
            , (HwTextView) bindings[5]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags on the root and the container that the mapping pass relied on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView1Binding0 = (LayoutCardGuideContentViewBinding) bindings[2];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1Binding0);
        setRootTag(root);
        // Runs after the field initializers, so the flag ends at 1 and the child is invalidated
        // too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before the rebind request, so the scheduled pass finds both
        // dirty.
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
        // Work pending only in the included layout still counts as pending here.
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
        // Keeps the included binding on the same lifecycle owner as this one.
        mboundView1Binding0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings inside this pass, after this layout's flag
        // is cleared.
        executeBindingsOn(mboundView1Binding0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
