/*
 * Wraps an ordered list of StickModelData so it can pass through a Parcel. Only the first entry is
 * read back, through getStickModelData.
 */
package lib.capa.tags.sticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.sticker.StickModelData;

/**
 * The group of stick data of one floating sticker. The sticker reads its first entry.
 */
public class StickModelList implements Parcelable {

    /**
     * Final and created empty, so the list is never null and the Parcel constructor can fill it in
     * place.
     */
    private final ArrayList<StickModelData> stickModelDataList = new ArrayList<>();

    public StickModelList() {
    }

    protected StickModelList(Parcel in) {
        // Reads the entries in the order writeToParcel wrote them, rebuilding each one through
        // StickModelData.CREATOR.
        in.readTypedList(stickModelDataList, StickModelData.CREATOR);
    }

    public void addStickModelData(StickModelData data) {
        stickModelDataList.add(data);
    }

    /** The group's first entry, or null while it is empty. */
    public StickModelData getStickModelData() {
        return stickModelDataList.isEmpty() ? null : stickModelDataList.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(stickModelDataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it is how the framework rebuilds the type from a
     * Parcel.
     */
    public static final Creator<StickModelList> CREATOR = new Creator<StickModelList>() {
        @Override
        public StickModelList createFromParcel(Parcel in) {
            return new StickModelList(in);
        }

        @Override
        public StickModelList[] newArray(int size) {
            return new StickModelList[size];
        }
    };
}
