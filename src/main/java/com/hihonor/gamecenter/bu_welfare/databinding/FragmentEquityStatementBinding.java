/*
 * Abstract binding for fragment_equity_statement that exposes one LinearLayout with the id
 * nested_scroll_view. Its static inflate and bind methods give the layout id to ViewDataBinding,
 * and the ones that take no component forward DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;

/**
 * Typed holder for the views of fragment_equity_statement. The layout declares no variables, so there is no
 * setter.
 */
public abstract class FragmentEquityStatementBinding extends ViewDataBinding {

	/**
	 * Typed as LinearLayout; the subclass fills it from slot 1 of its bindings array.
	 */
	@NonNull
	public final LinearLayout nestedScrollView;

	/**
	 * _localFieldCount is the number of observed fields, and the subclass passes 0.
	 */
	protected FragmentEquityStatementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout nestedScrollView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nestedScrollView = nestedScrollView;
	}

	@NonNull
	public static FragmentEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentEquityStatementBinding inflate(@NonNull LayoutInflater inflater) {
		// Has no parent, so the inflated root is returned detached and its layout_* attributes are
		// not applied.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentEquityStatementBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true, the inflated views are added to root during inflation.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_equity_statement, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static FragmentEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_equity_statement, null, false, component);
	}

	@Deprecated
	public static FragmentEquityStatementBinding bind(@NonNull View view, @Nullable Object component) {
		// For a view already inflated from this layout; the generic binding is cast to this type.
		return (FragmentEquityStatementBinding) ViewDataBinding.bind(component, view, R.layout.fragment_equity_statement);
	}
}
