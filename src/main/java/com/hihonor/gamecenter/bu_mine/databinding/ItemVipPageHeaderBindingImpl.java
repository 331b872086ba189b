/*
 * Concrete binding for the VIP page header: construction maps the root and three tagged views into
 * four slots, stores them in fields and marks the binding dirty. setVariable routes the two known
 * variable ids to their setters and answers false for any other id. The setters only store the
 * reference, without marking flags or requesting a rebind, and executeBindings writes nothing to
 * the views, so stored values are reachable only through the getters.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.response.VipGetUserDetailResp;
import com.hihonor.gamecenter.base_ui.view.scalerecyclerview.DiscreteRecycleView;
import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity;

public class ItemVipPageHeaderBindingImpl extends ItemVipPageHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root; the three ids take slots 1 to 3, which is why mapBindings
        // below is sized 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head_click_change, 1);
        sViewsWithIds.put(R.id.vip_head_exp, 2);
        sViewsWithIds.put(R.id.vip_header, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemVipPageHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipPageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id received above; the order here follows the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            , (DiscreteRecycleView) bindings[3]
            );
        // The root is kept in its own field rather than passed to the parent; its tag is cleared
        // before setRootTag records this binding on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with a non-zero mark so that a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Matches against the BR ids; a value of the wrong type for a matched id throws
        // ClassCastException in the cast.
        if (BR.activity == variableId) {
            setActivity((VipPrivilegesActivity) variable);
        }
        else if (BR.userDetailResp == variableId) {
            setUserDetailResp((VipGetUserDetailResp) variable);
        }
        else {
            // Unknown ids leave both variables unchanged and report false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable VipPrivilegesActivity activity) {
        this.mActivity = activity;
    }
    @Override
    public void setUserDetailResp(@Nullable VipGetUserDetailResp userDetailResp) {
        this.mUserDetailResp = userDetailResp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
