/*
 * Builds the banner item binding from an inflated topic_item_provider_banner root. The static
 * table maps the three view ids to array slots 1 to 3, and the private constructor casts those
 * slots into the parent's typed fields. The dirty flag only tracks whether an empty bind pass is
 * still pending. Apart from its initial value, only invalidateAll sets it nonzero.
 */
package com.hihonor.gamecenter.bu_topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hihonor.gamecenter.base_ui.view.WebpImageView;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_topic.R;

/**
 * Binding of topic_item_provider_banner: the banner image box, its video player and image, no variables.
 */
public class TopicItemProviderBannerBindingImpl extends TopicItemProviderBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the casts in the private constructor; slot 0 is left for
    // the root.
    sViewsWithIds.put(R.id.cl_topic_banner_image, 1);
    sViewsWithIds.put(R.id.gc_video_player_view, 2);
    sViewsWithIds.put(R.id.iv_topic_img, 3);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public TopicItemProviderBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TopicItemProviderBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ComListVideoPlayerView) bindings[2]
        , (WebpImageView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Links root to this binding so the binding can be found again from the view.
    setRootTag(root);
    // Schedules the first pass; it binds nothing but clears the dirty flag.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is reported as set and the value is ignored, because the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flag, after which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
