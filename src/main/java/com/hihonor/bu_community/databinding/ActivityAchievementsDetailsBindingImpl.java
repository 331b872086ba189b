/*
 * Fills the achievements details binding by locating ten views through id lookup, and keeps a
 * dirty-flag word that decides whether a rebind is pending. The constructor maps the view tree
 * once and clears the root tag, then calls invalidateAll, which sets a flag and asks for a rebind.
 * executeBindings later only resets the flags, since no view here takes a value from the activity
 * variable.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityAchievementsDetailsBindingImpl extends ActivityAchievementsDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings;
   * reads and writes are guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry ties a view id to a slot in the bindings array; slot 0 is the root, so the ids
    // fill slots 1 to 10.
    sViewsWithIds.put(R.id.htv_sub_title, 1);
    sViewsWithIds.put(R.id.hiv_icon_achievements, 2);
    sViewsWithIds.put(R.id.htv_achievements_name, 3);
    sViewsWithIds.put(R.id.htv_achievements_content, 4);
    sViewsWithIds.put(R.id.ll_btn, 5);
    sViewsWithIds.put(R.id.ll_wear_medals, 6);
    sViewsWithIds.put(R.id.hiv_icon_wear_medals, 7);
    sViewsWithIds.put(R.id.btn_wear_medals, 8);
    sViewsWithIds.put(R.id.btn_share_it, 9);
    sViewsWithIds.put(R.id.htv_achievements_time_and_holds, 10);
  }

  public ActivityAchievementsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: the root plus the ten views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityAchievementsDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the slot map: R.id.btn_share_it was stored at 9, so bindings[9]
    // becomes btnShareIt, and bindings[1] (htv_sub_title) becomes htvSubTitle. A local field count
    // of 0 means nothing here is observed.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
        , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[2]
        , (com.hihonor.uikit.hwimageview.widget.HwImageView) bindings[7]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag the root view was inflated with; setRootTag then links the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.activity (2) is accepted; any other id leaves the state untouched and returns false.
    if (BR.activity == variableId) {
      setActivity((com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable AchievementsDetailsActivity Activity) {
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
}
