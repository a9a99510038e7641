/*
 * Global on/off switches for capture features, kept in one static set. The static block fills it
 * at class load with the defaults from resetFeatures. HookedGestureCapture can never be on,
 * because enableFeature skips it and featureEnabled returns false for it whatever the set holds.
 */
package app.tracker;

import java.util.HashSet;
import java.util.Set;

public enum FeatureToggles {

    CustomHttpCapture,

    CustomTracingCapture,

    HookedTracingCapture,

    HookedImageCapture,

    HookedDatabaseCapture,

    HookedGestureCapture,

    HookedHttpCapture;

    private static final Set<FeatureToggles> enabledFeatures =
            new HashSet<FeatureToggles>();

    static {
        // Runs after enabledFeatures is assigned because static initializers run in text order;
        // placed before that field it would clear a null set.
        resetFeatures();
    }

    public static void disableFeature(FeatureToggles feature) {
        enabledFeatures.remove(feature);
    }

    public static void enableFeature(FeatureToggles feature) {
        switch (feature) {
            case HookedGestureCapture:
                break;
            default: {
                enabledFeatures.add(feature);
            }
        }
    }

    public static boolean featureEnabled(FeatureToggles feature) {
        switch (feature) {
            case HookedGestureCapture:
                return false;
            default:
                return enabledFeatures.contains(feature);
        }
    }

    /**
     * Enables every constant except HookedGestureCapture, which enableFeature would drop anyway.
     */
    public static void resetFeatures() {
        enabledFeatures.clear();
        enableFeature(FeatureToggles.CustomHttpCapture);
        enableFeature(FeatureToggles.HookedTracingCapture);
        enableFeature(FeatureToggles.CustomTracingCapture);
        enableFeature(FeatureToggles.HookedImageCapture);
        enableFeature(FeatureToggles.HookedDatabaseCapture);
        enableFeature(FeatureToggles.HookedHttpCapture);
    }

}
