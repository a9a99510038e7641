package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import lib.capa.tags.sticker.model.StickModelList;

/**
 * A floating (tag) sticker placed on a page: its type, the popup image tag it shows, and the
 * group of stick data that the event layer reads and writes.
 */
public class FloatingStickModel implements Parcelable {

    private String type = "";

    private ImageTag popupInfo;

    private StickModelList stickModelGroup = new StickModelList();

    public FloatingStickModel() {
    }

    protected FloatingStickModel(Parcel in) {
        type = in.readString();
        popupInfo = in.readParcelable(ImageTag.class.getClassLoader());
        stickModelGroup = in.readParcelable(StickModelList.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImageTag getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(ImageTag popupInfo) {
        this.popupInfo = popupInfo;
    }

    public StickModelList getStickModelGroup() {
        return stickModelGroup;
    }

    public void setStickModelGroup(StickModelList stickModelGroup) {
        this.stickModelGroup = stickModelGroup;
    }

    /**
     * A deep copy made through a parcel, so changing the copy's group or data leaves this model
     * unchanged.
     */
    public FloatingStickModel copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(popupInfo, flags);
        dest.writeParcelable(stickModelGroup, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatingStickModel> CREATOR = new Creator<FloatingStickModel>() {
        @Override
        public FloatingStickModel createFromParcel(Parcel in) {
            return new FloatingStickModel(in);
        }

        @Override
        public FloatingStickModel[] newArray(int size) {
            return new FloatingStickModel[size];
        }
    };
}
