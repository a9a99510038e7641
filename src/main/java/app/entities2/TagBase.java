/*
 * Holds the fields shared by tags placed on a note image, with a getter and a setter for each, and
 * carries them through a Parcel. writeToParcel writes four strings and then the angle as a float,
 * in the order the Parcel constructor reads them. CREATOR builds each instance through that
 * constructor. A null string is written and read back as null, because nothing replaces it with a
 * default.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every tag on a note image carries: its type (brand, good, location ...), display name,
 * object id, link and angle.
 */
public class TagBase extends BaseType implements Parcelable {
    private String type;
    private String name;
    private String oid;
    private String link;
    /**
     * Stored and parceled exactly as given, because setAngle checks no range.
     */
    private float angle;

    public static final Creator<TagBase> CREATOR = new Creator<TagBase>() {
        @Override
        public TagBase createFromParcel(Parcel source) {
            return new TagBase(source);
        }

        @Override
        public TagBase[] newArray(int size) {
            return new TagBase[size];
        }
    };

    /**
     * Every string stays null and the angle stays 0 until the setters fill them.
     */
    public TagBase() {
    }

    /**
     * Reads in the same order writeToParcel writes: the type, name, oid and link strings, then the
     * angle float. A mismatch would put the strings into the wrong fields.
     */
    public TagBase(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.oid = in.readString();
        this.link = in.readString();
        this.angle = in.readFloat();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.oid);
        dest.writeString(this.link);
        dest.writeFloat(this.angle);
    }
}
