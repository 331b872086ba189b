/*
 * Concrete binding for activity_ai_search. It collects the layout's views into a 14-slot array,
 * hands them to the parent's fields, and tracks pending work in one dirty-flag field.
 * executeBindings never reads mActivity, so it only clears the flags, and setActivity only stores
 * the reference.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.BR;
import com.hihonor.gamecenter.bu_ai.R;

@SuppressWarnings("unchecked")
public class ActivityAiSearchBindingImpl extends ActivityAiSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because they
    // are found by tag rather than by id; R.id.recyclerView, for example, goes to slot 6, which
    // becomes recyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.view_status, 3);
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.fl_recyclerView, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.touch_view, 7);
    sViewsWithIds.put(R.id.scroll_to_bottom_button, 8);
    sViewsWithIds.put(R.id.virtual_scroll_to_bottom_button_left, 9);
    sViewsWithIds.put(R.id.virtual_scroll_to_bottom_button_right, 10);
    sViewsWithIds.put(R.id.cl_stop_generate, 11);
    sViewsWithIds.put(R.id.icon_stop_generate, 12);
    sViewsWithIds.put(R.id.tv_stop_generate, 13);
  }

  public ActivityAiSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root at 0, clContent at 1, and the twelve id-mapped views at 2 to
    // 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAiSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.gamecenter.bu_base.view.InsetConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[5]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView) bindings[6]
        , (com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton) bindings[8]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[7]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
        , (android.view.View) bindings[3]
        , (android.widget.Space) bindings[9]
        , (android.widget.Space) bindings[10]
        );
    // The tags that let mapBindings find slots 0 and 1 are cleared once those views are captured;
    // slot 0 is the root, which is stored as llNewSearch.
    this.clContent.setTag(null);
    this.llNewSearch.setTag(null);
    // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
    // first binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
        mDirtyFlags = 0x2L;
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
    // Only BR.activity (2) is accepted, and any other id returns false. The cast throws
    // ClassCastException for a non-null value of another type, while null passes and clears the
    // variable.
    if (BR.activity == variableId) {
      setActivity((com.hihonor.gamecenter.bu_ai.AiSearchActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.hihonor.gamecenter.bu_ai.AiSearchActivity Activity) {
    this.mActivity = Activity;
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

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, because field
   * initializers run before the constructor body.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
