/*
 * Holds one photo or video row read from MediaStore: its path, MIME type, size, rotation, duration
 * and date. It travels between pages as a Parcelable. fromCursor reads by column name, so any
 * subset of columns works. isVideo and isPhoto go by the MIME prefix, and the selectable and
 * too-long checks build on them. The crop chosen on the template crop page lives only in memory;
 * it is neither written to nor read from the parcel, so duplicate carries it across by hand.
 */
package capa.album.model;

import android.database.Cursor;
import app.modules.media.videokit.clip.crop.model.CropParams;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import capa.media.rules.VideoDurationRules;

/**
 * One photo or video of the device's albums (a MediaStore row), as the album pages show and pick
 * it.
 */
public class AlbumItem2 implements Parcelable {
    private long id;
    /**
     * Strings start empty rather than null, so the prefix and emptiness checks below need no null
     * test; fromCursor turns null cells into empty strings too.
     */
    private String path = "";
    private String url = "";
    private String mimeType = "";
    private int width;
    private int height;
    private int rotation;
    /** ms, for a video. */
    private long duration;
    private long dateAdded;
    private String coverPath = "";
    /**
     * Transient and left out of writeToParcel, so a parcelled copy comes back with null here.
     */
    private transient CropParams cropParams;

    public AlbumItem2() {
    }

    /** Reads the row the cursor is on; columns the query left out keep their defaults. */
    public static AlbumItem2 fromCursor(Cursor cursor) {
        AlbumItem2 item = new AlbumItem2();
        item.id = readLong(cursor, MediaStore.MediaColumns._ID);
        // url and coverPath are not read from the cursor, so a cursor-built item keeps them empty
        // until they are set.
        item.path = readString(cursor, MediaStore.MediaColumns.DATA);
        item.mimeType = readString(cursor, MediaStore.MediaColumns.MIME_TYPE);
        // Width, height and orientation are read as long and narrowed to int.
        item.width = (int) readLong(cursor, MediaStore.MediaColumns.WIDTH);
        item.height = (int) readLong(cursor, MediaStore.MediaColumns.HEIGHT);
        item.rotation = (int) readLong(cursor, MediaStore.MediaColumns.ORIENTATION);
        item.duration = readLong(cursor, MediaStore.MediaColumns.DURATION);
        item.dateAdded = readLong(cursor, MediaStore.MediaColumns.DATE_ADDED);
        return item;
    }

    private static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex returns -1 for a column the cursor lacks. A missing column and a null
        // cell both end up as an empty string.
        String value = index >= 0 ? cursor.getString(index) : null;
        return value == null ? "" : value;
    }

    private static long readLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column reads as 0.
        return index >= 0 ? cursor.getLong(index) : 0L;
    }

    public boolean isVideo() {
        // Matches on the MIME prefix: "video/mp4" is a video and "image/jpeg" a photo. An empty
        // type is neither, so isSelectable is false for it.
        return mimeType.startsWith("video");
    }

    public boolean isPhoto() {
        return mimeType.startsWith("image");
    }

    /** A photo or a video on disk can be picked. */
    public boolean isSelectable() {
        // Example: a JPEG row whose path is empty is a photo but cannot be picked.
        return (isVideo() || isPhoto()) && !path.isEmpty();
    }

    /** Longer than the editor takes (the server config's max video duration). */
    public boolean isTooLong() {
        // Only videos are checked, and duration is in ms. A photo is never too long, whatever its
        // duration holds.
        return isVideo() && duration > VideoDurationRules.INSTANCE.getMaxDurationMs();
    }

    public long getDurationMs() { return duration; }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getDateAdded() { return dateAdded; }
    public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }

    /** The frame and time range the template crop page chose for this item; null when not cropped. */
    public CropParams cropParams() { return cropParams; }

    /** A copy of this item (its crop too), for the template slots the picks are repeated into. */
    public AlbumItem2 duplicate() {
        // The copy goes through a parcel, so it always covers exactly the fields that
        // writeToParcel writes.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        // Rewinds to the start so the constructor reads what was just written.
        parcel.setDataPosition(0);
        AlbumItem2 copy = new AlbumItem2(parcel);
        // Returns the parcel to the pool once it has been read.
        parcel.recycle();
        // cropParams is skipped by the parcel, so it is set here. The copy holds the same
        // CropParams object, not a new one.
        copy.cropParams = cropParams;
        return copy;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; a new field
        // goes in at the same place in both.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeLong(duration);
        dest.writeLong(dateAdded);
        dest.writeString(coverPath);
    }

    protected AlbumItem2(Parcel in) {
        // Reads in the same order writeToParcel wrote. A mismatch would shift every later field.
        id = in.readLong();
        path = in.readString();
        url = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
        duration = in.readLong();
        dateAdded = in.readLong();
        coverPath = in.readString();
    }

    /**
     * Android calls this to rebuild items from a parcel, such as the items in SelectItem's list
     * when it passes between pages.
     */
    public static final Creator<AlbumItem2> CREATOR = new Creator<AlbumItem2>() {
        @Override
        public AlbumItem2 createFromParcel(Parcel in) {
            return new AlbumItem2(in);
        }

        @Override
        public AlbumItem2[] newArray(int size) {
            return new AlbumItem2[size];
        }
    };
}
