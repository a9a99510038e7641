/*
 * Describes one positioned floating sticker for serialization: share order, anchor and unit
 * centers, container size, label, layer, and a layout that holds its bounds. The builder copies
 * every field from a FloatingStickModel, and TimedStickerItem extends it with a time window.
 */
package app.capa.sticker.data;

import com.google.gson.annotations.SerializedName;

import app.sticker.ShareOrder;

public class StickerItem {

    @SerializedName("share_order")
    private ShareOrder shareOrder;
    @SerializedName("anchor_center")
    private String anchorCenter;
    @SerializedName("container_size")
    private String containerSize;
    @SerializedName("unit_center")
    private String unitCenter;
    /**
     * Has no SerializedName, like label and layer, so Gson writes it under its field name.
     */
    private StickerLayout layout;
    private String label;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int layer;

    public String getAnchorCenter() {
        return anchorCenter;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public StickerLayout getLayout() {
        return layout;
    }

    public ShareOrder getShareOrder() {
        return shareOrder;
    }

    public int getLayer() {
        return layer;
    }

    public String getLabel() {
        return label;
    }

    public String getUnitCenter() {
        return unitCenter;
    }

    public void setAnchorCenter(String anchorCenter) {
        this.anchorCenter = anchorCenter;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public void setLayout(StickerLayout layout) {
        this.layout = layout;
    }

    public void setShareOrder(ShareOrder shareOrder) {
        this.shareOrder = shareOrder;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnitCenter(String unitCenter) {
        this.unitCenter = unitCenter;
    }
}
