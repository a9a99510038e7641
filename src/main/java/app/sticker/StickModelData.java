/*
 * Holds one entry of a sticker group as a Parcelable: getters and setters over its fields, plus a
 * parcel form that the Parcel constructor and writeToParcel keep in step. Both handle the same
 * eleven fields in the same order, six strings, one int and four floats. CREATOR rebuilds an
 * entry, or makes an empty array of them, through that constructor, so any parcel that holds
 * entries depends on this order.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a floating sticker's group: what it points at (id, link, image), the name and
 * subtitle it shows, its number and exchange, and its bounds on the page.
 */
public class StickModelData implements Parcelable {

    /**
     * Only id starts as an empty string; the other strings start null. A null written to the
     * parcel reads back as null, so a round trip keeps nulls as they are.
     */
    private String id = "";
    private String name;
    private String subtitle;
    private String link;
    private String image;
    private String exchange;
    private int number;
    /**
     * The four bounds are parceled left, top, right, bottom. Nothing here checks that left is at
     * most right or top at most bottom.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;

    public StickModelData() {
    }

    /**
     * Reads must match writeToParcel's writes one for one, because a parcel holds no field names.
     * If top and left were swapped on one side only, an entry with left 10 and top 20 would come
     * back with left 20 and top 10.
     */
    protected StickModelData(Parcel in) {
        id = in.readString();
        name = in.readString();
        subtitle = in.readString();
        link = in.readString();
        image = in.readString();
        exchange = in.readString();
        number = in.readInt();
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * Writes id, name, subtitle, link, image, exchange, number, left, top, right, bottom. Any new
     * field must go into the Parcel constructor at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeString(exchange);
        dest.writeInt(number);
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<StickModelData> CREATOR = new Creator<StickModelData>() {
        @Override
        public StickModelData createFromParcel(Parcel in) {
            return new StickModelData(in);
        }

        @Override
        public StickModelData[] newArray(int size) {
            // The slots start null; Parcel fills them through createFromParcel.
            return new StickModelData[size];
        }
    };
}
