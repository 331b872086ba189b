/*
 * Declares the typed holder for fragment_circle_details: public final references to thirty views,
 * plus two bindable variables, the owning fragment and a Forum record. The subclass in
 * FragmentCircleDetailsBindingImpl supplies the setters and view updates, while this class holds
 * the getters, field assignments and static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and each bind overload ends in
 * ViewDataBinding.bind. Both substitute the default binding component when the caller passes none.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.gamecenter.base_ui.view.ScrollerAppbarLayout;
import com.hihonor.gamecenter.bu_base.community.view.CommunityAssView;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.hwspinner.widget.HwSpinner;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentCircleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView advertiseArrowImage;

  @NonNull
  public final HwTextView advertiseText;

  @NonNull
  public final ScrollerAppbarLayout appBarLayout;

  @NonNull
  public final CommunityAssView assView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HwFloatingButton fabBtn;

  @NonNull
  public final HwImageView fabBtnSrc;

  @NonNull
  public final ConstraintLayout fabLayout;

  @NonNull
  public final View followingsView;

  @NonNull
  public final HwImageView forumIconImage;

  @NonNull
  public final HwSpinner forumMenuSpinner;

  @NonNull
  public final MySubTabWidget indicatorContainer;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final HwViewPagerFixed rtlViewPager;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final HwButton tvFollow;

  @NonNull
  public final HwTextView tvFollowName;

  @NonNull
  public final HwTextView tvFollows;

  @NonNull
  public final HwTextView tvPost;

  @NonNull
  public final HwTextView tvPostName;

  /**
   * Typed with the HwTextView from the com.hihonor.uikit.hwtextview package, not the
   * phone.hwtextview class the other text fields use, so code touching this field works against
   * that class.
   */
  @NonNull
  public final com.hihonor.uikit.hwtextview.widget.HwTextView tvSortName;

  @NonNull
  public final View viewImageShadowBottom;

  @NonNull
  public final View viewImageShadowLeft;

  @NonNull
  public final UploadPostProgressView viewUploadPostProgress;

  /**
   * Null until setFragment runs; the subclass reads it at click time to dispatch follow and
   * gallery actions.
   */
  @Bindable
  protected CommunityCircleDetailsFragment mFragment;

  /**
   * Feeds the title text and the follow-status label in the subclass; null is accepted and then
   * yields no title and status 0.
   */
  @Bindable
  protected Forum mForumBean;

  /**
   * Receives views the subclass has already located; _localFieldCount is handed straight to
   * ViewDataBinding as the number of observed fields, 0 from the subclass.
   */
  protected FragmentCircleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView advertiseArrowImage, HwTextView advertiseText, ScrollerAppbarLayout appBarLayout,
      CommunityAssView assView, XProgressButton btnDownload,
      CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout contentLayout,
      CoordinatorLayout coordinatorLayout, HwFloatingButton fabBtn, HwImageView fabBtnSrc,
      ConstraintLayout fabLayout, View followingsView, HwImageView forumIconImage,
      HwSpinner forumMenuSpinner, MySubTabWidget indicatorContainer, ConstraintLayout menuLayout,
      HwViewPagerFixed rtlViewPager, ConstraintLayout titleLayout, HwTextView titleText,
      Toolbar toolbar, ImageView topImageView, HwButton tvFollow, HwTextView tvFollowName,
      HwTextView tvFollows, HwTextView tvPost, HwTextView tvPostName,
      com.hihonor.uikit.hwtextview.widget.HwTextView tvSortName,
      View viewImageShadowBottom, View viewImageShadowLeft,
      UploadPostProgressView viewUploadPostProgress) {
    // The superclass must be initialized before any field is set; each view is then stored exactly
    // as passed, without a null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiseArrowImage = advertiseArrowImage;
    this.advertiseText = advertiseText;
    this.appBarLayout = appBarLayout;
    this.assView = assView;
    this.btnDownload = btnDownload;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fabBtn = fabBtn;
    this.fabBtnSrc = fabBtnSrc;
    this.fabLayout = fabLayout;
    this.followingsView = followingsView;
    this.forumIconImage = forumIconImage;
    this.forumMenuSpinner = forumMenuSpinner;
    this.indicatorContainer = indicatorContainer;
    this.menuLayout = menuLayout;
    this.rtlViewPager = rtlViewPager;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.topImageView = topImageView;
    this.tvFollow = tvFollow;
    this.tvFollowName = tvFollowName;
    this.tvFollows = tvFollows;
    this.tvPost = tvPost;
    this.tvPostName = tvPostName;
    this.tvSortName = tvSortName;
    this.viewImageShadowBottom = viewImageShadowBottom;
    this.viewImageShadowLeft = viewImageShadowLeft;
    this.viewUploadPostProgress = viewUploadPostProgress;
  }

  /**
   * The subclass stores the value, marks its dirty bit, notifies listeners and requests a rebind.
   */
  public abstract void setFragment(@Nullable CommunityCircleDetailsFragment fragment);

  @Nullable
  public CommunityCircleDetailsFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented like setFragment, but its dirty bit also makes the next rebind refresh the title
   * and follow text.
   */
  public abstract void setForumBean(@Nullable Forum forumBean);

  @Nullable
  public Forum getForumBean() {
    return mForumBean;
  }

  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching to root only when
    // attachToRoot is true; component may be null.
    return ViewDataBinding.<FragmentCircleDetailsBinding>inflateInternal(inflater, R.layout.fragment_circle_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so root layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentCircleDetailsBinding>inflateInternal(inflater, R.layout.fragment_circle_details, null, false, component);
  }

  public static FragmentCircleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for fragment_circle_details being this type.
    return (FragmentCircleDetailsBinding)bind(component, view, R.layout.fragment_circle_details);
  }
}
