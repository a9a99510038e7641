/*
 * Bundles the settings for writing a cropped bitmap: the target width and height, the compression
 * format and quality, the output path and file name, and a CropSpec. The constructor stores each
 * argument exactly as given, with no range or null checks, and the getters only read the public
 * fields back.
 */
package app.album.crop.model;

import android.graphics.Bitmap;

public class CropOutputParams {

    public int width;
    public int height;
    public Bitmap.CompressFormat compressFormat;
    /**
     * Stored unchecked, so any range limit on quality must be enforced by whoever builds or reads
     * these params.
     */
    public int quality;
    public String outputPath;
    public String fileName;
    /**
     * Holds the caller's CropSpec instance itself; since CropSpec has setters, later changes to
     * that object show through here.
     */
    public CropSpec spec;

    public CropOutputParams(int width,
                            int height,
                            Bitmap.CompressFormat compressFormat,
                            int quality,
                            String outputPath,
                            String fileName,
                            CropSpec spec) {

        this.width = width;
        this.height = height;
        this.compressFormat = compressFormat;
        this.quality = quality;
        this.outputPath = outputPath;
        this.fileName = fileName;
        this.spec = spec;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public CropSpec getSpec() {
        return spec;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
