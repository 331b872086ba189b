/*
 * Concrete binding for the imitate-param layout. Its constructor collects eleven view slots from
 * the root and passes ten of them to the superclass in parameter order. It also keeps the root
 * scroll view for itself. There are no variables or expressions: invalidateAll sets the dirty
 * flag, executeBindings clears it, and no view content ever changes.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;

public class ActivityImitateParamBindingImpl extends ActivityImitateParamBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final HwScrollView mboundView0;

    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.ly_imitate_switch, 2);
        sViewsWithIds.put(R.id.ly_imitate_country_code, 3);
        sViewsWithIds.put(R.id.tv_imitate_country_code, 4);
        sViewsWithIds.put(R.id.ly_imitate_device_model, 5);
        sViewsWithIds.put(R.id.tv_imitate_device_model, 6);
        sViewsWithIds.put(R.id.cl_push_token, 7);
        sViewsWithIds.put(R.id.tv_push_token_title, 8);
        sViewsWithIds.put(R.id.tv_push_token_content, 9);
        sViewsWithIds.put(R.id.btn_scan_qr_code, 10);
    }

    public ActivityImitateParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the switch card and the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityImitateParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // btnScanQrCode takes slot 10, tvPushTokenContent takes slot 9 and tvPushTokenTitle takes
        // slot 8, so content and title appear in reverse of their slot numbers.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[10]
            , (com.hihonor.uikit.phone.hwcardview.widget.HnListCardLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[8]
            );
        // Clears the tag on the switch card once mapBindings has used it to find the card.
        this.clImitateSwitch.setTag(null);
        this.mboundView0 = (HwScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one rebind pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Resetting to zero is the only effect; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
