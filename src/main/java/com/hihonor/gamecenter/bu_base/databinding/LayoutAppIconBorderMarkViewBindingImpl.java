/*
 * Concrete binding for the icon border mark layout, which has no binding variables or expressions,
 * so its rebind cycle only clears a dirty flag. The constructor maps the tagged views from the
 * roots array into the parent's four fields, clears their tags, then marks the binding dirty and
 * requests a rebind. executeBindings later resets the flag to zero, after which hasPendingBindings
 * reports false.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class LayoutAppIconBorderMarkViewBindingImpl extends LayoutAppIconBorderMarkViewBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1L sets every bit until the constructor's invalidateAll narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public LayoutAppIconBorderMarkViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // 4 is the size of the bindings array that the private constructor reads at indices 0 to 3.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private LayoutAppIconBorderMarkViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Array order differs from field order: index 0 is the text view tvMarkLeftTop, 1 tvMarkFrame,
    // 2 tvMarkTop and 3 tvMarkLeftBottom.
    super(bindingComponent, roots[0], 0
        , (HwImageView) bindings[1]
        , (HwImageView) bindings[3]
        , (HwTextView) bindings[0]
        , (HwImageView) bindings[2]
        );
    // Clears the tags used to find these views during mapping, leaving each tag free for later
    // use.
    this.tvMarkFrame.setTag(null);
    this.tvMarkLeftBottom.setTag(null);
    this.tvMarkLeftTop.setTag(null);
    this.tvMarkTop.setTag(null);
    setRootTag(roots);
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, yet stores nothing, since this layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pending rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
