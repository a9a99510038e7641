/*
 * Holds one page entry that is both a Room row in the page_item table, keyed by pageId, and a
 * Parcelable that Android components can pass to each other. Fields marked @Ignore (score,
 * location, verification, topic and the nested objects) are not table columns; they are set from
 * JSON, under the SerializedName keys where given, and carried through parcels. The parcel
 * constructor reads values in exactly the order writeToParcel writes them, so the two must always
 * be changed together.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import app.entities2.TopicBean;

@Entity(tableName = "page_item")
public class PageItem implements Parcelable {
    public static final long serialVersionUID = -1;
    public String type;
    /**
     * Primary key, defaulting to an empty string so an instance built by the no-arg constructor
     * already has a non-null key before setPageId runs.
     */
    @NonNull
    @PrimaryKey
    public String pageId = "";
    public String link;
    public String image;
    public String name;
    public String subtitle;
    /**
     * Not stored in the table; filled from the JSON key current_score and kept only in memory and
     * in parcels.
     */
    @Ignore
    @com.google.gson.annotations.SerializedName("current_score")
    public int currentScore;
    @Ignore
    @com.google.gson.annotations.SerializedName("can_score")
    public boolean canScore;
    public boolean followed;
    /**
     * Boxed so a missing time can be null; the parcel code and the DAO both keep null distinct
     * from zero.
     */
    public Long time;
    @Ignore
    public ImageTag popzi = null;
    public int number;
    public String exchange;

    @Ignore
    public  ShareOrder share_order = null;
    @Ignore
    public double latitude = 0;
    @Ignore
    public double longitude = 0;
    @Ignore
    @SerializedName("poi_type")
    public int poiType = 0;
    @Ignore
    @SerializedName("red_official_verified")
    public boolean hasOfficialVerify = false;
    @Ignore
    @SerializedName("red_official_verify_type")
    public int officialVerifyType = 0;

    @Ignore
    @SerializedName("topic")
    public TopicBean topicBean;

    public PageItem(String type, String pageId, String link, String image, String name, String subtitle,
                    int currentScore, boolean canScore, boolean followed, Long time, int number, String exchange) {
        this.type = type;
        this.pageId = pageId;
        this.link = link;
        this.image = image;
        this.name = name;
        this.subtitle = subtitle;
        this.currentScore = currentScore;
        this.canScore = canScore;
        this.followed = followed;
        this.time = time;
        this.number = number;
        this.exchange = exchange;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getCanScore(){
        return this.canScore;
    }

    public String getExchange() {
        return exchange;
    }

    public boolean isFollowed() {
        return followed;
    }

    public String getPageId() {
        return pageId;
    }

    /** The tag pages read the page's id, title and type under these names. */
    public String getId() {
        return pageId;
    }

    public String getTitle() {
        return name;
    }

    public String getPageType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setCanScore(boolean canScore){
        this.canScore = canScore;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    /**
     * Android uses this to rebuild instances on the receiving side; each call delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PageItem> CREATOR = new Parcelable.Creator<PageItem>() {
        @Override
        public PageItem createFromParcel(Parcel source) {
            return new PageItem(source);
        }

        @Override
        public PageItem[] newArray(int size) {
            return new PageItem[size];
        }
    };

    @Override
    public String toString() {
        return "PageItem{" +
                "type='" + type + '\'' +
                ", id='" + pageId + '\'' +
                ", link='" + link + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", lottieIcon='" + currentScore + '\'' +
                ", canScore='" + canScore + '\'' +
                ", followed=" + followed +
                ", time=" + time +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as a single byte, 1 or 0. The nullable time is written as a presence byte
     * and then the long only when present: null writes just 0, while 1000 writes 1 and then 1000.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.pageId);
        dest.writeString(this.link);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeInt(this.currentScore);
        dest.writeByte((byte) (this.canScore ? 1 : 0));
        dest.writeByte((byte) (this.followed ? 1 : 0));
        if (this.time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.time);
        }
        // The nested objects are written with writeParcelable, which also records their class and
        // accepts null.
        dest.writeParcelable(this.popzi, flags);
        dest.writeInt(this.number);
        dest.writeString(this.exchange);
        dest.writeParcelable(this.share_order, flags);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.poiType);
        dest.writeByte(this.hasOfficialVerify ? (byte)1 : 0);
        dest.writeInt(this.officialVerifyType);
        dest.writeParcelable(this.topicBean, flags);
    }

    /**
     * Used by the DAO's cursor mapping, which then fills each column through the setters.
     */
    public PageItem() {
    }

    /**
     * Must read fields in the same order and with the same types as writeToParcel, or every later
     * value is read from the wrong offset.
     */
    public PageItem(Parcel in) {
        this.type = in.readString();
        this.pageId = in.readString();
        this.link = in.readString();
        this.image = in.readString();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.currentScore = in.readInt();
        this.canScore = in.readByte() != 0;
        this.followed = in.readByte() != 0;
        // A presence byte of 0 means writeToParcel found time null and wrote no long after it.
        if (in.readByte() == 0) {
            this.time = null;
        } else {
            this.time = in.readLong();
        }
        // Each nested read passes that type's class loader so the stored class can be found and
        // instantiated.
        this.popzi = in.readParcelable(ImageTag.class.getClassLoader());
        this.number = in.readInt();
        this.exchange = in.readString();
        this.share_order = in.readParcelable(ShareOrder.class.getClassLoader());
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.poiType = in.readInt();
        this.hasOfficialVerify = in.readByte() != 0;
        this.officialVerifyType = in.readInt();
        this.topicBean = in.readParcelable(TopicBean.class.getClassLoader());
    }
}
