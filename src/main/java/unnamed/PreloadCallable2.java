/*
 * A Callable that captures two ints and a string and, when called, builds one of two preload
 * messages through ViewPreloadManager. The kind chooses the page-view-success builder or the
 * page-start builder.
 */
package unnamed;

import com.hihonor.appmarket.preload.ViewPreloadManager;

import java.util.concurrent.Callable;

public final class PreloadCallable2 implements Callable {

    // Selects which message builder is called.
    public final int kind;
    public final int value;
    public final String text;
    public final int extraValue;

    /**
     * The kind comes last among the constructor parameters; the text sits between the two int
     * values.
     */
    public PreloadCallable2(int value, String text, int extraValue, int kind) {
        this.kind = kind;
        this.value = value;
        this.text = text;
        this.extraValue = extraValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        int value = this.value;
        int extraValue = this.extraValue;
        String text = this.text;
        switch (kind) {
            case 0:
                // The builders take both ints before the text, so the argument order is value,
                // extraValue, text, which differs from the constructor order value, text,
                // extraValue.
                return ViewPreloadManager.buildPageViewSuccessMessage(value, extraValue, text);
            default:
                return ViewPreloadManager.buildPageStartMessage(value, extraValue, text);
        }
    }
}
