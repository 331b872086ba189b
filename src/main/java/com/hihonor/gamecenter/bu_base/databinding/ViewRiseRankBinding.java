/*
 * Binds a layout that is inflated straight into a caller's parent, so the binding's root is that
 * parent rather than a view of its own. bind finds the ranking image and ranking text below the
 * given view and throws, naming the id, if either is absent.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewRiseRankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HwImageView ivRanking;

  @NonNull
  public final HwTextView tvRanking;

  private ViewRiseRankBinding(@NonNull View rootView, @NonNull HwImageView ivRanking,
      @NonNull HwTextView tvRanking) {
    this.rootView = rootView;
    this.ivRanking = ivRanking;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added directly into
   * parent and then searched there.
   */
  @NonNull
  public static ViewRiseRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent and returns parent, so
    // parent is what gets bound.
    inflater.inflate(R.layout.view_rise_rank, parent);
    return bind(parent);
  }

  /**
   * rootView is kept as a plain View with no cast, so any view containing both ids can be bound.
   */
  @NonNull
  public static ViewRiseRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_ranking;
      HwImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      HwTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // After inflate, rootView is the caller's parent, and getRoot returns that parent.
      return new ViewRiseRankBinding(rootView, ivRanking, tvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
