/*
 * Groups thin static wrappers over newer platform APIs: registering back callbacks, setting
 * runtime shader uniforms and reading typed bundle values. Each method makes a single call and
 * adds no checks, so a null dispatcher, shader or bundle throws NullPointerException at that call.
 */
package unnamed;

import android.graphics.RuntimeShader;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class ApiCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Default priority places this callback below any callback registered at overlay priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void setUnselectRadius(RuntimeShader shader, float radius) {
        // The name must match a float uniform declared by the shader, or setFloatUniform throws
        // IllegalArgumentException.
        shader.setFloatUniform("uUnselectRadius", radius);
    }

    public static OnBackInvokedCallback asBackCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static Object getMessageBodyData(Bundle bundle) {
        // The typed getParcelable overload returns null when the key is absent or the stored value
        // is not a Parcelable.
        return bundle.getParcelable("msg_body_data", Parcelable.class);
    }

    public static void setSelectRadius1(RuntimeShader shader, float radius) {
        shader.setFloatUniform("uSelectRadius1", radius);
    }

    public static void setResolution(RuntimeShader shader, float width, float height) {
        // The two floats fill a two-component uniform; for example, width 1080 and height 2400
        // arrive as one vec2.
        shader.setFloatUniform("uResolution", width, height);
    }

    public static void setSelectedColor1(RuntimeShader shader, float r, float g, float b, float a) {
        shader.setFloatUniform("uSelectedColor1", r, g, b, a);
    }

    public static void registerHighPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Overlay priority lets this callback receive back events ahead of callbacks at default
        // priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void setSelectRadius2(RuntimeShader shader, float radius) {
        shader.setFloatUniform("uSelectRadius2", radius);
    }
}
