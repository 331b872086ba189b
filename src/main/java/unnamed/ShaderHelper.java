package unnamed;

import android.content.pm.PackageInstaller;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Bundle;
import android.os.Parcel;
import android.webkit.WebSettings;

import com.hihonor.hm.videoplay.PlayerParams;
import com.hihonor.hm.videoplay.PlayerSpeed;

public final class ShaderHelper {
    public static RenderEffect toRenderEffect(RuntimeShader runtimeShader) {
        // The string names the shader input that receives the content the effect is applied to, so
        // it must match the shader source.
        return RenderEffect.createRuntimeShaderEffect(runtimeShader, "uContent");
    }

    public static RuntimeShader createRuntimeShader(String source) {
        return new RuntimeShader(source);
    }

    public static Object getPlayerParams(Bundle bundle) {
        // The class-checked overload needs API 33 or later and yields null when the key is absent
        // or holds another type.
        return bundle.getParcelable("keyParams", PlayerParams.class);
    }

    public static Object readPlayerSpeed(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, PlayerSpeed.class);
    }

    public static void doNothing() {
    }

    public static void configureSession(PackageInstaller.SessionParams sessionParams) {
        sessionParams.setPackageSource(0);
    }

    public static void setShouldRtl(RuntimeShader runtimeShader, float f) {
        runtimeShader.setFloatUniform("uShouldRTL", f);
    }

    public static void setSelectedColor(RuntimeShader runtimeShader, float f, float f2, float f3, float f4) {
        // The four floats set a four-component uniform, in order.
        runtimeShader.setFloatUniform("uSelectedColor2", f, f2, f3, f4);
    }

    public static void setUnselectedNum(RuntimeShader runtimeShader, int unselectedNum) {
        runtimeShader.setIntUniform("uUnselectedNum", unselectedNum);
    }

    public static void setUnselectedPos(RuntimeShader runtimeShader, float[] positions) {
        runtimeShader.setFloatUniform("uUnselectedPos", positions);
    }

    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        // Lets the WebView darken web content algorithmically when the app uses a dark theme.
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static void setK(RuntimeShader runtimeShader, float f) {
        runtimeShader.setFloatUniform("uK", f);
    }

    public static void setUnselectedColor(RuntimeShader runtimeShader, float f, float f2, float f3, float f4) {
        runtimeShader.setFloatUniform("uUnselectedColor", f, f2, f3, f4);
    }

    public static void setSelectedNum(RuntimeShader runtimeShader, int selectedNum) {
        runtimeShader.setIntUniform("uSelectedNum", selectedNum);
    }

    public static void setSelectedPos(RuntimeShader runtimeShader, float[] positions) {
        runtimeShader.setFloatUniform("uSelectedPos", positions);
    }

    public static void setDist(RuntimeShader runtimeShader, float f) {
        runtimeShader.setFloatUniform("uDist", f);
    }

    public static void setSDist(RuntimeShader runtimeShader, float f) {
        runtimeShader.setFloatUniform("uSDist", f);
    }

    public static void setDirect(RuntimeShader runtimeShader, float f) {
        runtimeShader.setFloatUniform("uDirect", f);
    }

    public static void setOri(RuntimeShader runtimeShader, float f) {
        runtimeShader.setFloatUniform("uOri", f);
    }
}
