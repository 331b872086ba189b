/*
 * Concrete binding for the equity statement layout: it walks the inflated tree once, picks out
 * thirteen id-mapped views plus the root by index, and passes them to the parent constructor.
 * Change tracking rests on mDirtyFlags under the object's lock: invalidateAll raises a flag and
 * requests a rebind, hasPendingBindings reports any non-zero value, and executeBindings clears it.
 * Only the activity variable is recognised, and setting it stores the reference without writing
 * anything into the views.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_welfare.BR;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.EquityStatementActivity;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityEquityStatementBindingImpl extends ActivityEquityStatementBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the
        // ids use 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.view_status, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.ordinary_version_background, 5);
        sViewsWithIds.put(R.id.ordinary_version, 6);
        sViewsWithIds.put(R.id.title_middle, 7);
        sViewsWithIds.put(R.id.advanced_version_background, 8);
        sViewsWithIds.put(R.id.advanced_version, 9);
        sViewsWithIds.put(R.id.main_background, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.activated_btn, 12);
        sViewsWithIds.put(R.id.preferential_label, 13);
    }

    public ActivityEquityStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: thirteen mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEquityStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, activatedBtn
        // comes first but is bindings[12] because R.id.activated_btn maps to 12. Each cast throws
        // ClassCastException if the layout's view type changes.
        super(bindingComponent, root, 0
            , (HwButton) bindings[12]
            , (HwTextView) bindings[9]
            , (View) bindings[8]
            , (View) bindings[4]
            , (View) bindings[10]
            , (HwTextView) bindings[6]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (HwTextView) bindings[13]
            , (View) bindings[7]
            , (View) bindings[3]
            , (View) bindings[1]
            , (RtlViewPager) bindings[11]
            , (View) bindings[2]
            );
        // Clears the root's tag, which was only needed while mapping, then setRootTag stores this
        // binding on root so it can be found from the view.
        this.pageContent.setTag(null);
        setRootTag(root);
        // Raises the initial dirty flag so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // BR.activity is the only id handled; any other id leaves variableSet false, so the caller
        // learns that the variable was not applied.
        if (BR.activity == variableId) {
            setActivity((EquityStatementActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable EquityStatementActivity Activity) {
        // Only stores the reference; no dirty flag is raised and no rebind is requested, so the
        // views stay as they are.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written into the views; the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
