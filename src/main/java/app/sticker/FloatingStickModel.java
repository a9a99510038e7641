package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import lib.capa.tags.sticker.model.StickModelList;

/**
 * A floating (tag) sticker placed on a page: its type, the popup image tag it shows, the group of
 * stick data that the event layer reads and writes, and what the sticker bundle takes of it (share
 * order, anchor, container and unit centre, label, layer, time range).
 */
public class FloatingStickModel implements Parcelable {

    private String type = "";

    private ImageTag popupInfo;

    private StickModelList stickModelGroup = new StickModelList();

    private ShareOrder shareOrder;
    private String anchorCenter;
    private String containerSize;
    private String unitCenter;
    private String label;
    private int layer;
    private long startTime;
    private long endTime;
    /** A sound sticker's audio file and its text, if it has one. */
    private StickerInfo stickerInfo;

    public static class StickerInfo {
        public String path = "";
        public String text;
    }

    public StickerInfo getStickerInfo() {
        return stickerInfo;
    }

    public FloatingStickModel() {
    }

    protected FloatingStickModel(Parcel in) {
        type = in.readString();
        popupInfo = in.readParcelable(ImageTag.class.getClassLoader());
        stickModelGroup = in.readParcelable(StickModelList.class.getClassLoader());
        shareOrder = in.readParcelable(ShareOrder.class.getClassLoader());
        anchorCenter = in.readString();
        containerSize = in.readString();
        unitCenter = in.readString();
        label = in.readString();
        layer = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        if (in.readInt() != 0) {
            stickerInfo = new StickerInfo();
            stickerInfo.path = in.readString();
            stickerInfo.text = in.readString();
        }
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

    public ShareOrder getShareOrder() {
        return shareOrder;
    }

    public void setShareOrder(ShareOrder shareOrder) {
        this.shareOrder = shareOrder;
    }

    public String getAnchorCenter() {
        return anchorCenter;
    }

    public void setAnchorCenter(String anchorCenter) {
        this.anchorCenter = anchorCenter;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public String getUnitCenter() {
        return unitCenter;
    }

    public void setUnitCenter(String unitCenter) {
        this.unitCenter = unitCenter;
    }

    /** The tag's click point (ClickPoint's text), which the bundle sends as its unit centre. */
    public String getClickPoint() {
        return unitCenter;
    }

    public void setClickPoint(String clickPoint) {
        this.unitCenter = clickPoint;
    }

    /** The tag's size in pixels (PixelSize's text), which the bundle sends as its container size. */
    public String getPixelSize() {
        return containerSize;
    }

    public void setPixelSize(String pixelSize) {
        this.containerSize = pixelSize;
    }

    /** The tag's anchor (RelativePosition's text), which the bundle sends as its anchor centre. */
    public String getRelativePosition() {
        return anchorCenter;
    }

    public void setRelativePosition(String relativePosition) {
        this.anchorCenter = relativePosition;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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
        dest.writeParcelable(shareOrder, flags);
        dest.writeString(anchorCenter);
        dest.writeString(containerSize);
        dest.writeString(unitCenter);
        dest.writeString(label);
        dest.writeInt(layer);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(stickerInfo != null ? 1 : 0);
        if (stickerInfo != null) {
            dest.writeString(stickerInfo.path);
            dest.writeString(stickerInfo.text);
        }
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
