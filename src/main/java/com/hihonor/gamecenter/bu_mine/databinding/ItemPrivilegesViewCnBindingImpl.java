/*
 * Concrete binding for item_privileges_view_cn with no bound variables, so a rebind pass only
 * resets its dirty flag. mapBindings fills a three-slot array from the root and the two ids in
 * sViewsWithIds. The private constructor casts those slots into the inherited fields, tags the
 * root with this binding and schedules a first rebind.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemPrivilegesViewCnBindingImpl extends ItemPrivilegesViewCnBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is reserved for the root, so these ids take slots 1 and 2, which match the casts of
    // bindings[1] and bindings[2].
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  /**
   * Starts with all bits set so that hasPendingBindings is already true during construction.
   */
  private long mDirtyFlags = -1L;

  public ItemPrivilegesViewCnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPrivilegesViewCnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (HwTextView) bindings[2]
        );
    // llView is the root view in slot 0, and its tag is cleared so that setRootTag can store the
    // binding instead.
    this.llView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Access is synchronized because rebinds can be requested from another thread while the flag
      // is read.
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // The call reports success for every variable id, yet stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag to 0 is the whole rebind, so hasPendingBindings reports false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
