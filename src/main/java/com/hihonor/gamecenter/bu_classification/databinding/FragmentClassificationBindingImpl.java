/*
 * Concrete binding for fragment_classification that holds no variables, so a rebind only clears
 * mDirtyFlags. The constructor maps the root and five children with ids into a six-slot array and
 * passes the children up to the base type. It then clears the root's tag and calls invalidateAll,
 * which marks the binding dirty and asks for a rebind that executeBindings later settles.
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.hnblurtoppattern.widget.HnBlurHeaderFrameLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class FragmentClassificationBindingImpl extends FragmentClassificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The value is -1 until the constructor's invalidateAll; 1 means a rebind is pending, and 0 that
   * executeBindings has run.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final FrameLayout rootFrameLayout;

  static {
    sIncludes = null;
    // Gives slot numbers for views found by id. Slot 0 holds the root, read below into
    // rootFrameLayout, which is why mapBindings is asked for 6 slots: the root plus these five.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_framelayout, 1);
    sViewsWithIds.put(R.id.menu_container, 2);
    sViewsWithIds.put(R.id.rl_left, 3);
    sViewsWithIds.put(R.id.rv_classification_second, 4);
    sViewsWithIds.put(R.id.layout_content, 5);
  }

  public FragmentClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentClassificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HnBlurHeaderFrameLayout) bindings[1]
        , (FrameLayout) bindings[5]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (HwRecyclerView) bindings[4]
        );
    // The root FrameLayout has no public field, so it is kept here for this class only.
    this.rootFrameLayout = (FrameLayout) bindings[0];
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Any id is accepted and nothing is stored, as this class holds no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
