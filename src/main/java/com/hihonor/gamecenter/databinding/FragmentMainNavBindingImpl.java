/*
 * Binds the main navigation fragment's layout: it resolves seven views into the base binding's
 * fields, attaches one click listener to the top banner image and sends banner clicks to the bound
 * MainNavFragment. A fragment set through setFragment or setVariable is stored and raises flag
 * 0x1. Attaching the listener depends only on flag 0x2, which invalidateAll sets, and
 * executeBindings consumes both flags. Clicks arrive in _internalCallbackOnClick through
 * mCallback14 and read the fragment when the click happens, so the fragment may be set before or
 * after the listener is attached.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class FragmentMainNavBindingImpl extends FragmentMainNavBinding implements com.hihonor.gamecenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the seven-slot bindings array. Slots 0 (root ConstraintLayout)
        // and 1 (banner image) have no entry here; they are located by their tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hn_blur_pattern, 2);
        sViewsWithIds.put(R.id.hn_blur_top_container, 3);
        sViewsWithIds.put(R.id.hn_blur_top_view, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.hn_blur_bottom_container, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentMainNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot that view occupies: for example, view_pager was put
        // at 5 and is read from bindings[5]. The argument order must follow the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.hihonor.gamecenter.bu_base.widget.WrapHnBlurBottomContainer) bindings[6]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern) bindings[2]
            , (com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer) bindings[3]
            , (com.hihonor.gamecenter.widgets.MainNavHeadLayout) bindings[4]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager) bindings[5]
            );
        this.ivTopBanner.setTag(null);
        this.layoutMainNav.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag word with 0x2, so the first binding pass attaches the
        // banner listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 1 only. Flag 0 is dropped here, which loses nothing because executeBindings
        // never reads it.
        synchronized(this) {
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
        // Only variable id 8 is accepted. Any other id returns false without touching state, and a
        // value that is not a MainNavFragment throws ClassCastException at the cast.
        if (8 == variableId) {
            setFragment((com.hihonor.gamecenter.module.newmain.MainNavFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.hihonor.gamecenter.module.newmain.MainNavFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x1 makes hasPendingBindings return true, but executeBindings does nothing with
            // it. The new fragment still takes effect because each click reads mFragment when it
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a flag raised during this pass
        // survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivTopBanner.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fragment
        com.hihonor.gamecenter.module.newmain.MainNavFragment mFragment = this.mFragment;
        // Fragment != null
        boolean mFragmentJavaLangObjectNull = false;



        // With no fragment set, a banner click does nothing rather than throwing
        // NullPointerException.
        mFragmentJavaLangObjectNull = (mFragment) != (null);
        if (mFragmentJavaLangObjectNull) {

            mFragment.topBannerClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
