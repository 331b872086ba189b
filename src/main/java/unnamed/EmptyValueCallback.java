/*
 * Implements the webview ValueCallback with an onReceiveValue that ignores its argument.
 */
package unnamed;

import com.dorbebex.explore.webview.ValueCallback;

public final class EmptyValueCallback implements ValueCallback {
  @Override
  public final void onReceiveValue(Object value) {
  }
}
