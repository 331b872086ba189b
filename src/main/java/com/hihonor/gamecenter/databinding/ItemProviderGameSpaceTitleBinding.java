/*
 * Gives typed access to the five views of the item_provider_game_space_title layout and offers
 * static factories that create or attach such a binding. The overloads without a component fill in
 * DataBindingUtil's default component and forward to their deprecated twins. Those twins call the
 * base class's inflateInternal or bind with this layout id. The abstract type never looks views up
 * itself: a concrete subclass finds them and passes them in through the protected constructor.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemProviderGameSpaceTitleBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView mineGameSpaceMoreIcon;

  @NonNull
  public final ConstraintLayout mineGameSpaceMoreLayout;

  @NonNull
  public final HwTextView mineGameSpaceTitle;

  @NonNull
  public final HwTextView mineGameSpaceTitleAllTv;

  @NonNull
  public final LinearLayout mineGameSpaceTitleMoreLayout;

  /**
   * The views arrive already found and cast by the subclass, in the order of this parameter list;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ItemProviderGameSpaceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView mineGameSpaceMoreIcon, ConstraintLayout mineGameSpaceMoreLayout,
      HwTextView mineGameSpaceTitle, HwTextView mineGameSpaceTitleAllTv,
      LinearLayout mineGameSpaceTitleMoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineGameSpaceMoreIcon = mineGameSpaceMoreIcon;
    this.mineGameSpaceMoreLayout = mineGameSpaceMoreLayout;
    this.mineGameSpaceTitle = mineGameSpaceTitle;
    this.mineGameSpaceTitleAllTv = mineGameSpaceTitleAllTv;
    this.mineGameSpaceTitleMoreLayout = mineGameSpaceTitleMoreLayout;
  }

  @NonNull
  public static ItemProviderGameSpaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so both paths end in the
    // same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderGameSpaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives the new root no parent to take layout params
    // from, so prefer the four-argument overload when the item is made for a container.
    return inflateInternal(inflater, R.layout.item_provider_game_space_title, null, false, component);
  }

  @NonNull
  public static ItemProviderGameSpaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderGameSpaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_provider_game_space_title, root, attachToRoot, component);
  }

  public static ItemProviderGameSpaceTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderGameSpaceTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by layout id to a view inflated elsewhere; the base method returns the general
    // ViewDataBinding type, hence the cast to this class.
    return (ItemProviderGameSpaceTitleBinding)bind(component, view, R.layout.item_provider_game_space_title);
  }
}
