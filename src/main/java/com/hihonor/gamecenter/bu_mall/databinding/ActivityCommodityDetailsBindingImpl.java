/*
 * Binds the commodity details layout to a CommodityDetailsActivity. The constructor collects the
 * views, and setActivity records the activity and schedules a rebind. The deferred executeBindings
 * pass then gives flashSaleBtn a click listener that forwards each click to the activity's
 * flashSaleBtnClick. mDirtyFlags, guarded by synchronized(this), records which inputs changed
 * between a setter call and that pass.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mall.BR;
import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityCommodityDetailsBindingImpl extends ActivityCommodityDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the
        // button, which is found by its binding tag instead of an id entry, so these entries start
        // at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commodity_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.label_layout, 4);
        sViewsWithIds.put(R.id.currency_text, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.countdown_view, 7);
        sViewsWithIds.put(R.id.time_hint_text, 8);
        sViewsWithIds.put(R.id.line_view, 9);
        sViewsWithIds.put(R.id.describe_hint_text, 10);
        sViewsWithIds.put(R.id.describe_text, 11);
        sViewsWithIds.put(R.id.voucher_list_layout, 12);
        sViewsWithIds.put(R.id.other_describe_hint_text, 13);
        sViewsWithIds.put(R.id.other_describe_text, 14);
        sViewsWithIds.put(R.id.flash_sale_btn_container, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mActivityFlashSaleBtnClickAndroidViewViewOnClickListener;

    public ActivityCommodityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root, the button and the fourteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCommodityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[2]
            , (com.hihonor.gamecenter.base_ui.view.CountdownView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[1]
            , (com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnFrameLayout) bindings[15]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags used to find these views. setRootTag then stores the binding on the root
        // so it can be looked up from the view.
        this.flashSaleBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so a first executeBindings pass runs even if setActivity is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the catch-all flag. That is enough because
                // executeBindings tests the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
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
        // Only BR.activity (2) is accepted and any other id returns false. A value of the wrong
        // type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs in bit 0 so that a pending invalidateAll flag is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0 local fields, so this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setActivity call made during this
        // pass marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommodityDetailsActivity mActivity = this.mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // The mask 0x3 matches both the activity flag and the invalidateAll flag. With a null
        // activity the listener stays null, so the button's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mActivity != null) {
                    // read mActivity.flashSaleBtnClick(activity.flashSaleBtn)
                    if (mActivityFlashSaleBtnClickAndroidViewViewOnClickListener == null) {
                        // Created once and reused, so each pass gives the button the same listener
                        // object holding the current activity.
                        mActivityFlashSaleBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mActivityFlashSaleBtnClickAndroidViewViewOnClickListener.setValue(mActivity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.flashSaleBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CommodityDetailsActivity value;
        public OnClickListenerImpl setValue(CommodityDetailsActivity value) {
            this.value = value;
            // Returns null for a null activity, which is how clearing the variable removes the
            // click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The forwarded click runs between the enter and exit instrumentation hooks.
            NBSActionInstrumentation.onClickEventEnter(arg0);
            value.flashSaleBtnClick(arg0); 		        NBSActionInstrumentation.onClickEventExit();

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
