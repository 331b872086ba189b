/*
 * Starts the activity described by a Card with the prepared Intent, then applies the card's
 * transition animations and notifies the callback. A non-negative requestCode means a result is
 * wanted, and that needs an Activity context. Otherwise the ActivityResultLauncher is used when
 * one is present, and a plain start from the context when it is not. All inputs are final fields
 * set at construction, so run() takes no arguments and reads everything from them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.callback.GoCallback;
import com.dalrarix.router.exception.RouterException;
import com.dalrarix.router.logger.DefaultLogger;
import com.dalrarix.router.model.Card;

public final class ActivityLaunchTask implements Runnable {
    public final Card card;

    public final int requestCode;
    public final Context context;
    public final Intent intent;
    public final ActivityResultLauncher launcher;
    public final GoCallback callback;

    public ActivityLaunchTask(Card card, int requestCode, Context context,
               Intent intent, ActivityResultLauncher launcher, GoCallback callback) {
        this.card = card;
        this.requestCode = requestCode;
        this.context = context;
        this.intent = intent;
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DefaultLogger logger = GoRouter.logger;
        // Options may be null, and each launch path converts them to a Bundle only when they are
        // present.
        ActivityOptionsCompat activityOptions = card.getOptionsCompat();
        // A negative requestCode, for example -1, skips this branch and takes the no-result path
        // below.
        if (requestCode >= 0) {
            // startActivityForResult needs an Activity to receive the result, so any other Context
            // fails here with RouterException before anything is launched.
            if (!(context instanceof Activity)) {
                throw new RouterException("Must use [go(activity, ...)] to support [startActivityForResult]!");
            }
            ActivityCompat.startActivityForResult(
                    (Activity) context, intent, requestCode,
                    activityOptions != null ? activityOptions.toBundle() : null
            );
        } else {
            if (launcher != null) {
                // The launcher takes the options object itself rather than a Bundle.
                launcher.launch(intent, activityOptions);
            } else {
                ContextCompat.startActivity(context, intent, activityOptions != null ? activityOptions.toBundle() : null);
            }
        }

        // Apply the card's enter/exit transition when both animations are set
        if (-1 != card.getEnterAnim() && -1 != card.getExitAnim() && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(card.getEnterAnim(), card.getExitAnim());
        }

        GoRouter.logger.getClass();
        // The callback is optional; when present, it is told of arrival only after the launch and
        // transition calls have returned.
        if (null != callback) {
            callback.onArrival();
        }
    }
}
