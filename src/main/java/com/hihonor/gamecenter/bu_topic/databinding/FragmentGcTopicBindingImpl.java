/*
 * Concrete binding for fragment_gc_topic with no variables. It maps the layout's views once,
 * stores them in the parent's fields and keeps only a dirty flag. invalidateAll sets that flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.hihonor.gamecenter.bu_topic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.DisableScrollToNestedScrollView;
import com.hihonor.gamecenter.bu_topic.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class FragmentGcTopicBindingImpl extends FragmentGcTopicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values are slots in the array filled by mapBindings. Slot 0 holds the root, so these
    // three ids take slots 1 to 3, which is why the constructor passes a size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view_topic_list, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.view_image_shadow_top, 3);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentGcTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentGcTopicBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwRecyclerView) bindings[2]
        , (DisableScrollToNestedScrollView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[3]
        );
    // The layout tag has already served to select this class, so it is cleared before
    // setRootTag(root).
    this.topicRecommendRoot.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
