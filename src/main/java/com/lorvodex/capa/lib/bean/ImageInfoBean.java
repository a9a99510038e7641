/*
 * Holds the editing state of one image in a collection: its original, cropped and handled paths,
 * its filter and adjustment settings, stickers and its GPS position from EXIF. The constructors
 * build a per-collection directory path under the storage root and read the GPS tags from the
 * source file. The draft constructor also restores the crop path and the filter, margin and beauty
 * settings, and falls back to the last saved location when the file has none. The path getters
 * resolve to the most processed file available. save() copies the raw GPS tags back only when the
 * handled path is the original.
 */
package com.lorvodex.capa.lib.bean;

import android.media.ExifInterface;
import android.text.TextUtils;

import model.annotation.DataModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.keyboard.StorageDirs;
import app.capa.init.CapaPhotoDraft;
import app.capa.commons2.CapaLog;
import app.capa.filter2.AdjustManager;
import app.entities2.ImgTag;
import app.sticker.StickerModel;
import capa.filter.helper.ImageSaver;
import capa.image.guide.prefs.ImageGuidePrefs;

@DataModel
public class ImageInfoBean {
    private static final String TAG = "ImageInfoBean";
    /**
     * Every constructor sets this. The two path-based constructors parse it from the original
     * file, and the third uses the instance it is given.
     */
    public ExifInfo mExifInfo;
    @Deprecated
    public ArrayList<ArrayList<ImgTag>> mTagSetBeans = new ArrayList<ArrayList<ImgTag>>();
    public int mFilerIndex;
    public String filterPath;
    public int marginMode;
    public String fileid;
    public AdjustManager mGPUImageFilterGroup = new AdjustManager();

    public String filterName;
    // capa image extensions
    public ImageSaver capaFilterExtensions = new ImageSaver();
    public float filterStrength = 0.5f;
    public int beautifyLevel = 0;

    public int height;
    public int width;
    public StickerModel stickers;
    /**
     * The original source image, used as the last fallback by getHandledPath and getImageUrl.
     */
    private String mOriginPath;
    private String mHandledPath;
    private String mCroppedPath;
    private String mUrl;
    private String dir;

    /**
     * EXIF is read from originPath at once, so a missing file leaves the coordinates at their -1
     * defaults. The directory is the storage root's absolute path with collectionId appended
     * directly, then a trailing slash.
     */
    public ImageInfoBean(String originPath, String collectionId) {
        mOriginPath = originPath;
        mExifInfo = new ExifInfo(originPath);
        dir = StorageDirs.getStorageDir("").getAbsolutePath() +
                collectionId + "/";
    }

    public ImageInfoBean(CapaPhotoDraft draft, String collectionId) {
        // Delegating first means mExifInfo is already parsed from the draft's path before the
        // location check below runs.
        this(draft.getPath(), collectionId);
        setCroppedPath(draft.getCroppedPath());
        mFilerIndex = draft.getFilterIndex();
        filterPath = draft.getFilterPath();
        filterStrength = draft.getFilterStrength();
        filterName = draft.getFilterName();
        marginMode = draft.getMarginMode();
        beautifyLevel = draft.getBeautyLevel();
        // Only the float coordinates take the saved last location. The raw GPS strings are left
        // alone, so writeToFile still writes only tags that were read from the file.
        if (!mExifInfo.hasLocation()) {
            mExifInfo.latitude = ImageGuidePrefs.getLastTimeLocationLatitude();
            mExifInfo.longitude = ImageGuidePrefs.getLastTimeLocationLongitude();
        }
    }

    /**
     * Uses the given ExifInfo instead of reading the file, so this constructor does no EXIF disk
     * access.
     */
    public ImageInfoBean(String path, String collectionId, ExifInfo exifInfo) {
        mOriginPath = path;
        mExifInfo = exifInfo;
        dir = StorageDirs.getStorageDir("").getAbsolutePath() +
                collectionId + "/";
    }

    public String getCroppedPath() {
        return mCroppedPath;
    }

    public void setCroppedPath(String croppedPath) {
        mCroppedPath = croppedPath;
    }

    public String getDir() {
        return dir;
    }

    /**
     * Precedence is handled, then cropped, then original, and empty strings count as absent. For
     * example, an empty handled path and a cropped path of "/a/c.jpg" give "/a/c.jpg".
     */
    public String getHandledPath() {
        return !TextUtils.isEmpty(mHandledPath) ? mHandledPath : (!TextUtils.isEmpty(mCroppedPath) ? mCroppedPath : mOriginPath);
    }

    public String getImageUrl() {
        return !TextUtils.isEmpty(mUrl) ? mUrl : (!TextUtils.isEmpty(mHandledPath) ? "file://" + mHandledPath :
                (!TextUtils.isEmpty(mCroppedPath) ? "file://" + mCroppedPath : "file://" + mOriginPath));
    }

    public void setImageUrl(String uri) {
        mUrl = uri;
    }

    public String getOriginPath() {
        return mOriginPath;
    }

    public void save() {
        // GPS tags are written back only when the handled path equals the original, so a handled
        // image stored at another path is left unchanged.
        if (TextUtils.equals(mOriginPath, mHandledPath)) {
            mExifInfo.writeToFile(mHandledPath);
        }
    }

    @Override
    public String toString() {
        return "ImageInfoBean{" +
                "mTagSetBeans=" + mTagSetBeans +
                ", mExifInfo=" + mExifInfo +
                ", mFilerIndex=" + mFilerIndex +
                ", mOriginPath='" + mOriginPath + '\'' +
                ", handlePath='" + mHandledPath + '\'' +
                ", mGPUImageFilterGroup=" + mGPUImageFilterGroup +
                '}';
    }

    /**
     * Keeps both the raw EXIF GPS strings and signed decimal degrees derived from them. A
     * coordinate of -1 means it was never set.
     */
    public static class ExifInfo {
        private float latitude = -1;
        private float longitude = -1;
        private boolean parsed = false;

        /**
         * Returns early with the -1 defaults and parsed false when the file is missing or any of
         * the four GPS tags is absent. An IOException is logged, and the object keeps whatever was
         * read before it.
         */
        public ExifInfo(String path) {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                gpsLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                gpsLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                gpsLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                gpsLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                if (gpsLatitude == null || gpsLatitudeRef == null
                        || gpsLongitude == null || gpsLongitudeRef == null) {
                    return;
                }
                // Set as soon as all four tags are present, before the coordinates are parsed.
                parsed = true;
                // Any reference other than "N" makes the latitude negative, and any reference
                // other than "E" does the same for the longitude.
                if (gpsLatitudeRef.equals("N")) {
                    latitude = parseCoordinate(gpsLatitude);
                } else {
                    latitude = 0 - parseCoordinate(gpsLatitude);
                }
                if (gpsLongitudeRef.equals("E")) {
                    longitude = parseCoordinate(gpsLongitude);
                } else {
                    longitude = 0 - parseCoordinate(gpsLongitude);
                }
            } catch (IOException e) {
                CapaLog.logThrowable(e);
            }
        }

        /**
         * Coordinates narrow to float, parsed stays false and the raw strings stay null, so
         * writeToFile does nothing for this instance.
         */
        public ExifInfo(double lat, double lng) {
            try {
                latitude = (float) lat;
                longitude = (float) lng;
            } catch (Exception e) {
                CapaLog.logThrowable(e);
            }
        }

        /**
         * Turns the EXIF rational triplet into decimal degrees. For example, "40/1,26/1,4620/100"
         * gives 40 + 26/60 + 46.2/3600, about 40.4462. Missing minute or second parts count as
         * zero. A part without "/" or holding a non-number throws an unchecked exception, which
         * the constructor's IOException handler does not catch.
         */
        private Float parseCoordinate(String in) {
            String[] parts = in.split(",", 3);
            if (parts.length == 0) {
                return null;
            }
            String[] first = parts[0].split("/", 2);
            Double num = Double.valueOf(first[0]);
            Double den = Double.valueOf(first[1]);
            Double degrees = (num / den);
            Double seconds = 0.0d;
            if (parts.length > 1) {
                String[] second = parts[1].split("/", 2);
                num = Double.valueOf(second[0]);
                den = Double.valueOf(second[1]);
                degrees += (num / den) / 60;
            }
            if (parts.length > 2) {
                String[] third = parts[2].split("/", 2);
                num = Double.valueOf(third[0]);
                den = Double.valueOf(third[1]);
                seconds = (num / den) / 3600.0;
            }
            return (float) (degrees + seconds);
        }

        public Float getLatitude() {
            return latitude;
        }

        public Float getLongitude() {
            return longitude;
        }

        /**
         * Returns false when either coordinate is 0 or still at the -1 default.
         */
        public boolean hasLocation() {
            return latitude != 0 && longitude != 0 && latitude != -1 && longitude != -1;
        }

        public boolean isParsed() {
            return parsed;
        }

        /**
         * Writes back only the raw strings read by the path constructor, not the float fields,
         * then saves the file. It is skipped when either raw coordinate is null, and IO failures
         * are only logged.
         */
        public void writeToFile(String path) {
            if (gpsLatitude == null || gpsLongitude == null) {
                return;
            }
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, gpsLatitude);
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, gpsLongitude);
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, gpsLatitudeRef);
                exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, gpsLongitudeRef);
                exifInterface.saveAttributes();
            } catch (IOException e) {
                CapaLog.logThrowable(e);
            }
        }

        /**
         * Raw EXIF attribute values as read; being public, callers can also set them before
         * writeToFile.
         */
        public String gpsLatitude;
        public String gpsLongitude;
        public String gpsLatitudeRef;
        public String gpsLongitudeRef;

        @Override
        public String toString() {
            return latitude + ", " + longitude;
        }
    }
}
