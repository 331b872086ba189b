/*
 * Concrete binding for item_provider_topic_video whose only mapped view is the root
 * ComListVideoPlayerView, with no variables or observed fields. Its only state is a dirty flag,
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.hihonor.gamecenter.bu_topic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;

public class ItemProviderTopicVideoBindingImpl extends ItemProviderTopicVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No child ids are looked up because the player view is itself the root, which mapBindings
    // places in slot 0 of an array of size 1.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemProviderTopicVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemProviderTopicVideoBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComListVideoPlayerView) bindings[0]
        );
    this.gcVideoPlayerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used. Since executeBindings binds nothing, the flag serves only to drive
        // hasPendingBindings.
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
