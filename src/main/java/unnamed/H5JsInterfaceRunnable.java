/*
 * Lets a MyHonorH5JSInterface call be posted as a Runnable, carrying the interface and a string
 * captured at construction. Kind 0 calls static member a and any other kind calls c, each with the
 * same two arguments.
 */
package unnamed;

import com.hihonor.membercard.ui.webview.MyHonorH5JSInterface;

public final class H5JsInterfaceRunnable implements Runnable {
    public final int kind;
    public final MyHonorH5JSInterface target;
    public final String url;

    public H5JsInterfaceRunnable(MyHonorH5JSInterface myHonorH5JSInterface, String url, int kind) {
        this.kind = kind;
        this.target = myHonorH5JSInterface;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyHonorH5JSInterface.a(this.target, this.url);
                return;
            default:
                MyHonorH5JSInterface.c(this.target, this.url);
                return;
        }
    }
}
