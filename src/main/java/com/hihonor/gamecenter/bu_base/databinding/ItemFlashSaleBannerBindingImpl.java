/*
 * Maps the banner layout's root and four child views into the fields of ItemFlashSaleBannerBinding
 * and tracks a single dirty flag. The constructor finds views by ID through sViewsWithIds, tags
 * the root and marks itself dirty. requestRebind then schedules executeBindings, which only clears
 * the flag and writes nothing to any view. hasPendingBindings reports whether that flag is still
 * set.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemFlashSaleBannerBindingImpl extends ItemFlashSaleBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to a slot in the array built by mapBindings; slot 0 is the root, so
        // four children need 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.countdown_view, 3);
        sViewsWithIds.put(R.id.reservation_btn, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Maps the views under the root into the binding fields and marks all bindings dirty.
     *
     * @param bindingComponent The binding component passed on to the mapped bindings.
     * @param root             The root view for this binding.
     */
    public ItemFlashSaleBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and stores each one whose ID appears in
        // sViewsWithIds at its mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFlashSaleBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not parameter order. For example, countdown_view in slot
        // 3 becomes the countdownView argument and title_text in slot 2 goes last as titleText.
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (HwImageView) bindings[1]
            , (CountdownView) bindings[3]
            , (HwButton) bindings[4]
            , (HwTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so later lookups from
        // the root view find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so setting it alone marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is synchronized because invalidateAll and executeBindings change the flag
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
