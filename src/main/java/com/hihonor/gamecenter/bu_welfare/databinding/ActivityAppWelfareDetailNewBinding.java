/*
 * Holds typed references to the seven views with ids in activity_app_welfare_detail_new and offers
 * the static ways to obtain them. The non-deprecated inflate and bind overloads look up
 * DataBindingUtil's default component and forward to the overloads that take one, which pass the
 * layout id to ViewDataBinding. From that id it creates the concrete binding, which calls the
 * protected constructor with the views it found. All fields are final and set once there.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Typed holder for the views of activity_app_welfare_detail_new. The layout declares no variables, so there is no
 * setter.
 */
public abstract class ActivityAppWelfareDetailNewBinding extends ViewDataBinding {

	@NonNull
	public final HwTextView appGoToWelfareCenter;
	@NonNull
	public final HwTextView appWelfareTitle;
	@NonNull
	public final ConstraintLayout clContent;
	@NonNull
	public final HwImageView ivWelfareActivitiesTitle;
	@NonNull
	public final NestedScrollView nestedScrollView;
	@NonNull
	public final HwRecyclerView rvAppWelfareList;
	@NonNull
	public final HwRecyclerView rvWelfareActivities;

	/**
	 * Parameters follow the field names in alphabetical order. The concrete binding must pass
	 * views in exactly this order: there are two HwTextViews and two HwRecyclerViews, so a swap
	 * within a pair would still compile.
	 */
	protected ActivityAppWelfareDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount, HwTextView appGoToWelfareCenter, HwTextView appWelfareTitle, ConstraintLayout clContent, HwImageView ivWelfareActivitiesTitle, NestedScrollView nestedScrollView, HwRecyclerView rvAppWelfareList, HwRecyclerView rvWelfareActivities) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appGoToWelfareCenter = appGoToWelfareCenter;
		this.appWelfareTitle = appWelfareTitle;
		this.clContent = clContent;
		this.ivWelfareActivitiesTitle = ivWelfareActivitiesTitle;
		this.nestedScrollView = nestedScrollView;
		this.rvAppWelfareList = rvAppWelfareList;
		this.rvWelfareActivities = rvWelfareActivities;
	}

	@NonNull
	public static ActivityAppWelfareDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout params and the caller adds the view
		// itself.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAppWelfareDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so layout params on the XML root are not applied until the
		// view is added to one.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view must be the root of an inflated activity_app_welfare_detail_new.
	 */
	public static ActivityAppWelfareDetailNewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAppWelfareDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_welfare_detail_new, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityAppWelfareDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_welfare_detail_new, null, false, component);
	}

	@Deprecated
	public static ActivityAppWelfareDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds because the layout id decides which binding class is created.
		return (ActivityAppWelfareDetailNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_welfare_detail_new);
	}
}
