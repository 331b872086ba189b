/*
 * Concrete binding for the add-wish layout, which declares no variables or observed fields, so the
 * only binding state is a dirty flag. The constructor maps the inflated tree into a 16-slot array
 * using the static id table and passes the slots to the parent constructor. It keeps the root
 * aside, marks the binding dirty and requests a rebind. The later executeBindings pass just clears
 * the flag.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityAddMyWishListBindingImpl extends ActivityAddMyWishListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each of the 15 view ids a slot from 1 to 15; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_wish_sv_root, 1);
    sViewsWithIds.put(R.id.add_wish_list_rl_root, 2);
    sViewsWithIds.put(R.id.ll_wish_auto_install, 3);
    sViewsWithIds.put(R.id.rl_app_listing_tips, 4);
    sViewsWithIds.put(R.id.tv_app_listing_tips, 5);
    sViewsWithIds.put(R.id.et_input_wish, 6);
    sViewsWithIds.put(R.id.edit_line, 7);
    sViewsWithIds.put(R.id.cb_wish_auto_install, 8);
    sViewsWithIds.put(R.id.ll_detailed_description, 9);
    sViewsWithIds.put(R.id.tv_detailed_description, 10);
    sViewsWithIds.put(R.id.rl_detailed_description, 11);
    sViewsWithIds.put(R.id.et_input_description, 12);
    sViewsWithIds.put(R.id.tv_input_length, 13);
    sViewsWithIds.put(R.id.tv_add_image_title, 14);
    sViewsWithIds.put(R.id.rv_add_image, 15);
  }

  /**
   * The root from slot 0. Unlike addWishListRlRoot in slot 2, it has no public field and is kept
   * here only so its tag can be cleared.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Begins at -1 so a binding is pending from the start; invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddMyWishListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 16 slots, one for the root and one for each of the 15 table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityAddMyWishListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the table: for example R.id.et_input_wish maps to slot 6 and becomes
    // etInputWish, and R.id.rv_add_image in slot 15 becomes rvAddImage.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[1]
        , (com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox) bindings[8]
        , (android.view.View) bindings[7]
        , (com.hihonor.uikit.phone.hwedittext.widget.HwEditText) bindings[12]
        , (com.hihonor.uikit.phone.hwedittext.widget.HwEditText) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[15]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[14]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
        );

    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // batch finished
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules executeBindings to run, which resets the flag to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is reported as handled and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
