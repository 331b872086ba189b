/*
 * Wires the wish list layout to a MyWishListActivity. The constructor maps eleven slots: the root
 * at 0, three clickable text views at 1 to 3, the included network-error binding at 4 and
 * id-tagged views at 5 to 10. It then builds three click callbacks with source ids 1 to 3. Dirty
 * bit 0x1 marks a change in the included binding, 0x2 a new activity and 0x4 a full invalidate.
 * executeBindings attaches listeners only on 0x4 and always rebinds the included layout; each
 * click reads mActivity at that moment.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding;
import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;

public class ActivityMyWishListBindingImpl extends ActivityMyWishListBinding implements com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven entries match the slot count; the included network_unglivable_view sits under the
    // root (index 0) and its binding is stored in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
    new String[] {"network_unglivable_view"},
    new int[] {4},
    new int[] {com.hihonor.gamecenter.bu_base.R.layout.network_unglivable_view});
    sViewsWithIds = new SparseIntArray();
    // The three clickable views at slots 1 to 3 are absent here; they are found by their layout
    // tags, which the constructor then clears.
    sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.rv_wish_list, 5);
    sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.fl_bottom, 6);
    sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.frame_wish, 7);
    sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.cl_batchDel, 8);
    sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.loadingLayout, 9);
    sViewsWithIds.put(com.hihonor.gamecenter.bu_mine.R.id.no_wish_list, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // click callbacks
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public ActivityMyWishListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityMyWishListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included binding, which onFieldChange sees as id 0. Slot order
    // differs from parameter order: btnAllSelected comes from slot 3 and btnWishDelete from slot
    // 2.
    super(bindingComponent, root, 1
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout) bindings[9]
        , (com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[5]
        );
    this.btnAddWish.setTag(null);
    this.btnAllSelected.setTag(null);
    this.btnWishDelete.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding so its changes reach onFieldChange through local field 0.
    setContainedBinding(this.noNetworkPage);
    setRootTag(root);
    // listeners
    mCallback7 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 3);
    // Source ids route in _internalCallbackOnClick: 1 calls addWish, 2 deleteWish and 3
    // allSelected; mCallback7 on the line above carries id 3.
    mCallback5 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.hihonor.gamecenter.bu_mine.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops the other bits; 0x4 alone makes the next executeBindings reattach
      // all listeners, and the included binding is invalidated too.
      mDirtyFlags = 0x4L;
    }
    noNetworkPage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (noNetworkPage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.activity is accepted; any other id returns false so the caller knows nothing was
    // set.
    if (BR.activity == variableId) {
      setActivity((com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its lifecycle-aware observers follow this
    // screen.
    this.noNetworkPage.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetworkPage((NetworkUnglivableViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetworkPage(NetworkUnglivableViewBinding object, int fieldId) {
        switch (fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1 and returns true; any
        // other field id returns false and schedules nothing.
        case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
        }
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means changes made while binding runs set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // After construction the flags are 0x4, so the listeners are set. A later setActivity sets
      // only 0x2, so this block is skipped and the existing listeners reach the new activity when
      // clicked.
      if ((dirtyFlags & 0x4L) != 0) {
        this.btnAddWish.setOnClickListener(mCallback5);
        this.btnAllSelected.setOnClickListener(mCallback7);
        this.btnWishDelete.setOnClickListener(mCallback6);
      }
      // Runs the included layout's pending bindings on every pass, whatever the bits were.
      executeBindingsOn(noNetworkPage);
  }

  @Override
  public void setActivity(@Nullable MyWishListActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        MyWishListActivity activity = mActivity;
        // With no activity set the click is ignored; the check and the call both use the copied
        // reference.
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.addWish();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MyWishListActivity activity = mActivity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.deleteWish();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        MyWishListActivity activity = mActivity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.allSelected();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): noNetworkPage
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag mapping end*/
}
