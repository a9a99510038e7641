/*
 * Point-of-interest entry holding an id, a name and a distance text. Gson fills it from poi_id and
 * poi_name, and it moves between components as a Parcelable.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PoiItem implements Parcelable {
  @SerializedName("poi_id") public String poiId;
  @SerializedName("poi_name") public String poiName;
  public String distance = "";

  public PoiItem() {
  }

  public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
    @Override public PoiItem createFromParcel(Parcel in) {
      return new PoiItem(in);
    }

    @Override public PoiItem[] newArray(int size) {
      return new PoiItem[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes distance, name and then id, the same order the Parcel constructor reads; keep both in
   * step when adding fields.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.distance);
    dest.writeString(this.poiName);
    dest.writeString(this.poiId);
  }

  public PoiItem(Parcel in) {
    this.distance = in.readString();
    this.poiName = in.readString();
    this.poiId = in.readString();
  }
}
