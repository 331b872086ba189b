/*
 * Connects the image-and-text startup dialog layout to its dialog fragment. Taps on the root
 * layout dismiss the fragment, while taps on the recommend image or the jump button both call
 * clickJump. The constructor collects 22 views, passes 21 of them to the superclass in its
 * parameter order, clears tags on the three untagged views and builds three listeners. Each
 * listener carries a source id that _internalCallbackOnClick maps to a handler. mDirtyFlags is
 * shared under a lock by invalidateAll, setDialog and executeBindings. Only invalidateAll's 0x2
 * bit causes listeners to be attached, and the handlers read mDialog at click time.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.R;

public class DialogAppStartupImageTextBindingImpl extends DialogAppStartupImageTextBinding implements com.hihonor.gamecenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nineteen ids fill slots 3 through 21. Slots 0, 1 and 2 (the root, the recommend image
        // and the jump button) are not listed, and the constructor clears their tags.
        sViewsWithIds.put(R.id.dialog_card_view, 3);
        sViewsWithIds.put(R.id.dialog_layout_content, 4);
        sViewsWithIds.put(R.id.v_1, 5);
        sViewsWithIds.put(R.id.label_bg_view, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.label_star_image, 8);
        sViewsWithIds.put(R.id.label_text, 9);
        sViewsWithIds.put(R.id.label_group, 10);
        sViewsWithIds.put(R.id.bottom_view, 11);
        sViewsWithIds.put(R.id.view_image_shadow, 12);
        sViewsWithIds.put(R.id.app_icon_image, 13);
        sViewsWithIds.put(R.id.app_title_text, 14);
        sViewsWithIds.put(R.id.btn_download, 15);
        sViewsWithIds.put(R.id.title_text, 16);
        sViewsWithIds.put(R.id.content_text, 17);
        sViewsWithIds.put(R.id.jump_blur_view, 18);
        sViewsWithIds.put(R.id.app_group, 19);
        sViewsWithIds.put(R.id.activity_group, 20);
        sViewsWithIds.put(R.id.close_view, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogAppStartupImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, numbered 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogAppStartupImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // activityGroup comes from slot 20 and jumpBtn from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.hihonor.gamecenter.base_ui.view.ClickImageView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (android.view.View) bindings[11]
            , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[15]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[21]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[17]
            , (com.hihonor.uikit.hwcardview.widget.HwCardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[18]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.gamecenter.base_ui.view.WebpImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[12]
            );
        // These three views are the ones without an entry in sViewsWithIds.
        this.jumpBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.hihonor.gamecenter.generated.callback.OnClickListener(this, 3);
        // Sets 0x2 so the first binding pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops a pending 0x1. That bit has no effect in
                // executeBindings anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 matches the id setDialog notifies. Other ids return false without changing anything.
        if (4 == variableId) {
            setDialog((com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The 0x1 bit only keeps hasPendingBindings true until the next pass; executeBindings
            // never tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass queue
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached only after invalidateAll; setDialog alone does not reattach listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            // A tap here arrives as source 4 and is routed to _internalCallbackOnClick3.
            this.jumpBtn.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback2);
            this.recommendImage.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment dialog = mDialog;



        // A null dialog makes the jump-button tap a no-op.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.clickJump();
        }
    }
    /**
     * Serves source 2, the root layout. Reading mDialog into a BaseDialogFragment local means this
     * handler needs only dismiss.
     */
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment dialog = mDialog;



        dialogJavaLangObjectNull = (dialog) != (null);
        // A null dialog leaves the tap without effect.
        if (dialogJavaLangObjectNull) {





            dialog.dismiss();
        }
    }
    /**
     * Serves source 3, the recommend image. Its effect is the same as the jump-button handler:
     * clickJump on a non-null dialog.
     */
    public final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.clickJump();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Handler suffixes are one lower than the source ids: 2 goes to 1, 3 goes to 2 and 4 goes
        // to 3. An unmatched id does nothing.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClick1(sourceId, callbackArg);
                break;
            }
            case 3: {
                this._internalCallbackOnClick2(sourceId, callbackArg);
                break;
            }
            case 4: {
                this._internalCallbackOnClick3(sourceId, callbackArg);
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
