/*
 * Extends TagBase with an on-image position and supports parcelling. TagBase's fields are written
 * first through super, followed by the position. getTags turns a tag list into display strings. It
 * does this by placing tags into six slots ordered as in the types array, then joining related
 * slots. A tag can be built empty, copied from a TagBase, or read from a Parcel.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子标签
 */
public class ImgTag extends TagBase{
    private ImgTagPosition position;
    /**
     * Rebuilds tags through ImgTag(Parcel). That constructor must read fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<ImgTag> CREATOR = new Creator<ImgTag>() {
        @Override
        public ImgTag createFromParcel(Parcel source) {
            return new ImgTag(source);
        }

        @Override
        public ImgTag[] newArray(int size) {
            return new ImgTag[size];
        }
    };

    public static final String ID_HEAD_BRAND = "brand.";
    public static final String ID_HEAD_PLACE = "location.";
    public static final String ID_HEAD_PRICE = "currency.";
    public final static String TYPE_PRICE = "price";
    public final static String TYPE_BRAND = "brand";
    public final static String TYPE_PLACE = "location";
    /**
     * Each type's index here is its slot in getTags: 0 brand, 1 good, 2 destination, 3 location, 4
     * currency, 5 price.
     */
    public final static String types[] = new String[]{"brand", "good", "destination", "location", "currency", TYPE_PRICE};

    public ImgTag() {

    }

    /**
     * Returns an empty list for null or empty input. The first pass copies up to six tags that
     * have a non-empty type other than "center". The second pass puts each copy into the slot
     * matching its type. A later tag of the same type overwrites an earlier one, and tags of
     * unlisted types are dropped.
     */
    public static List<String> getTags(ArrayList<ImgTag> tags) {
        List<String> arrayList = new ArrayList();
        if ((tags == null) || (tags.isEmpty()))
            return arrayList;

        int count = 0;


        TagBase[] arrayOfImgTagBean = new TagBase[6];
        for (int i = 0; i < tags.size(); i++) {
            ImgTag imgTagBean = tags.get(i);
            if ((imgTagBean == null) || (TextUtils.isEmpty(imgTagBean.getType())))
                continue;

            if (imgTagBean.getType().equals("center")) {
                continue;
            }

            // The limit is checked after the filters, so skipped tags do not use up any of the six
            // places.
            if (count >= 6)
                break;

            arrayOfImgTagBean[count] = new TagBase();
            arrayOfImgTagBean[count].setType(imgTagBean.getType());
            arrayOfImgTagBean[count].setName(imgTagBean.getName());
            arrayOfImgTagBean[count].setOid(imgTagBean.getOid());
            arrayOfImgTagBean[count].setLink(imgTagBean.getLink());
            arrayOfImgTagBean[count].setAngle(imgTagBean.getAngle());

            count++;
        }

        // Slots start as "", so the isEmpty checks below treat missing slots and null names the
        // same way. Null names are also reset to "" when a slot is filled.
        String[] names = {"", "", "", "", "", ""};

        TagBase[] res = new TagBase[6];
        for (int j = 0; j < 6; j++) {
            TagBase tag = arrayOfImgTagBean[j];
            if (tag == null)
                continue;

            for (int k = 0; k < types.length; k++)
                if (arrayOfImgTagBean[j].getType().equals(types[k])) {
                    names[k] = arrayOfImgTagBean[j].getName();
                    res[k] = arrayOfImgTagBean[j];
                    if (names[k] == null) {
                        names[k] = "";
                    }

                    break;
                }
        }


        // When no currency name is present, the fixed default currency name is used, so a price
        // string always has a unit.
        if (TextUtils.isEmpty(names[4])) {
            names[4] = "人民币";

            TagBase tmpTagBase = new TagBase();
            tmpTagBase.setName("人民币");
        }

        String goodName;
        // The good's name is added only when a brand name is present; the brand name itself is not
        // output. For example, brand "A" with good "B" adds "B".
        if (!TextUtils.isEmpty(names[0])) {
            goodName = names[1];
            if (!TextUtils.isEmpty(goodName)) {
                arrayList.add(goodName);
            }
        }

        String locationName;
        // This output needs both a destination and a location, joined by a space. For example, "D"
        // and "L" give "D L".
        if (!TextUtils.isEmpty(names[2])) {
            locationName = names[3];
            if (!TextUtils.isEmpty(locationName)) {
                arrayList.add(names[2] + " " + locationName);
            }
        }

        // A price is followed by its currency. For example, price "99" with currency "USD" gives
        // "99 USD". The output holds at most three strings: good, place, then price.
        if (!TextUtils.isEmpty(names[5])) {
            arrayList.add(names[5] + " " + names[4]);
        }

        return arrayList;
    }

    public ImgTagPosition getPosition() {
        return position;
    }

    public void setPosition(ImgTagPosition position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "ImgTagBean{" +
                "name='" + getName() + '\'' +
                ", type='" + getType() + '\'' +
                ", oid='" + getOid() + '\'' +
                ", position=" + position +
                '}';
    }


    /**
     * The position is written after TagBase's fields, matching the read order in ImgTag(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.position, flags);
    }

    /**
     * A null tag gives an empty ImgTag. Angle and position are not copied.
     */
    public ImgTag(TagBase tag) {
        if (tag != null) {
            setName(tag.getName());
            setOid(tag.getOid());
            setType(tag.getType());
            setLink(tag.getLink());
        }
    }

    public ImgTag(Parcel in) {
        super(in);
        // The class loader lets Parcel rebuild the ImgTagPosition.
        this.position = in.readParcelable(ImgTagPosition.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
