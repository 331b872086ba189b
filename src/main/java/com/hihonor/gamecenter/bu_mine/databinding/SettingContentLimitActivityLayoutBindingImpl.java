/*
 * Concrete binding for the content-limit settings screen: it maps the scroll-view root and 22
 * tagged views into 23 slots, passes them to the superclass fields, and accepts one variable, the
 * ContentLimitActivity. No binding expressions are evaluated. executeBindings only clears the
 * dirty word, and this class never reads the stored activity.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.BR;
import com.hihonor.gamecenter.bu_mine.R;

public class SettingContentLimitActivityLayoutBindingImpl extends SettingContentLimitActivityLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers per view id, with slot 0 reserved for the root: slots 1 to 3 are the switch row,
   * the switch and the description, and slot 4 is the age-level list. From slot 5 on, each age
   * option takes three consecutive slots for container, radio image and title, ending with the
   * all-ages option at 20 to 22.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_setting_content_limit_switch, 1);
    sViewsWithIds.put(R.id.setting_content_limit_switch, 2);
    sViewsWithIds.put(R.id.setting_content_limit_description, 3);
    sViewsWithIds.put(R.id.ll_setting_kid_age_level, 4);
    sViewsWithIds.put(R.id.setting_three_years_or_older_container, 5);
    sViewsWithIds.put(R.id.radio_setting_three_years_or_older, 6);
    sViewsWithIds.put(R.id.setting_three_years_or_older_title, 7);
    sViewsWithIds.put(R.id.setting_eight_years_or_older_container, 8);
    sViewsWithIds.put(R.id.radio_setting_eight_years_or_older, 9);
    sViewsWithIds.put(R.id.setting_eight_years_or_older_title, 10);
    sViewsWithIds.put(R.id.setting_twelve_years_or_older_container, 11);
    sViewsWithIds.put(R.id.radio_setting_twelve_years_or_older, 12);
    sViewsWithIds.put(R.id.setting_twelve_years_or_older_title, 13);
    sViewsWithIds.put(R.id.setting_sixteen_years_or_older_container, 14);
    sViewsWithIds.put(R.id.radio_setting_sixteen_years_or_older, 15);
    sViewsWithIds.put(R.id.setting_sixteen_years_or_older_title, 16);
    sViewsWithIds.put(R.id.setting_eighteen_years_or_older_container, 17);
    sViewsWithIds.put(R.id.radio_setting_eighteen_years_or_older, 18);
    sViewsWithIds.put(R.id.setting_eighteen_years_or_older_title, 19);
    sViewsWithIds.put(R.id.setting_all_years_or_older_container, 20);
    sViewsWithIds.put(R.id.radio_setting_all_years_or_older, 21);
    sViewsWithIds.put(R.id.setting_all_years_or_older_title, 22);
  }

  /**
   * Any nonzero value means a rebind is pending; the starting value of -1 marks everything dirty
   * until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;
  public SettingContentLimitActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private SettingContentLimitActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument positions follow the superclass constructor, not slot order, so each cast must
    // match the id table: bindings[21] is radio_setting_all_years_or_older and bindings[0] is the
    // root scroll view.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[20]
        , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[22]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        , (com.hihonor.gamecenter.bu_base.widget.GcSwitch) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[17]
        , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[19]
        , (android.widget.RelativeLayout) bindings[14]
        , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.hihonor.gamecenter.base_ui.view.TypefaceTextView) bindings[13]
        , (com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView) bindings[0]
        );
    this.svContentLimitSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a fixed nonzero bit so that hasPendingBindings reports work until executeBindings
      // clears it.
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
    // Only BR.activity is recognised; any other id returns false, telling the caller this layout
    // has no such variable.
    if (BR.activity == variableId) {
      // The cast throws ClassCastException if the value is not a ContentLimitActivity.
      setActivity((com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity Activity) {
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
