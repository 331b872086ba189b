/*
 * Gives typed access to the single HwRecyclerView of the fragment_user_my_achievement_list layout.
 * The static inflate and bind methods pass the layout id to the data binding library, which
 * creates the concrete subclass and sets recyclerView through the protected constructor, so
 * callers use the list directly instead of looking it up by id.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding for fragment_user_my_achievement_list, the list of my achievements.
 */
public abstract class FragmentUserMyAchievementListBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * recyclerView must be the view found for its id in this layout; once assigned, the final field
   * never changes.
   */
  protected FragmentUserMyAchievementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses root's layout parameters and adds the view to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUserMyAchievementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserMyAchievementListBinding>inflateInternal(inflater, R.layout.fragment_user_my_achievement_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the top view's layout_* attributes are dropped and nothing is attached.
   */
  @NonNull
  public static FragmentUserMyAchievementListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentUserMyAchievementListBinding>inflateInternal(inflater, R.layout.fragment_user_my_achievement_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_user_my_achievement_list, or the cast fails.
   */
  public static FragmentUserMyAchievementListBinding bind(@NonNull View view) {
    return (FragmentUserMyAchievementListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_my_achievement_list);
  }
}
