/*
 * Binds zy_comment_edit_activity by finding its root and eight id-carrying views in one pass and
 * handing them to ZyCommentEditActivityBinding. The layout has no variables, so the only state is
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentRatingBar;

/**
 * Binding of zy_comment_edit_activity, no variables.
 */
public class ZyCommentEditActivityBindingImpl extends ZyCommentEditActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are positions in bindings and follow the order of the parent constructor's
    // arguments. Slot 0 is the root, so mapBindings gets 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_detailed_description, 1);
    sViewsWithIds.put(R.id.tv_input_length, 2);
    sViewsWithIds.put(R.id.write_comment_sv_root, 3);
    sViewsWithIds.put(R.id.zy_app_comment_edit_desc, 4);
    sViewsWithIds.put(R.id.zy_app_comment_edit_rating_bar, 5);
    sViewsWithIds.put(R.id.zy_app_comment_iv_app_icon, 6);
    sViewsWithIds.put(R.id.zy_app_comment_tv_app_name, 7);
    sViewsWithIds.put(R.id.zy_question_des, 8);
  }

  /**
   * -1 keeps all bits set, so a rebind is pending from creation until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ZyCommentEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ZyCommentEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (ScrollView) bindings[3]
        , (TextView) bindings[4]
        , (CommentRatingBar) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (EditText) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    // After the root's layout tag has been cleared, this binding is stored on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used, because there are no variables to track.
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
    // Any id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag under the lock is the whole binding step.
        mDirtyFlags = 0;
    }
  }
}
