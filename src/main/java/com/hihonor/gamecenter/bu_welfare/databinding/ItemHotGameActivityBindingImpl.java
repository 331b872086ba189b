/*
 * Concrete binding for the hot-game activity item, whose root is an HwCardView and whose seven
 * child views are all located by ID. The layout has no includes, observed fields or variables, so
 * the dirty flags only track whether a pass is pending: invalidateAll sets them and
 * executeBindings clears them without touching any view.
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

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemHotGameActivityBindingImpl extends ItemHotGameActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final HwCardView mboundView0;

    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 7 must line up with the casts in the private constructor; for example, slot 2
        // is the thumbnail and slot 6 the main title.
        sparseIntArray.put(R.id.layout_provider_content, 1);
        sparseIntArray.put(R.id.iv_thumbnail, 2);
        sparseIntArray.put(R.id.layout_date, 3);
        sparseIntArray.put(R.id.tv_date_begin, 4);
        sparseIntArray.put(R.id.tv_date_end, 5);
        sparseIntArray.put(R.id.tv_main_title, 6);
        sparseIntArray.put(R.id.tv_sub_title, 7);
    }

    public ItemHotGameActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the root card at index 0 plus the seven IDs above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so a pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings after construction or after
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing finer-grained to track.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observed fields (localFieldCount 0), so no field change can trigger a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    private ItemHotGameActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (HwImageView) bindings[2], (LinearLayout) bindings[3], (ConstraintLayout) bindings[1], (HwTextView) bindings[4], (HwTextView) bindings[5], (HwTextView) bindings[6], (HwTextView) bindings[7]);
        // All bits are set here, and invalidateAll below lowers the flags to 1.
        this.mDirtyFlags = -1L;
        HwCardView hwCardView = (HwCardView) bindings[0];
        this.mboundView0 = hwCardView;
        // Clears the root card's tag once mapBindings has located it.
        hwCardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
