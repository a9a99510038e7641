/*
 * Records the outcome of one crop: the source uri, the written file, its size and the quality
 * used; instances are built only through create.
 */
package app.capa.crop;

import android.net.Uri;

import java.io.File;

public class CropResult {
    public Uri uri;
    public File file;
    public int quality;
    public int width;
    public int height;
    private CropResult(Uri uri, File file, int width, int height,int quality) {
        this.uri = uri;
        this.file = file;
        this.width = width;
        this.height = height;
        this.quality = quality;
    }

    public static CropResult create(Uri uri, File file, int width, int height,int quality) {
        return new CropResult(uri, file, width, height,quality);
    }

    @Override
    public String toString() {
        // Dereferences uri and file, so both must be non-null here; quality is not printed.
        return "CropResult(" + uri.toString() + ", " + file.getPath() + ", " + width + ", " + height + ")";
    }

}
