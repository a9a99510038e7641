/*
 * Models hashtag data: a group holds hot and recent_buy lists of HashTag, and each HashTag carries
 * a type code plus a Chinese display label. getChineseType derives the label from the type and
 * caches it in cType; setHashTagInfo goes the other way, from label to type code. Tags become text
 * in two forms: the bracketed #name[label]# of getRichStr, and the name-separator-label string of
 * formate, which parseHashTag splits back apart. equals compares name and label, with extra
 * handling for record tags whose names may carry a count. Both classes travel as Parcelables with
 * paired write and read orders.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HashTagGroup implements Parcelable {
    /**
     * Separator that formate places between name and label and that parseHashTag searches for. Its
     * length of 12 characters is written as a literal offset in parseHashTag, so changing this
     * string means changing that offset too.
     */
    private static final String DIVER = "--1j5f2a7d--";
    public static final Creator<HashTagGroup> CREATOR = new Creator<HashTagGroup>() {
        @Override public HashTagGroup createFromParcel(Parcel in) {
            return new HashTagGroup(in);
        }

        @Override public HashTagGroup[] newArray(int size) {
            return new HashTagGroup[size];
        }
    };
    public List<HashTag> hot;
    @SerializedName("recent_buy") public List<HashTag> recentBuy;

    /**
     * Reads hot and then recentBuy, the same order writeToParcel writes them.
     */
    public HashTagGroup(Parcel in) {
        hot = in.createTypedArrayList(HashTag.CREATOR);
        recentBuy = in.createTypedArrayList(HashTag.CREATOR);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hot);
        dest.writeTypedList(recentBuy);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * A single tag. The TYPE_ constants are the type codes that getChineseType, setHashTagInfo and
     * isHash compare against.
     */
    public static class HashTag implements Parcelable {
        public static final String TYPE_LOOK = "look";
        public static final String TYPE_BRAND = "brand";
        public static final String TYPE_TOPIC = "topic";
        public static final String TYPE_AREA = "area";
        public static final String TYPE_LOCATION = "location";
        public static final String TYPE_TOPIC_PAGE = "topic_page";
        public static final String TYPE_COUNTRY = "country";
        public static final String TYPE_BOOK = "book_page";
        public static final String TYPE_LOCATION_PAGE = "location_page";
        public static final String TYPE_BRAND_PAGE = "brand_page";
        public static final String TYPE_AT = "at";
        public static final String TYPE_USER = "user";
        public static final String TYPE_VENDOR = "vendor";
        public static final String TYPE_CUSTOM = "custom";
        public static final String TYPE_MOMENT = "moment";
        public static final String TYPE_RECORD = "record";        //打卡

        public static final String TYPE_MOVIE = "movie_page";        //影视
        public static final String TYPE_GOODS = "goods";

        public static final Creator<HashTag> CREATOR = new Creator<HashTag>() {
            @Override public HashTag createFromParcel(Parcel in) {
                return new HashTag(in);
            }

            @Override public HashTag[] newArray(int size) {
                return new HashTag[size];
            }
        };
        @Expose public String id;
        @Expose public String name;
        @Expose @SerializedName(value = "total_follows") public int totalFollows;
        @Expose @SerializedName(value = "discovery_total") public int discoveryTotal;
        @Expose public String link;
        @Expose public String image;
        @Expose public String type;
        /**
         * Cached Chinese label. getChineseType returns it unchanged when it is non-empty, and
         * setHashTagInfo and parseHashTag set it directly.
         */
        public String cType;
        @Expose @SerializedName(value = "is_new") public boolean isNew;
        @Expose @SerializedName(value = "detail_address") public String detailAddress;
        @Expose public String subtitle;
        @SerializedName(value = "record_count") public int recordCount = 0;
        @SerializedName(value = "record_emoji") public String recordEmoji;
        @SerializedName(value = "record_unit") public String recordUnit = null;
        @Expose public String lottieIcon;
        public OrderItem share_order = null;

        public HashTag() {
        }

        /**
         * A tag with a null or empty name counts as empty, whatever its type.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(name);
        }

        /**
         * Builds display text in the form #name[label]#. Record tags also get the 丨 divider, the
         * count and the unit appended to the name, so name Run, count 3 and unit km give
         * #Run丨3km[打卡]#, while a topic named Cats gives #Cats[话题]#.
         */
        public String getRichStr() {
            String text = name;

            if (TextUtils.equals(type, TYPE_RECORD)) {
                text = text + CHAR_GUN + formatRecordCount(recordCount) + recordUnit;
            }

            return String.format("#%s[%s]#", text, getChineseType());
        }

        /**
         * Joins name, DIVER and label into one string that parseHashTag can split; a topic named
         * Cats becomes Cats, then the separator, then 话题.
         */
        public String formate() {
            return String.format("%s%s%s", name, DIVER, getChineseType());
        }

        /**
         * Fills name and cType from a formate string and leaves type unchanged; null or empty text
         * leaves the tag untouched. The text must contain DIVER, because the name is everything
         * before its first occurrence and the label is everything after its 12 characters.
         */
        public static void parseHashTag(HashTag hashTag, String text) {
            if (TextUtils.isEmpty(text)) return;

            int index = text.indexOf(DIVER);
            hashTag.name = text.substring(0, index);
            hashTag.cType = text.substring(index + 12, text.length());
        }

        /**
         * Returns the cached label, or derives one from type and stores it in cType; paired codes
         * such as brand and brand_page share one label. An unknown or null type stores an empty
         * string, so the lookup runs again on the next call.
         */
        public String getChineseType() {
            if (!TextUtils.isEmpty(cType)) return cType;

            String label = "";
            if (TextUtils.equals(type, TYPE_BRAND) || TextUtils.equals(type, TYPE_BRAND_PAGE)) {
                label = "品牌";
            } else if (TextUtils.equals(type, TYPE_LOOK) || TextUtils.equals(type, TYPE_GOODS)) {
                label = "商品";
            } else if (TextUtils.equals(type, TYPE_TOPIC) || TextUtils.equals(type, TYPE_TOPIC_PAGE)) {
                label = "话题";
            } else if (TextUtils.equals(type, TYPE_AREA) || TextUtils.equals(type, TYPE_COUNTRY)) {
                label = "地区";
            } else if (TextUtils.equals(type, TYPE_LOCATION) || TextUtils.equals(type, TYPE_LOCATION_PAGE)) {
                label = "地点";
            } else if (TextUtils.equals(type, TYPE_USER)) {
                label = "用户";
            } else if (TextUtils.equals(type, TYPE_VENDOR)) {
                label = "店铺";
            } else if (TextUtils.equals(type, TYPE_CUSTOM)) {
                label = "自定义";
            } else if (TextUtils.equals(type, TYPE_MOVIE)) {
                label = "影视";
            } else if (TextUtils.equals(type, TYPE_AT)) {
                label = "at";
            } else if (TextUtils.equals(type, TYPE_RECORD)) {
                label = "打卡";
            } else if (TextUtils.equals(type, TYPE_BOOK)) {
                label = "书籍";
            } else if (TextUtils.equals(type, TYPE_MOMENT)) {
                label = "时刻";
            }

            cType = label;
            return cType;
        }

        /**
         * Sets name and label, clears id and link, then maps the label back to a type code, for
         * example 话题 to topic or 打卡 to record. The label at maps to at, and a label with no match
         * leaves type as an empty string.
         */
        public void setHashTagInfo(String name, String type) {
            String tagType = "";
            this.id = "";
            this.link = "";
            this.name = name;
            this.cType = type;
            if (TextUtils.equals(type, "品牌")) {
                tagType = TYPE_BRAND;
            } else if (TextUtils.equals(type, "品牌")) {
                tagType = TYPE_BRAND_PAGE;
            } else if (TextUtils.equals(type, "商品")) {
                tagType = TYPE_LOOK;
            } else if (TextUtils.equals(type, "话题")) {
                tagType = TYPE_TOPIC;
            } else if (TextUtils.equals(type, "话题")) {
                tagType = TYPE_TOPIC_PAGE;
            } else if (TextUtils.equals(type, "地区")) {
                tagType = TYPE_AREA;
            } else if (TextUtils.equals(type, "国家")) {
                tagType = TYPE_COUNTRY;
            } else if (TextUtils.equals(type, "地点")) {
                tagType = TYPE_LOCATION;
            } else if (TextUtils.equals(type, "地点")) {
                tagType = TYPE_LOCATION_PAGE;
            } else if (TextUtils.equals(type, "用户")) {
                tagType = TYPE_USER;
            } else if (TextUtils.equals(type, "店铺")) {
                tagType = TYPE_VENDOR;
            } else if (TextUtils.equals(type, "自定义")) {
                tagType = TYPE_CUSTOM;
            } else if (TextUtils.equals(type, "影视")) {
                tagType = TYPE_MOVIE;
            } else if (TextUtils.equals(type, TYPE_AT)) {
                tagType = TYPE_AT;
            } else if (TextUtils.equals(type, "打卡")) {
                tagType = TYPE_RECORD;
            } else if (TextUtils.equals(type, "书籍")) {
                tagType = TYPE_BOOK;
            } else if (TextUtils.equals(type, "时刻")) {
                tagType = TYPE_MOMENT;
            }
            this.type = tagType;
        }

        /**
         * Two tags are equal when their names and Chinese labels match. Calling equals can fill
         * cType on both tags, as a side effect of getChineseType.
         */
        @Override public boolean equals(Object obj) {
            if (!(obj instanceof HashTag)) return false;
            HashTag oth = (HashTag) obj;

            // When both tags are of record type, names are first brought to rich form, so a name
            // that already holds the count, such as Run｜3km, equals a bare Run whose count is 3
            // and unit is km.
            if (TextUtils.equals(oth.type, TYPE_RECORD)
                && TextUtils.equals(type, TYPE_RECORD)) {
                String otherName = getRichName(oth.name, oth);
                String ownName = getRichName(name, this);

                return TextUtils.equals(ownName, otherName) && TextUtils.equals(getChineseType(),
                    oth.getChineseType());
            } else {
                return TextUtils.equals(name, oth.name)
                    && TextUtils.equals(getChineseType(), oth.getChineseType());
            }
        }

        /**
         * Normalizes a record name to the form name丨count plus unit. A name that already contains
         * 丨 is kept as is, a full-width ｜ is swapped for 丨, and otherwise the tag's count and unit
         * are appended.
         */
        private String getRichName(String name, HashTag tag) {
            if (name.contains(CHAR_GUN)) {
                return name;
            } else if (name.contains(CHAR_SHU)) {//汉字竖
                return name.replace(CHAR_SHU, CHAR_GUN);
            } else {
                return name + CHAR_GUN + formatRecordCount(tag.recordCount) + tag.recordUnit;
            }
        }

        /**
         * Converts the count to plain decimal text with no grouping or padding, so 1200 stays
         * 1200.
         */
        private String formatRecordCount(int size) {
            return size + "";
        }

        /**
         * Checks cType, not type, so it is true when the cached label is at; getChineseType stores
         * that label for the at type, and setHashTagInfo sets it when given at.
         */
        public boolean isAt() {
            return TextUtils.equals(cType, TYPE_AT);
        }

        /**
         * Two dividers that look alike: CHAR_SHU is the full-width vertical line, and CHAR_GUN is
         * the character 丨 used in rich names.
         */
        private static final String CHAR_SHU = "｜";
        private static final String CHAR_GUN = "丨";

        /**
         * True only for the thirteen listed type codes. look, goods, plain location, at and record
         * return false, as does a null type.
         */
        public boolean isHash() {
            return TextUtils.equals(type, TYPE_BRAND) || TextUtils.equals(type, TYPE_TOPIC)
                || TextUtils.equals(type, TYPE_AREA) || TextUtils.equals(type, TYPE_TOPIC_PAGE)
                || TextUtils.equals(type, TYPE_LOCATION_PAGE) || TextUtils.equals(type,
                TYPE_BRAND_PAGE) || TextUtils.equals(type, TYPE_USER) || TextUtils.equals(type,
                TYPE_VENDOR) || TextUtils.equals(type, TYPE_CUSTOM) || TextUtils.equals(type,
                TYPE_MOVIE) || TextUtils.equals(type, TYPE_COUNTRY) || TextUtils.equals(type,
                TYPE_BOOK) || TextUtils.equals(type, TYPE_MOMENT);
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the Parcel constructor below field for field;
         * share_order goes last as a nested Parcelable.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.totalFollows);
            dest.writeInt(this.discoveryTotal);
            dest.writeString(this.link);
            dest.writeString(this.image);
            dest.writeString(this.type);
            dest.writeString(this.cType);
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
            dest.writeString(this.detailAddress);
            dest.writeString(this.subtitle);
            dest.writeString(this.lottieIcon);
            dest.writeInt(this.type4UI);
            dest.writeParcelable(this.share_order, flags);
        }

        /**
         * Reads in the same order writeToParcel writes, using OrderItem's class loader for
         * share_order.
         */
        public HashTag(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.totalFollows = in.readInt();
            this.discoveryTotal = in.readInt();
            this.link = in.readString();
            this.image = in.readString();
            this.type = in.readString();
            this.cType = in.readString();
            this.isNew = in.readByte() != 0;
            this.detailAddress = in.readString();
            this.subtitle = in.readString();
            this.lottieIcon = in.readString();
            this.type4UI = in.readInt();
            this.share_order = in.readParcelable(OrderItem.class.getClassLoader());
        }

        public int type4UI;
    }
}
