/*
 * Runnable bound to a PostDetailActivity that calls one of seven static activity methods, chosen
 * by kind. Only the activity and the kind are captured, so the same class serves each deferred
 * action.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.PostDetailActivity;

public final class PostDetailTask implements Runnable {
    public final PostDetailActivity activity;
    /**
     * 0 to 5 map to N, T, S, r0, h0 and H in that order. Any other value, not only 6, runs L.
     */
    public final int kind;

    public PostDetailTask(PostDetailActivity postDetailActivity, int kind) {
        this.kind = kind;
        this.activity = postDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PostDetailActivity.N(this.activity);
                return;
            case 1:
                PostDetailActivity.T(this.activity);
                return;
            case 2:
                PostDetailActivity.S(this.activity);
                return;
            case 3:
                PostDetailActivity.r0(this.activity);
                return;
            case 4:
                PostDetailActivity.h0(this.activity);
                return;
            case 5:
                PostDetailActivity.H(this.activity);
                return;
            default:
                PostDetailActivity.L(this.activity);
                return;
        }
    }
}
