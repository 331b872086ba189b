/*
 * Concrete binding for the age-level info layout: mapBindings places the scroll-view root and six
 * tagged views in an array, and the constructor hands them out by slot. The activity variable is
 * accepted through setVariable or setActivity. The flag word holds 0x2 after invalidation; a bind
 * pass only clears it, and setActivity stores the reference without touching the flags.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitAgeLevelInfoActivity;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;

public class ContentLimitAgeLevelInfoActivityBindingImpl extends ContentLimitAgeLevelInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the description, then the 3, 7, 12, 16 and 18 year rows; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.app_level_description, 1);
        sViewsWithIds.put(R.id.ll_kids_mode_3_years, 2);
        sViewsWithIds.put(R.id.ll_kids_mode_7_years, 3);
        sViewsWithIds.put(R.id.ll_kids_mode_12_years, 4);
        sViewsWithIds.put(R.id.ll_kids_mode_16_years, 5);
        sViewsWithIds.put(R.id.ll_kids_mode_18_years, 6);
    }
    @NonNull
    private final HwScrollView mboundView0;

    public ContentLimitAgeLevelInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentLimitAgeLevelInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the rows in a different order from their slots, e.g.
        // llKidsMode12Years takes slot 4 and llKidsMode3Years takes slot 2.
        super(bindingComponent, root, 0
            , (TypefaceTextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // The root is kept here because the parent class has no field for it.
        this.mboundView0 = (HwScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (BR.activity == variableId) {
            setActivity((ContentLimitAgeLevelInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ContentLimitAgeLevelInfoActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): activity
    flag mapping end*/
}
