/*
 * Binds the refund-entrance layout's views and routes taps on the confirm button to the bound
 * activity. The constructor maps 16 view slots, hands them to the superclass, creates one click
 * callback and calls invalidateAll, which sets dirty bit 0x2 and schedules a rebind.
 * executeBindings then reads and clears the dirty flags, and it attaches the callback to the
 * confirm button only when bit 0x2 is set. A tap reaches _internalCallbackOnClick, which reads
 * mActivity at that moment and calls confirmRefundRequest when it is non-null. setActivity sets
 * only bit 0x1, which executeBindings ignores.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener;

public class ActivityRefundEntranceBindingImpl extends ActivityRefundEntranceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slot indexes in the bindings array. Slots 0 (scroll content) and 1
        // (confirm button) are missing here because the framework finds those views by their
        // binding tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refund_description, 2);
        sViewsWithIds.put(R.id.cl_account, 3);
        sViewsWithIds.put(R.id.tv_account_title, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.cl_nickname, 6);
        sViewsWithIds.put(R.id.tv_nickname_title, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.cl_verified, 9);
        sViewsWithIds.put(R.id.tv_verified_title, 10);
        sViewsWithIds.put(R.id.tv_verified, 11);
        sViewsWithIds.put(R.id.cl_real_name, 12);
        sViewsWithIds.put(R.id.tv_real_name_title, 13);
        sViewsWithIds.put(R.id.tv_real_name, 14);
        sViewsWithIds.put(R.id.fl_confirm_btn, 15);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ActivityRefundEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRefundEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order decides which slot fills which superclass field, for example
        // bindings[1] becomes confirmBtn and bindings[0] becomes scrollContent. The 0 means no
        // observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.hihonor.uikit.phone.hwbutton.widget.HwButton) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
            , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[0]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
            , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views. setRootTag then
        // stores this binding on the root so the framework can look it up from the view.
        this.confirmBtn.setTag(null);
        this.scrollContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check reads the flags under the same lock that setters and executeBindings use
            // to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so a pending 0x1 is dropped. That
                // has no effect, because no binding depends on bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // activity is the only variable this layout accepts. Any other id returns false and
        // changes nothing.
        if (BR.activity == variableId) {
            setActivity((com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the activity as changed and requests a rebind. The button is not re-wired,
            // because the callback reads mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // A tap that arrives before setActivity, or after it is set to null, does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.confirmRefundRequest();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change made while this method runs
            // then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2, so the listener is set. After only
        // setActivity the flags are 0x1, 0x1 & 0x2 is 0, and the listener is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmBtn.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
