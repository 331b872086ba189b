/*
 * Concrete binding for item_ai. The constructor collects the layout's views into a 16-slot array,
 * passes them to ItemAiBinding's fields, and schedules one binding pass. With no variables and no
 * observed fields, none of setVariable, onFieldChange or executeBindings updates a view; the dirty
 * flag only records whether a pass is pending.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.R;

@SuppressWarnings("unchecked")
public class ItemAiBindingImpl extends ItemAiBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 15 come from view ids; R.id.ai_resp, for example, maps to slot 2, which becomes
    // aiResp. Slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_start, 1);
    sViewsWithIds.put(R.id.ai_resp, 2);
    sViewsWithIds.put(R.id.ai_error_end_content, 3);
    sViewsWithIds.put(R.id.cl_tools, 4);
    sViewsWithIds.put(R.id.ai_content_tip, 5);
    sViewsWithIds.put(R.id.fl_like, 6);
    sViewsWithIds.put(R.id.iv_like, 7);
    sViewsWithIds.put(R.id.fl_unlike, 8);
    sViewsWithIds.put(R.id.iv_unlike, 9);
    sViewsWithIds.put(R.id.fl_copy, 10);
    sViewsWithIds.put(R.id.iv_copy, 11);
    sViewsWithIds.put(R.id.fl_voice, 12);
    sViewsWithIds.put(R.id.lottieAnimationView, 13);
    sViewsWithIds.put(R.id.fl_fresh, 14);
    sViewsWithIds.put(R.id.iv_fresh, 15);
  }

  public ItemAiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root at 0 plus the fifteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[5]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.hihonor.gamecenter.bu_ai.view.StreamTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[12]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[11]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[15]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[7]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        );
    // aiLayout is slot 0, the root. Its tag is cleared after lookup, and setRootTag then attaches
    // this binding to the root view.
    this.aiLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing else is tracked; the non-zero value keeps
        // hasPendingBindings true until executeBindings clears it.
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

  /**
   * The all-ones start value is replaced by invalidateAll in the constructor body, which runs
   * after field initializers.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
