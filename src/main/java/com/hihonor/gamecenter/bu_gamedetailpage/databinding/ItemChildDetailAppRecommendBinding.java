/*
 * View binding for the app recommendation item layout, whose ConstraintLayout root holds a title,
 * a horizontal scroll host and a child recycler view. inflate creates the layout and passes its
 * root to bind. bind first takes the root as layoutItemView, then finds the other three views by
 * id. The first view it cannot find ends the process with a NullPointerException that names that
 * view.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildDetailAppRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, kept under the name of its own id; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final HwRecyclerView recyclerViewChild;

  @NonNull
  public final NestedScrollableHostInViewPagerNode scrollContent;

  @NonNull
  public final HwTextView tvRecommendTitle;

  @NonNull
  public static ItemChildDetailAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned view.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDetailAppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the layout root; a null parent combined with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_child_detail_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemChildDetailAppRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemView, @NonNull HwRecyclerView recyclerViewChild,
      @NonNull NestedScrollableHostInViewPagerNode scrollContent, @NonNull HwTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.layoutItemView = layoutItemView;
    this.recyclerViewChild = recyclerViewChild;
    this.scrollContent = scrollContent;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  public static ItemChildDetailAppRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so a root of another type throws
      // ClassCastException before any id check.
      ConstraintLayout layoutItemView = (ConstraintLayout) rootView;

      id = R.id.recycler_view_child;
      // From here each lookup records its id first, so a break reports the id that was not found.
      HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      // The scroll host must be a descendant of rootView with this id, or the binding fails here.
      NestedScrollableHostInViewPagerNode scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      HwTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the same root object fills both the first and
      // second arguments.
      return new ItemChildDetailAppRecommendBinding((ConstraintLayout) rootView, layoutItemView,
          recyclerViewChild, scrollContent, tvRecommendTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
