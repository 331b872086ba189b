/*
 * Exposes the single content container of activity_auto_renew and the static inflate and bind
 * entry points. Each overload without a component reads DataBindingUtil's default component and
 * delegates to the deprecated overload that takes one. That overload passes the layout id to
 * ViewDataBinding, which creates the concrete binding and hands the container to the protected
 * constructor.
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
import android.widget.FrameLayout;

/**
 * Typed holder for the views of activity_auto_renew. The layout declares no variables, so there is no
 * setter.
 */
public abstract class ActivityAutoRenewBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout layoutContent;

	/**
	 * The concrete binding passes the FrameLayout it finds in slot 1.
	 */
	protected ActivityAutoRenewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutContent = layoutContent;
	}

	@NonNull
	public static ActivityAutoRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot true adds the new view to root; false uses root only for layout params.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAutoRenewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the XML root's layout params are not resolved.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityAutoRenewBinding bind(@NonNull View view) {
		// view must be the inflated root of activity_auto_renew.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAutoRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_renew, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityAutoRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_renew, null, false, component);
	}

	@Deprecated
	public static ActivityAutoRenewBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id fixes which binding class is created, so the cast holds.
		return (ActivityAutoRenewBinding) ViewDataBinding.bind(component, view, R.layout.activity_auto_renew);
	}
}
