/*
 * Abstract binding for the game space item layout; it holds seventeen typed views. Among them are
 * an app icon and name, a play-time text, a download XProgressButton, an open HwButton, and three
 * LinearLayout groups for community, welfare and activity, each with an image and a text field.
 * Static factories inflate item_provider_game_space or bind an existing view. The short overloads
 * supply DataBindingUtil's default component and forward to deprecated forms that pass the layout
 * id on. The Impl subclass supplies the views.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.widget.FullUpperLeftImageView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public abstract class ItemProviderGameSpaceBinding extends ViewDataBinding {
  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwImageView gameSpaceItemActivityImg;

  @NonNull
  public final HwTextView gameSpaceItemActivityTv;

  @NonNull
  public final HwImageView gameSpaceItemAppIcon;

  @NonNull
  public final HwTextView gameSpaceItemAppName;

  @NonNull
  public final HwButton gameSpaceItemAppOpen;

  @NonNull
  public final HwImageView gameSpaceItemCommunityImg;

  @NonNull
  public final HwTextView gameSpaceItemCommunityTv;

  @NonNull
  public final HwImageView gameSpaceItemWelfareImg;

  @NonNull
  public final HwTextView gameSpaceItemWelfareTv;

  @NonNull
  public final LinearLayout groupActivity;

  @NonNull
  public final LinearLayout groupCommunity;

  @NonNull
  public final LinearLayout groupWelfare;

  @NonNull
  public final RoundedConstraintLayout itemContainer;

  @NonNull
  public final FullUpperLeftImageView ivBg;

  @NonNull
  public final HwTextView spaceGamePlayTime;

  /**
   * Typed with the phone HwImageView class, unlike the other image fields, which use
   * com.hihonor.uikit.hwimageview; callers need this exact type.
   */
  @NonNull
  public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView viewBlue;

  /**
   * Arguments follow alphabetical field order, which differs from the view slot order the subclass
   * maps them from.
   */
  protected ItemProviderGameSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XProgressButton btnDownload, HwImageView gameSpaceItemActivityImg,
      HwTextView gameSpaceItemActivityTv, HwImageView gameSpaceItemAppIcon,
      HwTextView gameSpaceItemAppName, HwButton gameSpaceItemAppOpen,
      HwImageView gameSpaceItemCommunityImg, HwTextView gameSpaceItemCommunityTv,
      HwImageView gameSpaceItemWelfareImg, HwTextView gameSpaceItemWelfareTv,
      LinearLayout groupActivity, LinearLayout groupCommunity, LinearLayout groupWelfare,
      RoundedConstraintLayout itemContainer, FullUpperLeftImageView ivBg,
      HwTextView spaceGamePlayTime,
      com.hihonor.uikit.phone.hwimageview.widget.HwImageView viewBlue) {
    // The base class receives the local field count, which the shown subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.gameSpaceItemActivityImg = gameSpaceItemActivityImg;
    this.gameSpaceItemActivityTv = gameSpaceItemActivityTv;
    this.gameSpaceItemAppIcon = gameSpaceItemAppIcon;
    this.gameSpaceItemAppName = gameSpaceItemAppName;
    this.gameSpaceItemAppOpen = gameSpaceItemAppOpen;
    this.gameSpaceItemCommunityImg = gameSpaceItemCommunityImg;
    this.gameSpaceItemCommunityTv = gameSpaceItemCommunityTv;
    this.gameSpaceItemWelfareImg = gameSpaceItemWelfareImg;
    this.gameSpaceItemWelfareTv = gameSpaceItemWelfareTv;
    this.groupActivity = groupActivity;
    this.groupCommunity = groupCommunity;
    this.groupWelfare = groupWelfare;
    this.itemContainer = itemContainer;
    this.ivBg = ivBg;
    this.spaceGamePlayTime = spaceGamePlayTime;
    this.viewBlue = viewBlue;
  }

  @NonNull
  public static ItemProviderGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderGameSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding for the new root; the type argument fixes the return type without a cast
    // here.
    return ViewDataBinding.<ItemProviderGameSpaceBinding>inflateInternal(inflater, R.layout.item_provider_game_space, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemProviderGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProviderGameSpaceBinding>inflateInternal(inflater, R.layout.item_provider_game_space, null, false, component);
  }

  public static ItemProviderGameSpaceBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_provider_game_space, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderGameSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of this layout, since the base bind picks the binding class
    // from the layout id.
    return (ItemProviderGameSpaceBinding)bind(component, view, R.layout.item_provider_game_space);
  }
}
