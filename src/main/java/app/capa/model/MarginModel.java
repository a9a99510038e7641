/*
 * Parcelable holder for a single margin mode integer, which Gson maps to the JSON key type.
 * writeToParcel and the Parcel constructor must keep the same field order, which here is one int.
 */
package app.capa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MarginModel implements Parcelable {

    @SerializedName("type")
    public int marginMode;

    public static final Creator<MarginModel> CREATOR = new Creator<MarginModel>() {

        @Override
        public MarginModel createFromParcel(Parcel parcel) {
            return new MarginModel(parcel);
        }

        @Override
        public MarginModel[] newArray(int i) {
            return new MarginModel[i];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.marginMode);
    }

    public MarginModel() {
    }

    public MarginModel(Parcel parcel) {
        this.marginMode = parcel.readInt();
    }
}
