/*
 * Concrete gift detail binding: mapBindings walks the inflated tree once into a fourteen-slot
 * array, the constructor casts each slot to its view type and passes them up, and the root
 * HwScrollView is kept privately as mboundView0. mDirtyFlags, read and written under the object's
 * lock, tracks whether a rebind is pending: invalidateAll raises it and executeBindings clears it.
 * No variable is supported, so a rebind changes nothing in the views.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityGiftDetailBindingImpl extends ActivityGiftDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 13 in this order, and slot 0 holds the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.cl_layout_gift, 2);
        sViewsWithIds.put(R.id.iv_app_icon, 3);
        sViewsWithIds.put(R.id.tv_title_tag, 4);
        sViewsWithIds.put(R.id.view_title_empty, 5);
        sViewsWithIds.put(R.id.ll_app_info, 6);
        sViewsWithIds.put(R.id.app_gift_name, 7);
        sViewsWithIds.put(R.id.app_gift_vipinfo, 8);
        sViewsWithIds.put(R.id.rv_gift_prize_list, 9);
        sViewsWithIds.put(R.id.app_welfare_redemption_code, 10);
        sViewsWithIds.put(R.id.tv_receive_btn, 11);
        sViewsWithIds.put(R.id.tv_receive_valid, 12);
        sViewsWithIds.put(R.id.tv_receive_tip, 13);
    }
    @NonNull
    private final HwScrollView mboundView0;

    public ActivityGiftDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 14 is thirteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGiftDetailBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: appGiftName comes first but
        // is bindings[7] because R.id.app_gift_name maps to 7, and tvReceiveTip is bindings[13]
        // while tvReceiveValid is bindings[12], the reverse of their parameter order.
        super(bindingComponent, root, 0
            , (HwTextView) bindings[7]
            , (TypefaceTextView) bindings[8]
            , (TypefaceTextView) bindings[10]
            , (RoundedConstraintLayout) bindings[2]
            , (HwImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (HwButton) bindings[11]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[12]
            , (HwTextView) bindings[4]
            , (View) bindings[5]
            );
        // The root is cast to HwScrollView, so the layout's top view must be of that type or
        // construction throws ClassCastException.
        this.mboundView0 = (HwScrollView) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags a first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ignores variableId and reports success for any id, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending state; nothing is bound into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
