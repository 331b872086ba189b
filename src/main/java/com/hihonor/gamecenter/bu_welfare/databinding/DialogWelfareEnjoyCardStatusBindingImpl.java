/*
 * Concrete binding for the welfare enjoy-card dialog layout. It maps the 14 view slots of the
 * inflated hierarchy and clears the tags of the bound views. It then creates five click listeners,
 * and each one routes back into _internalCallbackOnClick with its own source id. A dirty-flag long
 * records pending work: bit 0x2, set by invalidateAll (including from the constructor), makes
 * executeBindings attach all five listeners, and bit 0x1 marks the dialog variable as changed.
 * Because clicks read mDialog only when they happen, setDialog may be called before or after the
 * listeners are attached.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.gamecenter.bu_welfare.BR;
import com.hihonor.gamecenter.bu_welfare.R;

public class DialogWelfareEnjoyCardStatusBindingImpl extends DialogWelfareEnjoyCardStatusBinding implements com.hihonor.gamecenter.bu_welfare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id map and the bound-view tags are used to fill the
        // slot array.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. The ids fill slots 6 to 13,
        // while slots 0 to 5 hold the root and the five views reached through their layout tags,
        // which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_layout_content, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_scribe, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.tv_valid_time, 11);
        sViewsWithIds.put(R.id.view_base, 12);
        sViewsWithIds.put(R.id.privilege_top, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A view with no public field that still needs a click listener; it is wired to source id 1,
     * which closes the dialog.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Wired to source id 5, which also closes the dialog.
     */
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback carries the source id matching the digit in its name, and all of them forward
     * to _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogWelfareEnjoyCardStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: 0 to 13 across the root, the tagged views and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWelfareEnjoyCardStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. Slots 2, 3 and 4
        // become the card, the coupon button and the close image; the rest come from the id map.
        super(bindingComponent, root, 0
            , (com.hihonor.uikit.hwbutton.widget.HwButton) bindings[3]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[4]
            , (com.hihonor.uikit.hwcardview.widget.HwCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[13]
            , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[10]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[9]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.hwtextview.widget.HwTextView) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.view.View) bindings[7]
            );
        // Mapped views have their tags reset to null once mapBindings has located them.
        this.btToCoupon.setTag(null);
        this.closeView.setTag(null);
        this.dialogCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.hihonor.gamecenter.bu_welfare.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.hihonor.gamecenter.bu_welfare.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.hihonor.gamecenter.bu_welfare.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.hihonor.gamecenter.bu_welfare.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.hihonor.gamecenter.bu_welfare.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules a rebind; the listeners are attached on that pass,
        // not during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending 0x1 bit; executeBindings only
                // tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setDialog, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the dialog variable exists here. The cast throws ClassCastException for a value of
        // another type, and any other id returns false so the caller knows this layout lacks that
        // variable.
        if (BR.dialog == variableId) {
            setDialog((com.hihonor.gamecenter.bu_welfare.card.fragment.WelfareEnjoyCardStatusDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.hihonor.gamecenter.bu_welfare.card.fragment.WelfareEnjoyCardStatusDialogFragment Dialog) {
        // Clicks read this field when they happen, so a new fragment takes effect without
        // reattaching any listeners.
        this.mDialog = Dialog;
        synchronized(this) {
            // No binding step reads bit 0x1, so the rebind requested below attaches nothing new
            // unless 0x2 is also set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for the Bindable dialog property.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so flags set while binding runs are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation: once from the constructor, and again
        // whenever invalidateAll is called.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btToCoupon.setOnClickListener(mCallback3);
            this.closeView.setOnClickListener(mCallback4);
            this.dialogCardView.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.hihonor.gamecenter.bu_welfare.card.fragment.WelfareEnjoyCardStatusDialogFragment Dialog = mDialog;
        // The source ids come from the callback constructors: 1 mboundView1, 2 dialogCardView, 3
        // btToCoupon, 4 closeView, 5 mboundView5.
        switch (sourceId) {
            case 3: {
                // dialog.clickJump()
                if (Dialog != null) {
                    // Because of the null check, a tap on btToCoupon before setDialog does
                    // nothing.
                    Dialog.clickJump();
                }
                break;
            }
            // Three different views share the close action: the untagged view in slot 1, the close
            // image and the view in slot 5.
            case 1:
            case 4:
            case 5: {
                // dialog.clickClose()
                if (Dialog != null) {
                    Dialog.clickClose();
                }
                break;
            }
            default:
                // clicks on the card itself are consumed without action
                break;
        }
    }
}
