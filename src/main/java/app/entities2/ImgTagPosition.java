/*
 * Holds a tag's x and y coordinates and its angle, and supports parcelling. It writes x, y and
 * angle in that order and reads them back in the same order. The setters and constructor that take
 * a dimension store the coordinate divided by that dimension. The plain versions store the value
 * as given.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

public  class ImgTagPosition extends BaseType implements Parcelable {
    private float x;
    private float y;
    public float angle;

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    /**
     * Divides x by height. For example, x=300 with height 600 stores 0.5. A height of 0 or less
     * leaves x unchanged, which also avoids dividing by zero.
     */
    public void setX(float x, int height) {
        if (height > 0)
            this.x = (x / height);
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "ImgTagPositionBean{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    public void setX(float x) {
        this.x = x;
    }

    /**
     * Divides y by width. For example, y=200 with width 800 stores 0.25. A width of 0 or less
     * leaves y unchanged.
     */
    public void setY(float y, int width) {
        if (width > 0)
            this.y = (y / width);
    }

    public ImgTagPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * A non-positive dimension leaves its coordinate at the default 0.
     */
    public ImgTagPosition(float x, int height, float y, int width) {
        if (height > 0)
            this.x = (x / height);
        if (width > 0)
            this.y = (y / width);
    }

    /**
     * Sets only the angle; x and y stay 0.
     */
    public ImgTagPosition(float angle) {
        this.angle = angle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the reads in ImgTagPosition(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.angle);
    }

    public ImgTagPosition() {
    }

    public ImgTagPosition(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.angle = in.readFloat();
    }

    public static final Creator<ImgTagPosition> CREATOR = new Creator<ImgTagPosition>() {
        @Override
        public ImgTagPosition createFromParcel(Parcel source) {
            return new ImgTagPosition(source);
        }

        @Override
        public ImgTagPosition[] newArray(int size) {
            return new ImgTagPosition[size];
        }
    };
}
