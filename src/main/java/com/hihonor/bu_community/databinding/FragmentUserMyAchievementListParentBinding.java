/*
 * Holds the recycler view of the achievement list parent layout and offers three ways to get a
 * binding, all through the default binding component. Both inflate variants create the layout. The
 * one-argument form passes no parent and does not attach. bind wraps a view already inflated from
 * this layout and casts the result to this type.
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
 * Binding for fragment_user_my_achievement_list_parent, a group of my achievements.
 */
public abstract class FragmentUserMyAchievementListParentBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  protected FragmentUserMyAchievementListParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses pass in the view they found for recycler_view. The field is final, so callers can
    // keep the same view object for the whole life of the binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentUserMyAchievementListParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserMyAchievementListParentBinding>inflateInternal(inflater, R.layout.fragment_user_my_achievement_list_parent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserMyAchievementListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentUserMyAchievementListParentBinding>inflateInternal(inflater, R.layout.fragment_user_my_achievement_list_parent, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserMyAchievementListParentBinding bind(@NonNull View view) {
    return (FragmentUserMyAchievementListParentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_my_achievement_list_parent);
  }
}
