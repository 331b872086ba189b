/*
 * Concrete binding for activity_reply_comment, a layout with no binding variables or expressions.
 * Its constructor collects the layout's views into ten slots and passes them to the base class.
 * Views with ids are placed through the id-to-slot table sViewsWithIds (slots 2 to 9), while slots
 * 0 and 1 are the two root containers. The view in slot 2 is wrapped in its own
 * ZyCommentNetworkUnglivableViewBinding. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, because nothing
 * is bound.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityReplyCommentBindingImpl extends ActivityReplyCommentBinding {
  /**
   * Null because the nested view in slot 2 is wrapped by the constructor rather than through this
   * table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; for example, reply_comment_loading goes
   * to slot 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1 and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reply_comment_view_loadingFail, 2);
    sViewsWithIds.put(R.id.reply_comment_smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.reply_comment_rv_replyList, 4);
    sViewsWithIds.put(R.id.reply_comment_refreshFooter, 5);
    sViewsWithIds.put(R.id.reply_comment_loading, 6);
    sViewsWithIds.put(R.id.reply_comment_rl_bottom, 7);
    sViewsWithIds.put(R.id.reply_comment_et_replyContent, 8);
    sViewsWithIds.put(R.id.reply_comment_iv_postReply, 9);
  }

  public ActivityReplyCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the slot count (indices 0 to 9) that mapBindings fills from the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityReplyCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields, since the layout declares no variables.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[8]
        , (FrameLayout) bindings[1]
        , (AppCompatImageView) bindings[9]
        , (SearchLoadingLayout) bindings[6]
        , (ClassicsFooter) bindings[5]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , bindings[2] != null ? ZyCommentNetworkUnglivableViewBinding.bind((View) bindings[2]) : null
        );
    // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings found them by their view tags;
    // the tags are cleared once the views are held.
    this.replyCommentFlRoot.setTag(null);
    this.replyCommentRlRoot.setTag(null);
    // Ties the root view to this binding, so a later bind on the same root can find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this lock, since a rebind can be requested from
    // another thread.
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
    // With no variables declared, any id is reported as set and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are watched, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is evaluated; clearing the flag makes hasPendingBindings return false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
