/*
 * Holds a category's display name and id, passes them through an Android Parcel and serves the
 * name to the filter tabs via getName. writeToParcel writes name then category_id, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package app.bgm;

import android.os.Parcel;
import android.os.Parcelable;

import app.capa.filter.state.FilterTabSource;
import org.jetbrains.annotations.NotNull;

public class BgmCategory implements Parcelable, FilterTabSource {

    public static final String LOCAL_CATEGORY_ID = "bgm.local";

    public String name;
    public String category_id;

    @NotNull
    @Override
    public String getName() {
        // Returns the field as it is, with no default value.
        return name;
    }

    public BgmCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(category_id);
    }

    public BgmCategory(String name, String category_id) {
        this.name = name;
        this.category_id = category_id;
    }

    public BgmCategory(Parcel in) {
        this.name = in.readString();
        this.category_id = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<BgmCategory> CREATOR = new Creator<BgmCategory>() {
        @Override
        public BgmCategory createFromParcel(Parcel source) {
            return new BgmCategory(source);
        }

        @Override
        public BgmCategory[] newArray(int size) {
            return new BgmCategory[size];
        }
    };
}
