/*
 * Gives typed access to the two sub-tab widgets and the view pager of the
 * fragment_sub_equity_statement layout, and supplies the static entry points that inflate or bind
 * that layout. Each short inflate or bind overload fills in DataBindingUtil's default component
 * and calls the deprecated overload that takes a component. That overload hands the layout id to
 * ViewDataBinding, which returns the concrete binding for that id. The view fields are final and
 * are filled once, in the constructor, from views the subclass has already resolved.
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
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

/**
 * Typed holder for the views of fragment_sub_equity_statement. The layout declares no variables, so there is no
 * setter.
 */
public abstract class FragmentSubEquityStatementBinding extends ViewDataBinding {

	@NonNull
	public final HwSubTabWidget indicatorContainerAdvanced;
	@NonNull
	public final HwSubTabWidget indicatorContainerOrdinary;
	@NonNull
	public final HwViewPager viewPager;

	/**
	 * The subclass passes the views in the same order as the fields, and passes _localFieldCount
	 * on unchanged to ViewDataBinding.
	 */
	protected FragmentSubEquityStatementBinding(Object _bindingComponent, View _root, int _localFieldCount, HwSubTabWidget indicatorContainerAdvanced, HwSubTabWidget indicatorContainerOrdinary, HwViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.indicatorContainerAdvanced = indicatorContainerAdvanced;
		this.indicatorContainerOrdinary = indicatorContainerOrdinary;
		this.viewPager = viewPager;
	}

	@NonNull
	public static FragmentSubEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout params for the inflated view. With
		// true, the view is also added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSubEquityStatementBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given here, so the XML layout_* attributes of the root are not turned into
		// layout params.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentSubEquityStatementBinding bind(@NonNull View view) {
		// The view must be the root of a fragment_sub_equity_statement hierarchy, because the
		// lookup goes by that layout id.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentSubEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_equity_statement, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static FragmentSubEquityStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_equity_statement, null, false, component);
	}

	@Deprecated
	public static FragmentSubEquityStatementBinding bind(@NonNull View view, @Nullable Object component) {
		// The result of the generic bind is cast to this type. It depends on the mapper building
		// this layout's binding for the id.
		return (FragmentSubEquityStatementBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sub_equity_statement);
	}
}
