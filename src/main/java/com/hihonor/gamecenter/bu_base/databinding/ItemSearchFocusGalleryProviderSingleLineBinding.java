/*
 * Wraps one inflated search-result item layout and exposes its child views as typed, non-null
 * fields. Callers get an instance either from inflate, which builds the view tree from the
 * item_search_focus_gallery_provider_single_line layout, or from bind, which wraps a tree that
 * already exists. Both paths end in bind: it looks up every required child by id, in a fixed
 * order, and only then calls the private constructor. Because of this, a binding never exists with
 * a missing view; a layout that lacks any listed id throws instead.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.base_ui.view.BorderView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Instances are immutable holders. All fields are final and set once, so the same view references
 * stay valid for the life of the binding, including after views are recycled and rebound by an
 * adapter.
 */
public final class ItemSearchFocusGalleryProviderSingleLineBinding implements ViewBinding {
  /**
   * The top of the inflated tree. getRoot returns it, and bind casts it to ConstraintLayout, so
   * the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appDetailRateBar;

  /**
   * A Barrier is a virtual constraint helper, not a drawn view, but it still carries an id, so
   * bind requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout clViewBanner;

  @NonNull
  public final TextView fireCornerMark;

  @NonNull
  public final HwTextView gameDetailScoreNum;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivCorner;

  @NonNull
  public final HwImageView ivRanking;

  @NonNull
  public final LinearLayout layoutDescribeBottom;

  /**
   * Holds the same object as rootView. bind assigns the cast root here rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final NestedScrollableHostInViewPagerNode layoutRecycler;

  @NonNull
  public final View lineView;

  @NonNull
  public final BorderView quickGameBorderView;

  @NonNull
  public final RoundedImageView quickGameCornerMark;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final RecyclerView recyclerViewBannerVertical;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvAppSubtitle;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvDescribeRight;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvTipLimit;

  @NonNull
  public final View vDescribe;

  @NonNull
  public final LinearLayout viewBannerPoint;

  /**
   * Holds the ViewStub placeholder, not whatever it inflates into. After ViewStub.inflate the stub
   * is removed from its parent, so later content has to come from the view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubSellingPointNew;

  /**
   * The second stub is also required by bind, even though a caller may only ever inflate one of
   * the two.
   */
  @NonNull
  public final ViewStub viewStubSellingPointOld;

  /**
   * Private, so bind is the only way to build an instance. The arguments are taken in the same
   * order as the lookups in bind.
   */
  private ItemSearchFocusGalleryProviderSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull Barrier barrier,
      @NonNull XProgressButton btnDownload, @NonNull ConstraintLayout clViewBanner,
      @NonNull TextView fireCornerMark, @NonNull HwTextView gameDetailScoreNum,
      @NonNull ClickImageView ivAppIcon, @NonNull HwImageView ivCorner,
      @NonNull HwImageView ivRanking, @NonNull LinearLayout layoutDescribeBottom,
      @NonNull ConstraintLayout layoutProviderContent,
      @NonNull NestedScrollableHostInViewPagerNode layoutRecycler, @NonNull View lineView,
      @NonNull BorderView quickGameBorderView, @NonNull RoundedImageView quickGameCornerMark,
      @NonNull RecyclerView recyclerViewBanner, @NonNull RecyclerView recyclerViewBannerVertical,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvAppSubtitle, @NonNull HwTextView tvDesc,
      @NonNull HwTextView tvDescribeRight, @NonNull HwTextView tvDownloadInfo,
      @NonNull HwTextView tvRanking, @NonNull HwTextView tvTipLimit, @NonNull View vDescribe,
      @NonNull LinearLayout viewBannerPoint, @NonNull ViewStub viewStubSellingPointNew,
      @NonNull ViewStub viewStubSellingPointOld) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.barrier = barrier;
    this.btnDownload = btnDownload;
    this.clViewBanner = clViewBanner;
    this.fireCornerMark = fireCornerMark;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.layoutDescribeBottom = layoutDescribeBottom;
    this.layoutProviderContent = layoutProviderContent;
    this.layoutRecycler = layoutRecycler;
    this.lineView = lineView;
    this.quickGameBorderView = quickGameBorderView;
    this.quickGameCornerMark = quickGameCornerMark;
    this.recyclerViewBanner = recyclerViewBanner;
    this.recyclerViewBannerVertical = recyclerViewBannerVertical;
    this.tvAppName = tvAppName;
    this.tvAppSubtitle = tvAppSubtitle;
    this.tvDesc = tvDesc;
    this.tvDescribeRight = tvDescribeRight;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvRanking = tvRanking;
    this.tvTipLimit = tvTipLimit;
    this.vDescribe = vDescribe;
    this.viewBannerPoint = viewBannerPoint;
    this.viewStubSellingPointNew = viewStubSellingPointNew;
    this.viewStubSellingPointOld = viewStubSellingPointOld;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout, so callers can use the
   * root's layout API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for a detached view. For example, inflate(inflater) becomes inflate(inflater,
   * null, false), and the returned root has no parent until the caller adds it somewhere.
   */
  @NonNull
  public static ItemSearchFocusGalleryProviderSingleLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemSearchFocusGalleryProviderSingleLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent still supplies the
    // LayoutParams type, but the root is added separately below, so inflate always receives the
    // root view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_search_focus_gallery_provider_single_line, parent, false);
    // Attaching happens before bind. If bind then throws for a missing id, the view is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for externally inflated views, so both creation paths enforce one
    // set of required ids.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every listed id somewhere below it.
   * Otherwise it throws a ClassCastException or a NullPointerException.
   */
  @NonNull
  public static ItemSearchFocusGalleryProviderSingleLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block. Any failed lookup breaks out to the error path with id still holding the
    // failing id. Falling through to the end of the block is impossible, because its last
    // statement returns.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If both btn_download and tv_desc
      // were absent, only btn_download would be named, since it is checked earlier.
      id = R.id.app_detail_rate_bar;
      HwImageView appDetailRateBar = ViewBindings.findChildViewById(rootView, id);
      if (appDetailRateBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_view_banner;
      ConstraintLayout clViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (clViewBanner == null) {
        break missingId;
      }

      id = R.id.fire_corner_mark;
      TextView fireCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (fireCornerMark == null) {
        break missingId;
      }

      id = R.id.game_detail_score_num;
      HwTextView gameDetailScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailScoreNum == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      HwImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      HwImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.layout_describe_bottom;
      LinearLayout layoutDescribeBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescribeBottom == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up. findChildViewById searches only the root's
      // children, so an id on the root itself would never be found and would wrongly count as
      // missing.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.layout_recycler;
      NestedScrollableHostInViewPagerNode layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.quick_game_border_view;
      BorderView quickGameBorderView = ViewBindings.findChildViewById(rootView, id);
      if (quickGameBorderView == null) {
        break missingId;
      }

      id = R.id.quick_game_corner_mark;
      RoundedImageView quickGameCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (quickGameCornerMark == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner_vertical;
      RecyclerView recyclerViewBannerVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBannerVertical == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_subtitle;
      HwTextView tvAppSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id is camelCase while most others use underscores. The generated R field name follows
      // the layout's spelling exactly, so changing the layout id requires changing it here too.
      id = R.id.tvDescribeRight;
      HwTextView tvDescribeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeRight == null) {
        break missingId;
      }

      id = R.id.tv_download_info;
      HwTextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      HwTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_tip_limit;
      HwTextView tvTipLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLimit == null) {
        break missingId;
      }

      id = R.id.vDescribe;
      View vDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vDescribe == null) {
        break missingId;
      }

      id = R.id.view_banner_point;
      LinearLayout viewBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerPoint == null) {
        break missingId;
      }

      id = R.id.view_stub_selling_point_new;
      ViewStub viewStubSellingPointNew = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSellingPointNew == null) {
        break missingId;
      }

      id = R.id.view_stub_selling_point_old;
      ViewStub viewStubSellingPointOld = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSellingPointOld == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new ItemSearchFocusGalleryProviderSingleLineBinding((ConstraintLayout) rootView,
          appDetailRateBar, barrier, btnDownload, clViewBanner, fireCornerMark, gameDetailScoreNum,
          ivAppIcon, ivCorner, ivRanking, layoutDescribeBottom, layoutProviderContent,
          layoutRecycler, lineView, quickGameBorderView, quickGameCornerMark, recyclerViewBanner,
          recyclerViewBannerVertical, tvAppName, tvAppSubtitle, tvDesc, tvDescribeRight,
          tvDownloadInfo, tvRanking, tvTipLimit, vDescribe, viewBannerPoint, viewStubSellingPointNew,
          viewStubSellingPointOld);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for example
    // a name ending in id/tv_desc, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException rather than a custom type. Code that wants to
    // recover from a mismatched layout has to catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
