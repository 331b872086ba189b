/*
 * Connects a startup-image dialog layout to its dialog fragment so that taps on the whole layout
 * dismiss the fragment and taps on the recommend image call its clickJump. The constructor
 * collects the layout's views into a four-slot array and hands slots 1–3 to the superclass. It
 * then builds two click listeners that report back through _internalCallbackOnClick with a source
 * id, and calls invalidateAll. invalidateAll and setDialog share mDirtyFlags under a lock.
 * executeBindings installs the listeners only when invalidateAll's 0x2 bit is set. The handlers
 * read mDialog at click time, so a later setDialog takes effect without reinstalling listeners.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class DialogAppStartupImageBindingImpl extends DialogAppStartupImageBinding implements com.hihonor.gamecenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views carrying these ids land in slots 2 and 3 of the array that mapBindings fills.
        // Slots 0 and 1 are not listed here; they are the root and the recommend image, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.dialog_card_view, 2);
        sViewsWithIds.put(R.id.close_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogAppStartupImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAppStartupImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange always returning
        // false. Slots 3, 2 and 1 are passed in that order as the superclass's view arguments.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[3]
            , (com.hihonor.uikit.hwcardview.widget.HwCardView) bindings[2]
            , (com.hihonor.gamecenter.base_ui.view.WebpImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit so the first binding pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, so any pending 0x1 bit is dropped. This
                // loses nothing, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the same id setDialog passes to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (4 == variableId) {
            setDialog((com.hihonor.gamecenter.appstartup.AppStartupImageDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.hihonor.gamecenter.appstartup.AppStartupImageDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The 0x1 bit is never tested in executeBindings; it only keeps hasPendingBindings
            // true until the next pass clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change made while the views are
            // being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll leads here, so the listeners are attached once per
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.recommendImage.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.hihonor.gamecenter.appstartup.AppStartupImageDialogFragment dialog = mDialog;



        // With no dialog set, a tap on the recommend image is silently ignored.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.clickJump();
        }
    }
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment dialog = mDialog;



        // mDialog assigns to a BaseDialogFragment local, so a tap on the root dismisses the
        // current fragment, or does nothing if none is set.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {





            dialog.dismiss();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source 1 is the root layout and source 2 is the recommend image. Any other id falls
        // through with no effect.
        switch(sourceId) {
            case 1: {
                this._internalCallbackOnClick1(sourceId, callbackArg);
                break;
            }
            case 2: {
                this._internalCallbackOnClick2(sourceId, callbackArg);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
