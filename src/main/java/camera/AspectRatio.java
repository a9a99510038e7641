package camera;

/**
 * The picture ratios the camera helper groups the camera's sizes by (width over height, as the
 * camera reports its landscape sizes).
 */
public enum AspectRatio {
    R_4x3(4, 3),
    R_16x9(16, 9);

    private final int width;
    private final int height;

    AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The ratio a size matches (within 1%), or null when it matches none. */
    public static AspectRatio pickRatio(int width, int height) {
        for (AspectRatio ratio : values()) {
            if (Math.abs(width * ratio.height - height * ratio.width) <= 0.01f * height * ratio.width) {
                return ratio;
            }
        }
        return null;
    }
}
