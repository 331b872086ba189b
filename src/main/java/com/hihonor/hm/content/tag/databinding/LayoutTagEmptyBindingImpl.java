/*
 * Turns the three empty-state variables into changes on two views: the root's height and
 * visibility, and the prompt view's text. Dirty bits are 0x1 for showEmpty, 0x2 for emptyHeight,
 * 0x4 for emptyPrompt and 0x8 for full invalidation. Each setter ORs its bit under the lock,
 * notifies observers and requests a rebind. executeBindings snapshots and clears the mask, reads
 * all three fields, and makes each view write test its own bit together with 0x8, so only views
 * whose inputs changed are touched. On the root view, height is applied before visibility.
 */
package com.hihonor.hm.content.tag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.BR;
import com.hihonor.hm.content.tag.adapter.ViewBindAdapter;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public class LayoutTagEmptyBindingImpl extends LayoutTagEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final HwTextView mboundView1;
  /**
   * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll sets
   * the mask to 0x8.
   */
  private long mDirtyFlags = -1L;
  public LayoutTagEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views: the root at index 0 and the prompt text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutTagEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.layoutTagEmpty.setTag(null);
    this.mboundView1 = (HwTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (BR.showEmpty == variableId) {
      // Unboxing throws NullPointerException for a null value; the same holds for emptyHeight
      // below.
      setShowEmpty((boolean) variable);
    }
    else if (BR.emptyHeight == variableId) {
      setEmptyHeight((int) variable);
    }
    else if (BR.emptyPrompt == variableId) {
      setEmptyPrompt((java.lang.String) variable);
    }
    else {
      // Returns false for ids this layout does not declare, so the caller can tell the variable
      // was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmptyHeight(int EmptyHeight) {
    this.mEmptyHeight = EmptyHeight;
    synchronized(this) {
      // OR-ing keeps bits already pending from the other setters or from invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.emptyHeight);
    super.requestRebind();
  }
  @Override
  public void setEmptyPrompt(@Nullable String EmptyPrompt) {
    this.mEmptyPrompt = EmptyPrompt;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.emptyPrompt);
    super.requestRebind();
  }
  @Override
  public void setShowEmpty(boolean ShowEmpty) {
    this.mShowEmpty = ShowEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showEmpty);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showEmpty = mShowEmpty;
    int emptyHeight = mEmptyHeight;
    java.lang.String emptyPrompt = mEmptyPrompt;
    int showEmptyViewVISIBLEViewGONE = 0;

    // 0x9 is showEmpty plus invalidate. For example, after invalidateAll alone showEmpty is still
    // false, so the layout gets View.GONE.
    if ((dirtyFlags & 0x9L) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        if(showEmpty) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      showEmptyViewVISIBLEViewGONE = (showEmpty) ? View.VISIBLE : View.GONE;
    }
    // 0xa is emptyHeight (0x2) plus invalidate (0x8). A setEmptyPrompt call alone leaves 0x4,
    // which fails this test and the visibility test, so only the text changes.
    if ((dirtyFlags & 0xaL) != 0) {
        ViewBindAdapter.setLayoutHeight(this.layoutTagEmpty, emptyHeight);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.layoutTagEmpty.setVisibility(showEmptyViewVISIBLEViewGONE);
    }
    // 0xc is emptyPrompt (0x4) plus invalidate (0x8); a null prompt is written as null text.
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emptyPrompt);
    }
  }
}
