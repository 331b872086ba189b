/*
 * Concrete binding for the immersive banner layout with no bound variables or expressions, so a
 * binding pass does nothing except clear its dirty flag. A static table maps view IDs to slots in
 * the array that mapBindings fills. The constructor casts those slots into the parent's fields,
 * and slot 0, the root, becomes layoutProviderContent. Construction marks the binding dirty and
 * requests a rebind, and executeBindings later resets the flag to zero.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.LabelLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemProviderImmersiveBannerBindingImpl extends ItemProviderImmersiveBannerBinding  {

  /**
   * Null because this layout declares no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is an index into the bindings array. Index 0 is never used here because
    // mapBindings reserves it for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_provider_right, 1);
    sViewsWithIds.put(R.id.iv_immersive_app_icon, 2);
    sViewsWithIds.put(R.id.download_frame_view, 3);
    sViewsWithIds.put(R.id.btn_download, 4);
    sViewsWithIds.put(R.id.layout_provider_left, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
    sViewsWithIds.put(R.id.tv_app_name, 7);
    sViewsWithIds.put(R.id.ll_label, 8);
    sViewsWithIds.put(R.id.selling_point_container, 9);
    sViewsWithIds.put(R.id.immersive_video_volume_view, 10);
    sViewsWithIds.put(R.id.iv_immersive_banner_icon, 11);
  }

  public ItemProviderImmersiveBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 12 covers slot 0 for the root plus the eleven IDs registered above, which
    // use slots 1 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemProviderImmersiveBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.gamecenter.bu_base.widget.XProgressButton) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[10]
        , (com.hihonor.gamecenter.base_ui.view.ClickImageView) bindings[2]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.hihonor.gamecenter.bu_base.widget.LabelLayout) bindings[8]
        , (com.hihonor.gamecenter.bu_base.widget.SellingPointLayout) bindings[9]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[6]
        );
    // Clears the tag the library read from the root during mapBindings. setRootTag then stores
    // this binding on the root so later lookups from the view can find it.
    this.layoutProviderContent.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses, because there are no variables that need bits of
      // their own.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work until executeBindings resets the flag to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable ID and stores nothing, so setting a variable has no effect on
    // the views.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed to the base class, no observable field changes are tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll call then replaces this with
   * 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
