/*
 * Exposes the strategy guide layout's four views to code that inflates or binds the layout; one of
 * them is the included guide dialog's own binding. All inflate and bind methods resolve the layout
 * through the default DataBindingComponent. The concrete views come from the implementing
 * subclass, which passes them into the constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.community.view.CommunityAssView;

/**
 * Binding for activity_community_strategy_guide, the strategy guide page.
 */
public abstract class ActivityCommunityStrategyGuideBinding extends ViewDataBinding {
  @NonNull
  public final GuideDialogLayoutBinding guideDialog;

  @NonNull
  public final View guideView;

  @NonNull
  public final CommunityAssView strategyGuideAssView;

  @NonNull
  public final View strategyGuideHeadShadowTop;

  protected ActivityCommunityStrategyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuideDialogLayoutBinding guideDialog,
      View guideView,
      CommunityAssView strategyGuideAssView,
      View strategyGuideHeadShadowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideDialog = guideDialog;
    this.guideView = guideView;
    this.strategyGuideAssView = strategyGuideAssView;
    this.strategyGuideHeadShadowTop = strategyGuideHeadShadowTop;
    // Marks the included dialog binding as contained in this one, so rebinds it requests go
    // through this parent. The call reads the field, so the assignment must come first.
    setContainedBinding(this.guideDialog);
  }

  @NonNull
  public static ActivityCommunityStrategyGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCommunityStrategyGuideBinding>inflateInternal(inflater, R.layout.activity_community_strategy_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityStrategyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout params from the layout file are not resolved against
    // any container.
    return ViewDataBinding.<ActivityCommunityStrategyGuideBinding>inflateInternal(inflater, R.layout.activity_community_strategy_guide, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommunityStrategyGuideBinding bind(@NonNull View view) {
    // Returns the binding for a view that is already inflated. The layout id is passed so that the
    // binding matching this layout is created.
    return (ActivityCommunityStrategyGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_community_strategy_guide);
  }
}
