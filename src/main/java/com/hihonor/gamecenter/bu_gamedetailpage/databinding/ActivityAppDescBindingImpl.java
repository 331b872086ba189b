/*
 * Concrete binding for activity_app_desc; it locates the layout's views once, hands them to the
 * abstract parent and has no data to bind. The public constructor calls mapBindings, which walks
 * the root tree and fills a 21-slot array. sViewsWithIds places each view with an id in its slot,
 * and slot 0 is the root scroll view. The private constructor casts each slot into the parent's
 * argument order. The dirty-flag methods only record and clear a pending-rebind bit, because
 * executeBindings writes nothing to the views.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityAppDescBindingImpl extends ActivityAppDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array; for example zy_app_desc_update_time goes
     * to slot 4, which the private constructor casts to HwTextView and passes as
     * zyAppDescUpdateTime.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final HwScrollView rootScrollView;

    public ActivityAppDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityAppDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding tracks no observable local fields.
        super(bindingComponent, root, 0, (HwTextView) bindings[18], (HwTextView) bindings[19], (LinearLayout) bindings[1], (LinearLayout) bindings[17], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[14], (HwTextView) bindings[13], (HwTextView) bindings[10], (HwTextView) bindings[16], (HwTextView) bindings[2], (HwTextView) bindings[9], (HwTextView) bindings[12], (HwTextView) bindings[8], (HwTextView) bindings[15], (HwTextView) bindings[5], (HwTextView) bindings[4], (HwTextView) bindings[3], (RelativeLayout) bindings[20]);
        this.mDirtyFlags = -1L;
        HwScrollView rootScrollView = (HwScrollView) bindings[0];
        this.rootScrollView = rootScrollView;
        // Clears the tag that mapping read on the root scroll view.
        rootScrollView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, since there are no expressions to apply to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag used; any nonzero value makes hasPendingBindings return
            // true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.linear_content, 1);
        sparseArray.put(R.id.zy_app_desc_detail_content, 2);
        sparseArray.put(R.id.zy_app_desc_update_title, 3);
        sparseArray.put(R.id.zy_app_desc_update_time, 4);
        sparseArray.put(R.id.zy_app_desc_update_content, 5);
        sparseArray.put(R.id.ll_developer, 6);
        sparseArray.put(R.id.ll_developer_info, 7);
        sparseArray.put(R.id.zy_app_desc_developer_title, 8);
        sparseArray.put(R.id.zy_app_desc_developer_content, 9);
        sparseArray.put(R.id.tv_filing_information, 10);
        sparseArray.put(R.id.ll_email_info, 11);
        sparseArray.put(R.id.zy_app_desc_developer_email, 12);
        sparseArray.put(R.id.tv_contact_information, 13);
        sparseArray.put(R.id.ll_website_info, 14);
        sparseArray.put(R.id.zy_app_desc_developer_website, 15);
        sparseArray.put(R.id.tv_official_website, 16);
        sparseArray.put(R.id.ll_app_from, 17);
        sparseArray.put(R.id.app_desc_tv_from, 18);
        sparseArray.put(R.id.app_desc_tv_fromDesc, 19);
        sparseArray.put(R.id.zy_app_detail_report_entry, 20);
    }
}
