/*
 * Describes one crop of the image at uri: crop size, offset, rotation, scale and mirroring, plus
 * an output quality. Instances come only from create, which sets every field except quality, so
 * quality stays 0 until it is assigned.
 */
package app.capa.crop;

import android.net.Uri;

public class CropInfo {
    public Uri uri;
    public boolean mirrored;
    public int cropWidth;
    public int cropHeight;
    public int offsetX;
    public int offsetY;
    public int rotation;
    public int scale;
    public int quality;

    private CropInfo(Uri uri, boolean mirrored, int cropWidth, int cropHeight, int offsetX, int offsetY, int rotation, int scale) {
        this.uri = uri;
        this.mirrored = mirrored;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
        this.scale = scale;
    }

    public static CropInfo create(Uri uri, boolean mirrored, int cropWidth, int cropHeight, int offsetX, int offsetY, int rotation, int scale) {
        return new CropInfo(uri, mirrored, cropWidth, cropHeight, offsetX, offsetY, rotation, scale);
    }

    /**
     * Valid when both crop dimensions are nonzero; a negative size still counts as valid.
     */
    public boolean isValid() {
        return cropWidth != 0 && cropHeight != 0;
    }

    @Override
    public String toString() {
        // The text leaves out uri and quality.
        return "CropInfo(" + cropWidth + ", " + cropHeight + ", " + offsetX + ", " + offsetY + ", " + rotation + ", " + scale + ", " + mirrored + ")";
    }
}
