/* Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: sharing through
 * QQ is not rebuilt; whether QQ is installed is asked of the package manager. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
