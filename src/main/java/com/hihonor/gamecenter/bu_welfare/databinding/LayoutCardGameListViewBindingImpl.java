/*
 * Concrete game list binding that builds a four-slot view array with mapBindings, keeps the root
 * LinearLayout privately as mboundView0, and passes the three named children to the parent. Its
 * binding state is a single dirty flag: invalidateAll sets it to 1 and executeBindings resets it
 * to 0. The layout has no variables or observed fields.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class LayoutCardGameListViewBindingImpl extends LayoutCardGameListViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // applicable_content takes slot 1, so it is a child container distinct from the root in
        // slot 0.
        sViewsWithIds.put(R.id.applicable_content, 1);
        sViewsWithIds.put(R.id.applicable_title, 2);
        sViewsWithIds.put(R.id.applicable_recyclerview, 3);
    }

    public LayoutCardGameListViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutCardGameListViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The slots are passed as 1, 3, 2, so the parent receives container, recycler view, title
        // in its own parameter order.
        super(dataBindingComponent, view, 0, (LinearLayout) boundViews[1], (HwRecyclerView) boundViews[3], (HwTextView) boundViews[2]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind lets the library schedule executeBindings, which here only clears the
        // flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }
}
