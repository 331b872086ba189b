/*
 * Abstract data-binding class for the view_mine_common_service layout, exposing the career section
 * views, the achievements view, the services RecyclerView and a bindable MineFragment variable.
 * Concrete instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * choose the implementation by layout id; the subclass constructor passes in views that are
 * already resolved. Overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated versions that take one.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_mine.widget.GameCareerView;
import com.hihonor.gamecenter.bu_mine.widget.MineAchievementsView;
import com.hihonor.gamecenter.module.mine.MineFragment;

public abstract class ViewMineCommonServiceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCareer;

    @NonNull
    public final LinearLayout commonLayout;

    @NonNull
    public final GameCareerView gcvCareer;

    @NonNull
    public final MineAchievementsView mavMineAchievements;

    @NonNull
    public final RecyclerView rvServices;

    @NonNull
    public final View spaceGameCareer;

    /**
     * Holds null until setFragment is called; it is protected so the implementation class can
     * write it.
     */
    @Bindable
    protected MineFragment mFragment;

    protected ViewMineCommonServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCareer, LinearLayout commonLayout, GameCareerView gcvCareer,
            MineAchievementsView mavMineAchievements, RecyclerView rvServices, View spaceGameCareer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCareer = clCareer;
        this.commonLayout = commonLayout;
        this.gcvCareer = gcvCareer;
        this.mavMineAchievements = mavMineAchievements;
        this.rvServices = rvServices;
        this.spaceGameCareer = spaceGameCareer;
    }

    /**
     * Implemented by the subclass, whose setVariable also routes the fragment variable id here.
     */
    public abstract void setFragment(@Nullable MineFragment fragment);

    @Nullable
    public MineFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ViewMineCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMineCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast relies on the data-binding mapper returning a subclass of this type for
        // view_mine_common_service.
        return ((ViewMineCommonServiceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_mine_common_service, parent, attachToParent, component));
    }

    @NonNull
    public static ViewMineCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMineCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach false the root is created detached, so the caller has to
        // add it to a container.
        return ((ViewMineCommonServiceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_mine_common_service, null, false, component));
    }

    public static ViewMineCommonServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMineCommonServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated; the cast assumes it came from
        // view_mine_common_service.
        return (ViewMineCommonServiceBinding) ViewDataBinding.bind(component, view, R.layout.view_mine_common_service);
    }
}
