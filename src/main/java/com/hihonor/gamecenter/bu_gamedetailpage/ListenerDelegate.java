/*
 * Adapts one stored target to two listener interfaces. A finished palette is handed to the
 * icon-main-color target, and a load-more request calls the event-node activity's initial node
 * request. Each callback casts the target to its own type, so an instance only works for the
 * callback whose target type it was given.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import androidx.palette.graphics.Palette;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ListenerDelegate implements Palette.PaletteAsyncListener, OnLoadMoreListener {
    public final Object target;

    public ListenerDelegate(Object target) {
        this.target = target;
    }

    @Override
    public final void onGenerated(Palette palette) {
        NewAppDetailActivity.GetIconMainColorSimpleTarget.onPaletteGenerated((NewAppDetailActivity.GetIconMainColorSimpleTarget) this.target, palette);
    }

    @Override
    public final void onLoadMore() {
        EventNodeActivity.requestNodesOnInit((EventNodeActivity) this.target);
    }
}
