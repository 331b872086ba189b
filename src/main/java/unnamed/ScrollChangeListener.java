/*
 * Scroll listener that passes the view and both the current and previous scroll offsets,
 * unchanged, to HomePageComSubFragment.onScrollListenerChanged, along with the captured callback.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;

// Передаёт событие прокрутки в HomePageComSubFragment вместе с сохранённым callback.
public final class ScrollChangeListener implements View.OnScrollChangeListener {

    public final Runnable callback;

    /**
     * Accepts only a HomePageRefreshRunnable but stores it as a plain Runnable.
     */
    public ScrollChangeListener(HomePageRefreshRunnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomePageComSubFragment.onScrollListenerChanged(callback, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
