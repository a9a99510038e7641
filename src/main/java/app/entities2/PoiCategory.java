/*
 * Holds a POI category id and name. Gson maps them from the poi_category_* keys, and they are
 * parcelled as two strings in id-then-name order.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//分类信息bean
public class PoiCategory implements Parcelable {
    @SerializedName("poi_category_id")
    public String poiCategoryId;

    @SerializedName("poi_category_name")
    public String poiCategoryName;

    /**
     * Reads the id first, then the name, mirroring writeToParcel. Swapping the order would
     * exchange the two values.
     */
    public PoiCategory(Parcel parcel) {
        poiCategoryId = parcel.readString();
        poiCategoryName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(poiCategoryId);
        parcel.writeString(poiCategoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates instances only through the Parcel constructor.
     */
    public static final Creator<PoiCategory> CREATOR = new Creator<PoiCategory>() {
        public PoiCategory createFromParcel(Parcel parcel) {
            return new PoiCategory(parcel);
        }

        public PoiCategory[] newArray(int size) {
            return new PoiCategory[size];
        }
    };
}
