/*
 * One object fills three listener roles for a post detail activity. Window-insets changes,
 * up-fetch requests and the emoji edit text's start event each forward directly to a static method
 * of that activity. It holds no state beyond the activity reference, so a single instance can be
 * registered for all three.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chad.library.adapter.base.listener.OnUpFetchListener;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.bu_community.widget.IsEmojiEditText;

public final class PostDetailListener implements IsEmojiEditText.AtListener, OnUpFetchListener, OnApplyWindowInsetsListener {
    public final PostDetailActivity activity;

    public PostDetailListener(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns the activity handler's insets unchanged, so whatever that handler consumes or
        // passes on is exactly what the view receives.
        return PostDetailActivity.applyWindowInsets(this.activity, view, windowInsetsCompat);
    }

    @Override // com.chad.library.adapter.base.listener.OnUpFetchListener
    public final void onUpFetch() {
        PostDetailActivity.runInitViewAction(this.activity);
    }

    @Override // com.hihonor.bu_community.widget.IsEmojiEditText.AtListener
    public final void start() {
        PostDetailActivity.markQueryUserListsOpened(this.activity);
    }
}
