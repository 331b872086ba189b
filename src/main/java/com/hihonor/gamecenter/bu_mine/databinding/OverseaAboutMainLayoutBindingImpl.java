/*
 * Concrete binding for the about screen layout. It resolves its views from an id-to-slot table and
 * tracks pending work in one dirty-flag field. The public constructor maps the view tree into
 * eleven slots and passes them to the private one, which tags the root and marks everything dirty.
 * executeBindings has no expressions to evaluate, so it only clears the flags.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.OverseaAboutActivity;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class OverseaAboutMainLayoutBindingImpl extends OverseaAboutMainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the bindings array. Slot 0 is not listed, and the
     * constructor reads it as the scroll view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.about_app_logo, 1);
        sViewsWithIds.put(R.id.about_version_name, 2);
        sViewsWithIds.put(R.id.about_uuid, 3);
        sViewsWithIds.put(R.id.app_about_user_protocol, 4);
        sViewsWithIds.put(R.id.tv_user_agreement, 5);
        sViewsWithIds.put(R.id.iv_user_agreement_red_point, 6);
        sViewsWithIds.put(R.id.app_about_privacy_policy, 7);
        sViewsWithIds.put(R.id.tv_privacy_statement, 8);
        sViewsWithIds.put(R.id.iv_privacy_statement_red_point, 9);
        sViewsWithIds.put(R.id.app_about_open_source, 10);
    }

    private long mDirtyFlags = -1L;

    public OverseaAboutMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the ten ids in sViewsWithIds plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OverseaAboutMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (HwImageView) bindings[1],
                (HwScrollView) bindings[0],
                (HwTextView) bindings[3],
                (HwTextView) bindings[2],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[4],
                (HwImageView) bindings[9],
                (HwImageView) bindings[6],
                (HwTextView) bindings[8],
                (HwTextView) bindings[5]);
        this.aboutBodyScrollView.setTag(null);
        // Associates this binding with the root so later lookups on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it to zero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the activity id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.setting.OverseaAboutActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable OverseaAboutActivity activity) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mActivity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; its local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, running the bindings just marks them clean, under the same
            // lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
}
