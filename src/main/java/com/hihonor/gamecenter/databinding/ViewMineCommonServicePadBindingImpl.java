/*
 * Implements the bindings for view_mine_common_service_pad. It resolves the layout's views into a
 * 22-slot array, attaches a click listener to each of six containers, and forwards each click to
 * the MineFragment set as variable 6. The constructor builds the listeners and calls
 * invalidateAll, so the first executeBindings pass sees the 0x2 flag and installs them. Later
 * setVariable calls only mark 0x1 and need no rebinding, because clicks read mMineFragment when
 * they happen. mDirtyFlags is shared between setters and the binding pass, and every method that
 * touches it does so inside synchronized(this).
 */
package com.hihonor.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.generated.callback.OnClickListener;
import com.hihonor.gamecenter.module.mine.MineFragment;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ViewMineCommonServicePadBindingImpl extends ViewMineCommonServicePadBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views with no binding expressions to slots 7 through 21 of the bindings
        // array. Slots 0 through 6 are the root and six containers, which mapBindings finds
        // through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mine_walfare_title, 7);
        sViewsWithIds.put(R.id.iv_mine_walfare, 8);
        sViewsWithIds.put(R.id.mine_walfare_num_red, 9);
        sViewsWithIds.put(R.id.iv_reserve, 10);
        sViewsWithIds.put(R.id.iv_reserve_title, 11);
        sViewsWithIds.put(R.id.iv_install_manage_common, 12);
        sViewsWithIds.put(R.id.tv_install_common, 13);
        sViewsWithIds.put(R.id.mine_downloading_num_red, 14);
        sViewsWithIds.put(R.id.iv_mine_update, 15);
        sViewsWithIds.put(R.id.tv_mine_update_title, 16);
        sViewsWithIds.put(R.id.mine_update_num_red, 17);
        sViewsWithIds.put(R.id.tv_mine_expense_record_title, 18);
        sViewsWithIds.put(R.id.iv_mine_expense_record, 19);
        sViewsWithIds.put(R.id.iv_mall_common, 20);
        sViewsWithIds.put(R.id.tv_mall_common, 21);
    }
    @Nullable
    private final View.OnClickListener walfareClickListener;
    @Nullable
    private final View.OnClickListener expenseRecordClickListener;
    @Nullable
    private final View.OnClickListener installManageClickListener;
    @Nullable
    private final View.OnClickListener updateClickListener;
    @Nullable
    private final View.OnClickListener mallClickListener;
    @Nullable
    private final View.OnClickListener reserveClickListener;

    // 0x1: mineFragment changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ViewMineCommonServicePadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one slot for each index 0 to 21 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ViewMineCommonServicePadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index matches the sViewsWithIds entry or tag of the view passed; for example,
        // bindings[19] is iv_mine_expense_record and bindings[7] is tv_mine_walfare_title.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (HwImageView) bindings[12]
            , (HwImageView) bindings[20]
            , (HwTextView) bindings[19]
            , (HwImageView) bindings[15]
            , (HwTextView) bindings[8]
            , (HwImageView) bindings[10]
            , (HwTextView) bindings[11]
            , (HwEventBadge) bindings[14]
            , (HwEventBadge) bindings[17]
            , (HwTextView) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (HwTextView) bindings[13]
            , (HwTextView) bindings[21]
            , (HwImageView) bindings[18]
            , (HwTextView) bindings[16]
            , (HwImageView) bindings[7]
            );
        // The tags mapBindings used to find slots 0 to 6 are cleared, and setRootTag stores this
        // binding on the root so the view can be mapped back to it.
        this.clExpenseRecordManageCommon.setTag(null);
        this.clMineWalfareCommon.setTag(null);
        this.clMineCommonServiceRoot.setTag(null);
        this.clInstallManageCommon.setTag(null);
        this.clMallCommon.setTag(null);
        this.clReserveCommon.setTag(null);
        this.clMineUpdateCommon.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1
        // welfare, 2 reserve, 3 install manage, 4 update, 5 expense record, 6 mall.
        walfareClickListener = new OnClickListener(this, 1);
        expenseRecordClickListener = new OnClickListener(this, 5);
        installManageClickListener = new OnClickListener(this, 3);
        updateClickListener = new OnClickListener(this, 4);
        mallClickListener = new OnClickListener(this, 6);
        reserveClickListener = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the 0x2 pass covers
                // everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 holds the MineFragment
        if (6 == variableId) {
            // A value that is not a MineFragment throws ClassCastException; null is accepted and
            // turns every click into a no-op.
            this.mMineFragment = (MineFragment) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Notifies observers of property 6 and requests a rebind. executeBindings acts only on
            // 0x2, so the listeners already in place keep working and pick up the new fragment at
            // click time.
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (_localFieldCount is 0), so this callback never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so any change made while the views are
            // being bound sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. With flags 0x2 all six are set, while a pass
        // with only 0x1, after setVariable, changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clExpenseRecordManageCommon.setOnClickListener(expenseRecordClickListener);
            this.clMineWalfareCommon.setOnClickListener(walfareClickListener);
            this.clInstallManageCommon.setOnClickListener(installManageClickListener);
            this.clMallCommon.setOnClickListener(mallClickListener);
            this.clReserveCommon.setOnClickListener(reserveClickListener);
            this.clMineUpdateCommon.setOnClickListener(updateClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MineFragment mineFragment = mMineFragment;
                // Reading the field once means the null check and the call use the same reference
                // even if setVariable runs in between.
                if (mineFragment != null) {
                    mineFragment.goToWelfare();
                }
                break;
            }
            case 2: {
                MineFragment mineFragment = mMineFragment;
                if (mineFragment != null) {
                    mineFragment.goToReserve();
                }
                break;
            }
            case 3: {
                MineFragment mineFragment = mMineFragment;
                if (mineFragment != null) {
                    mineFragment.goToInstallManage();
                }
                break;
            }
            case 4: {
                MineFragment mineFragment = mMineFragment;
                if (mineFragment != null) {
                    mineFragment.goToUpdateManage();
                }
                break;
            }
            case 5: {
                MineFragment mineFragment = mMineFragment;
                if (mineFragment != null) {
                    mineFragment.goToExpenseRecord();
                }
                break;
            }
            case 6: {
                MineFragment mineFragment = mMineFragment;
                if (mineFragment != null) {
                    mineFragment.goToMall();
                }
                break;
            }
            default:
                break;
        }
    }
}
