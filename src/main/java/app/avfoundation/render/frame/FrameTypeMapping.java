/*
 * Maps VideoFrame.Type ordinals to case numbers so a switch can branch on texture frames versus
 * NV21 buffer frames.
 */
package app.avfoundation.render.frame;

import app.media.camera.avfoundation.render.VideoFrame;

// Ordinal-to-case lookup table for switches over VideoFrame.Type
public final class FrameTypeMapping {
    /**
     * Sized to the enum's value count, so any type not set below keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$media$camera$avfoundation$render$VideoFrame$Type = new int[VideoFrame.Type.values().length];

    static {
        $SwitchMap$app$media$camera$avfoundation$render$VideoFrame$Type[VideoFrame.Type.TEXTURE_FRAME.ordinal()] = 1;
        $SwitchMap$app$media$camera$avfoundation$render$VideoFrame$Type[VideoFrame.Type.NV21BUFFER_FRAME.ordinal()] = 2;
    }
}
