/*
 * Serves two click actions of a WebViewActivity from one listener class, each receiving the
 * activity, the url string captured at construction and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.WebViewActivity;

public final class WebViewClickListener3 implements View.OnClickListener {
    public final int kind;
    public final WebViewActivity activity;
    public final String url;

    public WebViewClickListener3(WebViewActivity webViewActivity, String url, int kind) {
        this.kind = kind;
        this.activity = webViewActivity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WebViewActivity.onReloadClick(this.activity, this.url, view);
                return;
            // Every kind except 0 goes to onBackClick, still with the url.
            default:
                WebViewActivity.onBackClick(this.activity, this.url, view);
                return;
        }
    }
}
