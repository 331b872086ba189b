/*
 * Concrete binding for the game space title item that maps its views into numbered slots and
 * tracks one dirty flag, though it has no variables or expressions to evaluate. The public
 * constructor lets mapBindings fill a five-slot array: slot 0 is the root and slots 1 to 4 are the
 * ids listed in sViewsWithIds. The private constructor then casts each slot into the parent's
 * fields. invalidateAll raises the flag and requests a rebind, while executeBindings only clears
 * it, so hasPendingBindings turns false after the first pass.
 */
package com.hihonor.gamecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProviderGameSpaceTitleBindingImpl extends ItemProviderGameSpaceTitleBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Example: the view with id mine_game_space_title lands in slot 1 and becomes
    // mineGameSpaceTitle as an HwTextView; the root takes slot 0 and needs no entry.
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.mine_game_space_title, 1);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.mine_game_space_title_more_layout, 2);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.mine_game_space_title_all_tv, 3);
    sViewsWithIds.put(com.hihonor.gamecenter.R.id.mine_game_space_more_icon, 4);
  }

  public ItemProviderGameSpaceTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 must match the highest slot index plus one, or the casts in the private
    // constructor would index past its end.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProviderGameSpaceTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
      , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      );
    // Slot 0, the root ConstraintLayout, is stored as mineGameSpaceMoreLayout; its tag is cleared
    // after mapping, before setRootTag records this binding on root.
    this.mineGameSpaceMoreLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set, and this call from the constructor lowers it to 0x1,
        // the only bit the class uses.
        mDirtyFlags = 0x1L;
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
    // Accepts any variable id and ignores the value, reporting it as handled.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing needs binding, so a pass only resets the flag that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
