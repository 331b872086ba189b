/*
 * Implements ICookieManager by calling same-named public methods on an arbitrary cookie-manager
 * object through reflection. It therefore works with whatever class the engine hands it, including
 * the system CookieManager used as a fallback. Each method resolves its Method with getMethod on
 * every call. Any failure is wrapped in a RuntimeException naming the operation, including a
 * missing method, an exception thrown by the target, or a null manager (whose getClass throws
 * inside the try).
 */
package com.hihonor.hm.h5.container;

public class HonorCookieManager implements ICookieManager {

    /**
     * Held as Object with no type check at construction, so an unsuitable object only shows up on
     * the first call.
     */
    private final Object nativeCookieManager;

    public HonorCookieManager(Object nativeCookieManager) {
        this.nativeCookieManager = nativeCookieManager;
    }

    @Override
    public boolean acceptCookie() {
        try {
            java.lang.reflect.Method method = nativeCookieManager.getClass().getMethod("acceptCookie");
            // The boxed Boolean result is unboxed here. A null result throws and is wrapped like
            // any other failure.
            return (boolean) method.invoke(nativeCookieManager);
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView acceptCookie failed", e);
        }
    }

    @Override
    public void flush() {
        try {
            java.lang.reflect.Method method = nativeCookieManager.getClass().getMethod("flush");
            method.invoke(nativeCookieManager);
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView flushCookies failed", e);
        }
    }

    @Override
    public String getCookie(String key) {
        try {
            java.lang.reflect.Method method = nativeCookieManager.getClass().getMethod("getCookie", String.class);
            return (String) method.invoke(nativeCookieManager, key);
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView getCookie failed", e);
        }
    }

    @Override
    public void removeAllCookies() {
        try {
            // The inner try handles only the missing no-argument form. Any other error, including
            // one from the fallback lookup or invoke, falls to the outer catch.
            java.lang.reflect.Method method;
            try {
                method = nativeCookieManager.getClass().getMethod("removeAllCookies");
                method.invoke(nativeCookieManager);
            } catch (NoSuchMethodException e) {
                // The system cookie manager has only the form with a callback; null asks for none.
                method = nativeCookieManager.getClass().getMethod("removeAllCookies", android.webkit.ValueCallback.class);
                method.invoke(nativeCookieManager, (Object) null);
            }
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView removeAllCookies failed", e);
        }
    }

    @Override
    public void removeExpiredCookies() {
        try {
            java.lang.reflect.Method method;
            try {
                method = nativeCookieManager.getClass().getMethod("removeExpiredCookies");
            } catch (NoSuchMethodException e) {
                // The system cookie manager names it in the singular.
                method = nativeCookieManager.getClass().getMethod("removeExpiredCookie");
            }
            // Both lookups share this one invoke, so a failure under either name ends in the same
            // RuntimeException.
            method.invoke(nativeCookieManager);
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView removeExpiredCookies failed", e);
        }
    }

    @Override
    public void setAcceptCookie(boolean accept) {
        try {
            java.lang.reflect.Method method = nativeCookieManager.getClass().getMethod("setAcceptCookie", boolean.class);
            // The boolean is autoboxed for invoke and unboxed again to match the boolean.class
            // parameter type.
            method.invoke(nativeCookieManager, accept);
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView setAcceptCookie failed", e);
        }
    }

    @Override
    public void setCookie(String key, String value) {
        try {
            java.lang.reflect.Method method = nativeCookieManager.getClass().getMethod("setCookie", String.class, String.class);
            method.invoke(nativeCookieManager, key, value);
        } catch (Exception e) {
            throw new RuntimeException("HonorWebView setCookie failed", e);
        }
    }

}
