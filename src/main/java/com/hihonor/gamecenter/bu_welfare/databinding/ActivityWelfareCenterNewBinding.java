/*
 * Abstract binding for activity_welfare_center_new that exposes the view_bg and view_status views.
 * Its static inflate and bind methods hand the layout id to ViewDataBinding, which creates the
 * generated subclass for that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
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

/**
 * Typed holder for the views of activity_welfare_center_new. The layout declares no variables, so there is no
 * setter.
 */
public abstract class ActivityWelfareCenterNewBinding extends ViewDataBinding {

	@NonNull
	public final View viewBg;
	@NonNull
	public final View viewStatus;

	/**
	 * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
	 * passes 0.
	 */
	protected ActivityWelfareCenterNewBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewBg, View viewStatus) {
		super(_bindingComponent, _root, _localFieldCount);
		this.viewBg = viewBg;
		this.viewStatus = viewStatus;
	}

	@NonNull
	public static ActivityWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout_* attributes have no parent to apply to
		// and the root stays detached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityWelfareCenterNewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_center_new, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_center_new, null, false, component);
	}

	@Deprecated
	public static ActivityWelfareCenterNewBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds a view that was already inflated from this layout and casts the generic result to
		// this type.
		return (ActivityWelfareCenterNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_welfare_center_new);
	}
}
