/*
 * Binds the refresh-list layout to typed references for its swipe-refresh container and its
 * recycler view. The static inflate and bind methods resolve the layout by id through
 * ViewDataBinding, which returns the concrete subclass. That subclass fills both final fields once
 * in the protected constructor. The binding declares no data variable, so callers work with the
 * two views directly.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class ActivityRefreshListBinding extends ViewDataBinding {

	@NonNull
	public final HwSwipeRefreshLayout layoutSwipeRefresh;
	@NonNull
	public final HwRecyclerView recyclerView;

	/**
	 * The subclass supplies the two views in this order. Both fields are final, so the references
	 * are fixed after construction.
	 */
	protected ActivityRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, HwSwipeRefreshLayout layoutSwipeRefresh, HwRecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutSwipeRefresh = layoutSwipeRefresh;
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's application-wide default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so no container layout params are applied.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityRefreshListBinding bind(@NonNull View view) {
		// The view must already hold the activity_refresh_list layout, and the result carries no
		// NonNull guarantee.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// The layout id is fixed here, so renaming or replacing the resource requires changing
		// this class too.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refresh_list, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refresh_list, null, false, component);
	}

	@Deprecated
	public static ActivityRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the registry mapping activity_refresh_list to this binding type.
		return (ActivityRefreshListBinding) ViewDataBinding.bind(component, view, R.layout.activity_refresh_list);
	}
}
