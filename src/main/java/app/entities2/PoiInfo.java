/*
 * Holds a POI's id and name. Gson maps them from the poi_id and poi_name keys, and they are
 * parcelled as two strings in that order.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//poi关联到什么东西--》用于显示在"POI"哪里
public class PoiInfo implements Parcelable {
    @SerializedName("poi_id")
    public String poiId;

    @SerializedName("poi_name")
    public String poiName;

    /**
     * The read order must match writeToParcel: the id first, then the name.
     */
    public PoiInfo(Parcel parcel) {
        poiId = parcel.readString();
        poiName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(poiId);
        parcel.writeString(poiName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        public PoiInfo createFromParcel(Parcel parcel) {
            return new PoiInfo(parcel);
        }

        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
