/*
 * Base fragment that defers its first data load until it is actually shown, then calls a refresh
 * hook each time it is shown again. Visibility comes from three sources, all ending in onVisible
 * or onInvisible: show and hide through onHiddenChanged, resume and pause while the user-visible
 * hint is set and the fragment is not hidden, and hint changes while resumed. Subclasses supply
 * the layout and lazyLoad, and onActivityCreated runs preInit before init.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

@NBSInstrumented
public abstract class BaseLazyFragment extends Fragment {

    protected boolean isVisible;

    /**
     * Goes from false to true once per instance, which splits the first onVisible (lazyLoad) from
     * later ones (onRefreshState).
     */
    private boolean isLoaded = false;

    protected WeakReference<AppCompatActivity> mActivity;

    protected View mContainerView;

    protected abstract int getLayout();

    protected abstract void lazyLoad();

    protected void preInit() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        preInit();
        init();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = new WeakReference<>((AppCompatActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(getLayout(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    protected void onInvisible() {
        isVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the check in onResume, so onInvisible fires only if the fragment was counted as
        // visible when it resumed.
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    protected void onRefreshState() {

    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainerView = view;
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void onVisible() {
        isVisible = true;
        // isLoaded is set only after lazyLoad returns, so if lazyLoad throws, the next onVisible
        // tries the load again.
        if (!isLoaded) {
            lazyLoad();
            isLoaded = true;
        } else {
            onRefreshState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before the super call, since super updates the hint that getUserVisibleHint
        // returns.
        boolean isChange = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // While not resumed, nothing fires here; onResume applies the new hint later.
        if (isResumed() && isChange) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    protected void init() {
    }

    protected final <E extends View> E getView(int id) {
        // Valid only after onViewCreated has stored mContainerView; before that the field is null
        // and this throws NullPointerException. The cast is unchecked, so asking for the wrong
        // view type fails where the result is used.
        return (E) mContainerView.findViewById(id);
    }

}
