/* Stand-in for CameraX's surface configuration (androidx.camera.core.impl), which no registry
 * serves: the camera pipeline is not rebuilt; a config only holds its type and size. */
package androidx.camera.core.impl;

public final class SurfaceConfig {
    public enum ConfigType { PRIV, YUV, JPEG, RAW }

    public enum ConfigSize { VGA, PREVIEW, RECORD, MAXIMUM, NOT_SUPPORT }

    private final ConfigType mType;
    private final ConfigSize mSize;

    private SurfaceConfig(ConfigType type, ConfigSize size) {
        mType = type;
        mSize = size;
    }

    public static SurfaceConfig create(ConfigType type, ConfigSize size) {
        return new SurfaceConfig(type, size);
    }

    public ConfigType getConfigType() {
        return mType;
    }

    public ConfigSize getConfigSize() {
        return mSize;
    }
}
