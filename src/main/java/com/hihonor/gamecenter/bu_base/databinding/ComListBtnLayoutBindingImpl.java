/*
 * Concrete binding for the list-with-button layout. mapBindings gathers seven views into an array,
 * and the constructor forwards them to the parent in declaration order. Its only binding work is
 * in executeBindings: when dirty bit 0x1 is set, it passes fabBtn and R.color.game_accent to
 * CommDataBindingAdapter.setFloatingButtonBg. invalidateAll sets that bit and requests a rebind,
 * so the call runs once after construction and again after each later invalidateAll.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.uitls.binding.CommDataBindingAdapter;
import com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public class ComListBtnLayoutBindingImpl extends ComListBtnLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, and the constructor's invalidateAll reduces it to 0x1, the only bit
   * executeBindings checks.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.view_upload_post_progress, 4);
    sViewsWithIds.put(R.id.fab_btn_src, 5);
    // The root takes slot 0 and fabBtn slot 1; fabBtn is absent from this map because it is found
    // through the tag that mapBindings reads.
    sViewsWithIds.put(R.id.group_fab, 6);
  }

  public ComListBtnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover indexes 0 to 6, with 6 for group_fab.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ComListBtnLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwFloatingButton) bindings[1]
        , (HwImageView) bindings[5]
        , (Group) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (HwRecyclerView) bindings[3]
        , (HwSwipeRefreshLayout) bindings[2]
        , (UploadPostProgressView) bindings[4]
        );
    // Clears the tags mapBindings used to find fabBtn and the root, so they do not linger on the
    // views.
    this.fabBtn.setTag(null);
    this.layoutContent.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared inside the lock, and the views are updated outside it, so
      // an invalidateAll during the update is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, right after construction the flag is 0x1 and the adapter is called; a second
    // pass with no invalidateAll in between sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      CommDataBindingAdapter.setFloatingButtonBg(this.fabBtn, R.color.game_accent);
    }
  }
}
