/*
 * Holds typed references to the views of the zy_mine_body_view layout, plus the MineFragment
 * variable that the layout's expressions read. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view hierarchy that was
 * already inflated from that layout. Overloads without a component argument pass DataBindingUtil's
 * default component. The constructor receives each view already located and stores it in a final
 * field, so callers can use the views as soon as inflate or bind returns.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView;
import com.hihonor.gamecenter.bu_mine.widget.EnjoyCardView;
import com.hihonor.gamecenter.bu_mine.widget.VipCardView;
import com.hihonor.gamecenter.module.mine.MineFragment;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract because setFragment is left to a concrete subclass; every view field is final, so the
 * set of views is fixed for the life of the binding.
 */
public abstract class ZyMineBodyViewBinding extends ViewDataBinding {
  @NonNull
  public final EnjoyCardView enjoyCardView;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final HwRecyclerView hwRecyclerView;

  @NonNull
  public final ExtendedHwImageView ivOnlineService;

  @NonNull
  public final ExtendedHwImageView ivOnlineServiceArrow;

  @NonNull
  public final ExtendedHwImageView ivUninstall;

  @NonNull
  public final ExtendedHwImageView ivUninstallArrow;

  @NonNull
  public final ExtendedHwImageView ivWish;

  @NonNull
  public final ExtendedHwImageView ivWishArrow;

  @NonNull
  public final LinearLayout llVipContent;

  @NonNull
  public final HwColumnLinearLayout mineBodyLayout;

  @NonNull
  public final HwImageView mineGameSpaceMoreIcon;

  @NonNull
  public final ConstraintLayout mineGameSpaceMoreLl;

  @NonNull
  public final HwTextView mineGameSpaceTitle;

  @NonNull
  public final HwTextView mineGameSpaceTitleAllTv;

  @NonNull
  public final LinearLayout mineGameSpaceTitleMoreLl;

  @NonNull
  public final HwEventBadge mineOnlineServiceRed;

  @NonNull
  public final FrameLayout rlCommonService;

  @NonNull
  public final RelativeLayout rlOnlineService;

  @NonNull
  public final ConstraintLayout rlUninstall;

  @NonNull
  public final ConstraintLayout rlWish;

  @NonNull
  public final View spaceBottomContainer;

  @NonNull
  public final HwTextView tvOnlineService;

  @NonNull
  public final VipCardView vipCardView;

  /**
   * Layout variable read by the binding expressions; the constructor never assigns it, so it is
   * null until a value is stored.
   */
  @Bindable
  protected MineFragment mFragment;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is the number of
   * observed local fields the base class keeps track of.
   */
  protected ZyMineBodyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnjoyCardView enjoyCardView, FrameLayout flUserInfo, HwRecyclerView hwRecyclerView,
      ExtendedHwImageView ivOnlineService, ExtendedHwImageView ivOnlineServiceArrow,
      ExtendedHwImageView ivUninstall, ExtendedHwImageView ivUninstallArrow,
      ExtendedHwImageView ivWish, ExtendedHwImageView ivWishArrow, LinearLayout llVipContent,
      HwColumnLinearLayout mineBodyLayout, HwImageView mineGameSpaceMoreIcon,
      ConstraintLayout mineGameSpaceMoreLl, HwTextView mineGameSpaceTitle,
      HwTextView mineGameSpaceTitleAllTv, LinearLayout mineGameSpaceTitleMoreLl,
      HwEventBadge mineOnlineServiceRed, FrameLayout rlCommonService, RelativeLayout rlOnlineService,
      ConstraintLayout rlUninstall, ConstraintLayout rlWish, View spaceBottomContainer,
      HwTextView tvOnlineService, VipCardView vipCardView) {
    // Hands the component and root view to ViewDataBinding, which owns the rebinding and observer
    // bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.enjoyCardView = enjoyCardView;
    this.flUserInfo = flUserInfo;
    this.hwRecyclerView = hwRecyclerView;
    this.ivOnlineService = ivOnlineService;
    this.ivOnlineServiceArrow = ivOnlineServiceArrow;
    this.ivUninstall = ivUninstall;
    this.ivUninstallArrow = ivUninstallArrow;
    this.ivWish = ivWish;
    this.ivWishArrow = ivWishArrow;
    this.llVipContent = llVipContent;
    this.mineBodyLayout = mineBodyLayout;
    this.mineGameSpaceMoreIcon = mineGameSpaceMoreIcon;
    this.mineGameSpaceMoreLl = mineGameSpaceMoreLl;
    this.mineGameSpaceTitle = mineGameSpaceTitle;
    this.mineGameSpaceTitleAllTv = mineGameSpaceTitleAllTv;
    this.mineGameSpaceTitleMoreLl = mineGameSpaceTitleMoreLl;
    this.mineOnlineServiceRed = mineOnlineServiceRed;
    this.rlCommonService = rlCommonService;
    this.rlOnlineService = rlOnlineService;
    this.rlUninstall = rlUninstall;
    this.rlWish = rlWish;
    this.spaceBottomContainer = spaceBottomContainer;
    this.tvOnlineService = tvOnlineService;
    this.vipCardView = vipCardView;
  }

  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    // Returns the field as currently stored, which is null before any value has been set.
    return mFragment;
  }

  @NonNull
  public static ZyMineBodyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZyMineBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned root view has no parent and gets no
    // layout params from one.
    return ViewDataBinding.<ZyMineBodyViewBinding>inflateInternal(inflater, R.layout.zy_mine_body_view, null, false, component);
  }

  @NonNull
  public static ZyMineBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params and, when attachToRoot is
    // true, also becomes the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZyMineBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZyMineBodyViewBinding>inflateInternal(inflater, R.layout.zy_mine_body_view, root, attachToRoot, component);
  }

  public static ZyMineBodyViewBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZyMineBodyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for the view through the layout id and casts it to this type, so the
    // view must come from that same layout.
    return (ZyMineBodyViewBinding)bind(component, view, R.layout.zy_mine_body_view);
  }
}
