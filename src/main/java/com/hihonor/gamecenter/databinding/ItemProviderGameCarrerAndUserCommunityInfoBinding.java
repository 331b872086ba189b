/*
 * Abstract binding for the game career and community info item layout. It exposes four typed
 * views: a ConstraintLayout root, a GameCareerView, a MineAchievementsView and a spacer View.
 * Static factories inflate the layout or bind an existing view. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to inflateInternal or to the base bind. The Impl subclass casts the mapped views into these
 * fields.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_mine.widget.GameCareerView;
import com.hihonor.gamecenter.bu_mine.widget.MineAchievementsView;

public abstract class ItemProviderGameCarrerAndUserCommunityInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCareer;

  @NonNull
  public final GameCareerView gcvCareer;

  @NonNull
  public final MineAchievementsView mavMineAchievements;

  @NonNull
  public final View spaceGameCareer;

  protected ItemProviderGameCarrerAndUserCommunityInfoBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clCareer, GameCareerView gcvCareer,
      MineAchievementsView mavMineAchievements, View spaceGameCareer) {
    // The field count goes to the base class; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCareer = clCareer;
    this.gcvCareer = gcvCareer;
    this.mavMineAchievements = mavMineAchievements;
    this.spaceGameCareer = spaceGameCareer;
  }

  @NonNull
  public static ItemProviderGameCarrerAndUserCommunityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderGameCarrerAndUserCommunityInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderGameCarrerAndUserCommunityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProviderGameCarrerAndUserCommunityInfoBinding>inflateInternal(inflater, R.layout.item_provider_game_carrer_and_user_community_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemProviderGameCarrerAndUserCommunityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProviderGameCarrerAndUserCommunityInfoBinding>inflateInternal(inflater, R.layout.item_provider_game_carrer_and_user_community_info, null, false, component);
  }

  /**
   * Shortcut for binding with the default component, for use on a view already inflated from this
   * layout.
   */
  public static ItemProviderGameCarrerAndUserCommunityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderGameCarrerAndUserCommunityInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of
    // item_provider_game_carrer_and_user_community_info, since the base bind chooses the binding
    // class from that layout id.
    return (ItemProviderGameCarrerAndUserCommunityInfoBinding)bind(component, view, R.layout.item_provider_game_carrer_and_user_community_info);
  }
}
