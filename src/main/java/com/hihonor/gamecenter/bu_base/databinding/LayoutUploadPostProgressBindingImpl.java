/*
 * Concrete binding for the upload progress layout, which has no variables or expressions. A static
 * table maps each view id to a slot in a nine-slot array that mapBindings fills. Slot 0 holds an
 * HwCardView kept in mboundView0, and the constructor passes slots 1 to 8 to the parent's fields.
 * It then clears the slot-0 tag and requests a rebind, and the rebind only resets the dirty flag.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public class LayoutUploadPostProgressBindingImpl extends LayoutUploadPostProgressBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 8 must match the casts in the private constructor; for example, tv_progress
    // goes to slot 5 and is read back as the HwTextView tvProgress.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_content, 1);
    sViewsWithIds.put(R.id.layout_circle_cover, 2);
    sViewsWithIds.put(R.id.iv_circle_cover, 3);
    sViewsWithIds.put(R.id.tv_uploading, 4);
    sViewsWithIds.put(R.id.tv_progress, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.group_uploading, 7);
    sViewsWithIds.put(R.id.tv_upload_success, 8);
  }

  @NonNull
  private final HwCardView mboundView0;

  /**
   * -1L sets every bit until the constructor's invalidateAll narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public LayoutUploadPostProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 covers slot 0 plus the eight ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutUploadPostProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: groupUploading comes from
    // slot 7 while layoutContent comes from slot 1.
    super(bindingComponent, root, 0
        , (Group) bindings[7]
        , (HwImageView) bindings[3]
        , (RoundedConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (HwProgressBar) bindings[6]
        , (HwTextView) bindings[5]
        , (HwTextView) bindings[8]
        , (HwTextView) bindings[4]
        );
    this.mboundView0 = (HwCardView) bindings[0];
    // Clears the slot-0 view's tag once mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and ignores the value, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a rebind only clears the flag, so hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
