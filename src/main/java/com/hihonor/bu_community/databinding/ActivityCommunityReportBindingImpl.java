/*
 * Binds the community report layout, which has no variables or expressions. Construction maps the
 * layout's views into an array by id and passes them to the parent binding. invalidateAll sets a
 * single dirty bit and schedules a rebind, executeBindings only clears that bit, and
 * hasPendingBindings reports whether it is still set. setVariable and onFieldChange always return
 * false.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

/**
 * No binding expressions: the views are found by id.
 */
public class ActivityCommunityReportBindingImpl extends ActivityCommunityReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root LinearLayout, so
        // these views fill slots 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailed_description_hint_text, 1);
        sViewsWithIds.put(R.id.report_reason_hint_text, 2);
        sViewsWithIds.put(R.id.report_reason_list, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.submit_btn, 5);
        sViewsWithIds.put(R.id.submit_layout, 6);
        sViewsWithIds.put(R.id.supplementary_bg_view, 7);
        sViewsWithIds.put(R.id.supplementary_notes_edit, 8);
        sViewsWithIds.put(R.id.tv_input_length, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommunityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields. Each cast must match the view type
        // declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[4]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.hihonor.uikit.phone.hwedittext.widget.HwEditText) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. It is written under the same
                // lock that executeBindings and hasPendingBindings take.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
