/*
 * Maps each Rotation ordinal to a case number, 0 degrees to 1 up through 270 degrees to 4, so a
 * switch can branch on the angle.
 */
package media.orientation;

// Ordinal-to-case lookup table for switches over Rotation
public final class EffectProcessor {
    /**
     * Sized by the value count of Rotation; any value not set below stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$app$media$camera$avfoundation$render$Rotation = new int[Rotation.values().length];

    static {
        $SwitchMap$app$media$camera$avfoundation$render$Rotation[Rotation.ROTATION_0.ordinal()] = 1;
        $SwitchMap$app$media$camera$avfoundation$render$Rotation[Rotation.ROTATION_90.ordinal()] = 2;
        $SwitchMap$app$media$camera$avfoundation$render$Rotation[Rotation.ROTATION_180.ordinal()] = 3;
        $SwitchMap$app$media$camera$avfoundation$render$Rotation[Rotation.ROTATION_270.ordinal()] = 4;
    }
}
