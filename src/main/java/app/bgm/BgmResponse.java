/*
 * Carries a result code, a success flag and a list of BgmCategory across a Parcel. Fields are
 * written and read in the order result, success, data. success travels as one byte, 1 or 0, and
 * any nonzero byte reads back as true.
 */
package app.bgm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BgmResponse implements Parcelable {

    public int result;
    public boolean success;
    public List<BgmCategory> data;

    public BgmResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.result);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.data);
    }

    public BgmResponse(Parcel in) {
        this.result = in.readInt();
        this.success = in.readByte() != 0;
        // The list is rebuilt with BgmCategory.CREATOR, which matches the writeTypedList call in
        // writeToParcel.
        this.data = in.createTypedArrayList(BgmCategory.CREATOR);
    }

    public static final Parcelable.Creator<BgmResponse> CREATOR = new Parcelable.Creator<BgmResponse>() {
        @Override
        public BgmResponse createFromParcel(Parcel source) {
            return new BgmResponse(source);
        }

        @Override
        public BgmResponse[] newArray(int size) {
            return new BgmResponse[size];
        }
    };
}
