/*
 * Holds a watermark sticker's state as a Parcelable: getters and setters over its fields, and a
 * parcel form in which the Parcel constructor reads back exactly what writeToParcel wrote. That is
 * type, value, start, duration, view id, matrix values and file path, in that order. CREATOR
 * builds models, or empty arrays of them, through that constructor.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A watermark sticker as the page keeps it: its type and value, when it shows and for how long,
 * its view, its matrix values and the file its snapshot is saved to.
 */
public class StickerShapeModel implements Parcelable {

    private int type;
    private String value = "";
    private long startTime;
    private long duration;
    /**
     * This is -1 until setViewId is called, and the parcel carries the value as it stands.
     */
    private int viewId = -1;
    /**
     * Starts as nine zeros. The getter hands out this same array, so a caller's writes to it
     * change the model. The setter accepts an array of any length.
     */
    private float[] matrixValues = new float[9];
    private String filePath = "";

    public StickerShapeModel() {
    }

    protected StickerShapeModel(Parcel in) {
        type = in.readInt();
        value = in.readString();
        startTime = in.readLong();
        duration = in.readLong();
        viewId = in.readInt();
        // createFloatArray allocates an array of the written length. A null array written by
        // writeToParcel reads back as null rather than as nine zeros.
        matrixValues = in.createFloatArray();
        filePath = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public float[] getMatrixValues() {
        return matrixValues;
    }

    public void setMatrixValues(float[] matrixValues) {
        this.matrixValues = matrixValues;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The write order must match the Parcel constructor's reads. Strings and the array may be
     * null; the parcel keeps that null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(value);
        dest.writeLong(startTime);
        dest.writeLong(duration);
        dest.writeInt(viewId);
        dest.writeFloatArray(matrixValues);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerShapeModel> CREATOR = new Creator<StickerShapeModel>() {
        @Override
        public StickerShapeModel createFromParcel(Parcel in) {
            return new StickerShapeModel(in);
        }

        @Override
        public StickerShapeModel[] newArray(int size) {
            // The slots start null; Parcel fills them through createFromParcel.
            return new StickerShapeModel[size];
        }
    };
}
