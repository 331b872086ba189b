/*
 * Holds typed references to the four views of the item_user_achievement_badge layout: the
 * container, badge image, badge name text and a plain view. It also offers inflate and bind entry
 * points tied to that layout id. The one-argument inflate and bind forms add the default
 * component, which is null unless one was set, and delegate to the deprecated forms that take it
 * explicitly.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemUserAchievementBadgeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cstBadgeContainer;

  @NonNull
  public final HwImageView ivBadge;

  @NonNull
  public final View redView;

  @NonNull
  public final HwTextView tvBadgeName;

  /**
   * A subclass must pass the four views in this order and with these types. The root arrives as
   * cstBadgeContainer.
   */
  protected ItemUserAchievementBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cstBadgeContainer, HwImageView ivBadge, View redView,
      HwTextView tvBadgeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cstBadgeContainer = cstBadgeContainer;
    this.ivBadge = ivBadge;
    this.redView = redView;
    this.tvBadgeName = tvBadgeName;
  }

  /**
   * Passes no parent and does not attach, so the caller adds the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemUserAchievementBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserAchievementBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserAchievementBadgeBinding>inflateInternal(inflater, R.layout.item_user_achievement_badge, null, false, component);
  }

  /**
   * root supplies layout parameters when given; attachToRoot controls whether the view is also
   * added to it.
   */
  @NonNull
  public static ItemUserAchievementBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserAchievementBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserAchievementBadgeBinding>inflateInternal(inflater, R.layout.item_user_achievement_badge, root, attachToRoot, component);
  }

  /**
   * The view should be the root of item_user_achievement_badge, since the result is cast to this
   * type.
   */
  public static ItemUserAchievementBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserAchievementBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserAchievementBadgeBinding)bind(component, view, R.layout.item_user_achievement_badge);
  }
}
