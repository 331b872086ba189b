/*
 * Gives typed access to the one view with an id in activity_card_opening_record, a FrameLayout,
 * plus static ways to inflate or bind that layout. Calls without a component use DataBindingUtil's
 * default one and forward to the component-taking overloads. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding and passes the view to the protected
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
 * Typed holder for the views of activity_card_opening_record. The layout declares no variables, so there is no
 * setter.
 */
public abstract class ActivityCardOpeningRecordBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout layoutContent;

	protected ActivityCardOpeningRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutContent) {
		super(_bindingComponent, _root, _localFieldCount);
		// Assigned once here; the field is final.
		this.layoutContent = layoutContent;
	}

	@NonNull
	public static ActivityCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, the caller must add the returned root to root itself.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the XML root's layout params are not applied.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityCardOpeningRecordBinding bind(@NonNull View view) {
		// view must be the inflated root of activity_card_opening_record.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_opening_record, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityCardOpeningRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_opening_record, null, false, component);
	}

	@Deprecated
	public static ActivityCardOpeningRecordBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id fixes which binding class is created, so the cast holds.
		return (ActivityCardOpeningRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_card_opening_record);
	}
}
