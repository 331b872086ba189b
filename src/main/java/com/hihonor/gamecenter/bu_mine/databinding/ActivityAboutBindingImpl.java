/*
 * Concrete binding for the about layout, which has no variables and no observed fields, so its
 * binding work is only a dirty flag. Construction walks the inflated tree once and collects views
 * into a slot array keyed by the static id table. It hands each slot to the parent constructor,
 * then marks everything dirty and requests a rebind. When the runtime later runs executeBindings,
 * the flag is cleared and no view is touched.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the 13
    // ids fill slots 1 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_app_logo, 1);
    sViewsWithIds.put(R.id.title_game_center, 2);
    sViewsWithIds.put(R.id.about_version_name, 3);
    sViewsWithIds.put(R.id.about_uuid, 4);
    sViewsWithIds.put(R.id.about_jacoco, 5);
    sViewsWithIds.put(R.id.about_modify_env, 6);
    sViewsWithIds.put(R.id.tv_margin_view, 7);
    sViewsWithIds.put(R.id.tv_filing_information, 8);
    sViewsWithIds.put(R.id.tv_copyright, 9);
    sViewsWithIds.put(R.id.tv_user_agreement, 10);
    sViewsWithIds.put(R.id.tv_and, 11);
    sViewsWithIds.put(R.id.tv_privacy_statement, 12);
    sViewsWithIds.put(R.id.tv_open_source, 13);
  }

  /**
   * Starts at -1, so a binding is pending even before the constructor's invalidateAll sets the
   * flag to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 14 slots, one for the root and one for each of the 13 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root scroll view, becomes aboutBodyScrollViewCn; the other slots follow the
    // table, so R.id.about_uuid in slot 4 becomes aboutUuid.
    super(bindingComponent, root, 0
        , (com.hihonor.uikit.phone.hwimageview.widget.HwImageView) bindings[1]
        , (com.hihonor.uikit.hwscrollview.widget.HwScrollView) bindings[0]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[4]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[2]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[11]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[9]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[8]
        , (android.view.View) bindings[7]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[13]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[12]
        , (com.hihonor.uikit.phone.hwtextview.widget.HwTextView) bindings[10]
        );

    // Clears the root's tag, and then setRootTag records this binding on the root view.
    this.aboutBodyScrollViewCn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view depends on variables, so clearing the flag is the whole binding pass.
        mDirtyFlags = 0;
    }
    // batch finished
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so any id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
