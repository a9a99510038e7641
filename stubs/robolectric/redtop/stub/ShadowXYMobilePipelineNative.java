package redtop.stub;

import com.lorvodex.graphic.XYMobilePipelineNative;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in (stubs/README.md) for the render kit's native graphic engine (libxhsgraphicemobile_jni)
 * behind XYBeautyEG, which no package registry serves and the JVM cannot load: it renders nothing,
 * and keeps what it is told per feature (on or off, type, each value and path) so the pipeline's
 * state can be read back. The natives it does not hold return nothing.
 */
@Implements(value = XYMobilePipelineNative.class, isInAndroidSdk = false)
public class ShadowXYMobilePipelineNative {
    private static ShadowXYMobilePipelineNative latest;

    private final Map<Integer, Boolean> on = new HashMap<>();
    private final Map<Integer, Integer> types = new HashMap<>();
    private final Map<String, Float> values = new HashMap<>();
    private final Map<String, String> paths = new HashMap<>();

    /** The pipeline told something last, or null. */
    public static ShadowXYMobilePipelineNative latest() {
        return latest;
    }

    public boolean isOn(int feature) {
        return Boolean.TRUE.equals(on.get(feature));
    }

    public Integer type(int feature) {
        return types.get(feature);
    }

    public Float value(int feature, int index) {
        return values.get(feature + ":" + index);
    }

    @Implementation
    protected int xyOpenFeature(int featureType, boolean openFlag) {
        latest = this;
        on.put(featureType, openFlag);
        return 0;
    }

    @Implementation
    protected int xySetFeatureType(int featureType, int type) {
        latest = this;
        types.put(featureType, type);
        return 0;
    }

    @Implementation
    protected int xySetFeatureValue(int featureType, int materialIndex, float featureValue) {
        latest = this;
        values.put(featureType + ":" + materialIndex, featureValue);
        return 0;
    }

    @Implementation
    protected int xySetFeaturePath(int featureType, int materialIndex, String featurePath) {
        latest = this;
        paths.put(featureType + ":" + materialIndex, featurePath);
        return 0;
    }

    @Resetter
    public static void reset() {
        latest = null;
    }
}
