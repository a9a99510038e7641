/*
 * Holds one background music track's fields and carries them through an Android Parcel.
 * writeToParcel writes the six fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 * The public no-argument constructor and the setters let callers fill the fields one at a time.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A note's background music (GET media/music/{id}), carried in the note's parcel; Note.soundToMusic
 * makes one from the note's sound (bgm type 2).
 */
public class MusicInfo implements Parcelable {
    public String music_id;
    public String name;
    public int bgmType;
    public String url;
    public String md5sum;
    public int music_duration;

    public MusicInfo() {
    }

    /**
     * Reads strings and ints exactly as writeToParcel writes them. Adding, removing or moving a
     * field on only one side shifts every later read and gives wrong values.
     */
    protected MusicInfo(Parcel in) {
        music_id = in.readString();
        name = in.readString();
        bgmType = in.readInt();
        url = in.readString();
        md5sum = in.readString();
        music_duration = in.readInt();
    }

    public void setMusic_id(String music_id) { this.music_id = music_id; }
    public void setName(String name) { this.name = name; }
    public void setBgmType(int bgmType) { this.bgmType = bgmType; }
    public void setUrl(String url) { this.url = url; }
    public void setMd5sum(String md5sum) { this.md5sum = md5sum; }
    public void setMusic_duration(int music_duration) { this.music_duration = music_duration; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(music_id);
        dest.writeString(name);
        dest.writeInt(bgmType);
        dest.writeString(url);
        dest.writeString(md5sum);
        dest.writeInt(music_duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild a MusicInfo from a parcel.
     */
    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
