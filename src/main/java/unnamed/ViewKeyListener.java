/*
 * Acts as a stateless View.OnKeyListener for three screens, forwarding the view, key code and
 * event to a static handler picked by selector.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.hihonor.bu_community.adapter.sendpost.SendLongPostTitleItemProvider;
import com.hihonor.bu_community.forum.activity.SendDynamicPostActivity;
import com.hihonor.hm.h5.container.DefaultWebViewWrapper;

public final class ViewKeyListener implements View.OnKeyListener {

    public final int type;

    public ViewKeyListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The handler's boolean is returned as is, so the handler alone decides whether the key
        // event is consumed. Selector 0 goes to the long-post title item, 1 to the dynamic-post
        // activity, and any other value to the web view wrapper.
        switch (this.type) {
            case 0:
                return SendLongPostTitleItemProvider.onBindViewHolder$lambda$3$lambda$2$lambda$1(view, keyCode, keyEvent);
            case 1:
                return SendDynamicPostActivity.handleKeyCode$lambda$3$lambda$1$lambda$0(view, keyCode, keyEvent);
            default:
                return DefaultWebViewWrapper.g(view, keyCode, keyEvent);
        }
    }
}
