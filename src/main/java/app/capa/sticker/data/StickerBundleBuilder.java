/*
 * Converts an editor StickerModel into a StickerBundle in one static pass. Bitmap stickers become
 * sticker references, emoji strings or album entries. Watermark shapes become typed dynamic
 * stickers, and floating stickers become positioned sticker items, timed or not depending on the
 * mode. Each section sets its list only when it produced entries. A shared flag records whether
 * any section had content, so a model with nothing to describe yields null rather than a bundle
 * holding only a version.
 */
package app.capa.sticker.data;

import android.text.TextUtils;

import java.util.ArrayList;

import app.sticker.BitmapStickerModel;
import app.sticker.FloatingStickModel;
import app.sticker.StickModelData;
import app.sticker.StickerModel;
import app.sticker.StickerShapeModel;
import app.sticker.effect.SpaceNeptuneSticker;
import app.sticker.type.StickerType;

public class StickerBundleBuilder {

    /**
     * Any mode other than MODE_PLAIN, not just MODE_TIMED, makes the builder produce
     * TimedStickerItem entries.
     */
    public static final int MODE_PLAIN = 1;
    public static final int MODE_TIMED = 2;

    /**
     * Returns null for a null model, and also for a model with no bitmap stickers, emojis, dynamic
     * stickers or floating stickers; the version alone never makes a bundle non-empty.
     */
    public static StickerBundle buildBundle(StickerModel model, int mode) {
        StickerBundle bundle = new StickerBundle();
        if (model == null) {
            return null;
        }
        boolean isEmpty = true;
        bundle.setVersion(model.getVersion());
        ArrayList<String> emojis = new ArrayList<>();
        ArrayList<BitmapStickerModel> bitmapStickers = model.getBitmapStickers();
        ArrayList<DynamicSticker> albumStickers = new ArrayList<>();

        // A non-empty bitmap list marks the bundle non-empty even when none of its entries yields
        // a reference, an album entry or an emoji.
        if (!bitmapStickers.isEmpty()) {
            isEmpty = false;
            ArrayList<StickerRef> stickers = new ArrayList<>();
            for (BitmapStickerModel item : bitmapStickers) {
                SpaceNeptuneSticker neptune = item.getNeptune();
                // An entry with a SpaceNeptuneSticker is referenced by its id and first category.
                // Otherwise only a local sticker produces output: a DynamicSticker named album
                // with no type or value set.
                if (neptune != null) {
                    StickerRef ref = new StickerRef();
                    ref.category = neptune.getFirstCategory();
                    ref.setStickerId(neptune.getId());
                    stickers.add(ref);
                } else if (item.isLocalStickerModel()) {
                    DynamicSticker sticker = new DynamicSticker();
                    sticker.setName("album");
                    albumStickers.add(sticker);
                }
                // Emoji are collected from every bitmap item, whichever branch it took above.
                if (!TextUtils.isEmpty(item.getEmojiUnicode())) {
                    emojis.add(item.getEmojiUnicode());
                }
            }
            if (!stickers.isEmpty()) {
                bundle.setStickers(stickers);
            }
        }

        if (!emojis.isEmpty()) {
            isEmpty = false;
            bundle.setEmojis(emojis);
        }
        ArrayList<StickerShapeModel> waterMarkStickers = model.getWaterMarkStickers();
        if (waterMarkStickers != null && !waterMarkStickers.isEmpty()) {
            ArrayList<DynamicSticker> dynamicStickers = new ArrayList<>();
            for (StickerShapeModel stickerShapeModel : waterMarkStickers) {
                DynamicSticker dynamicSticker = new DynamicSticker();
                // The shape's type is mapped to a key, and the key to the numeric id and display
                // name that the dynamic sticker carries.
                StickerType.Companion companion = StickerType.Companion;
                String typeKey = companion.toTypeKey(stickerShapeModel.getType());
                int typeId = companion.getTypeId(typeKey);
                String typeName = companion.getTypeName(typeKey);
                dynamicSticker.setType(typeId);
                dynamicSticker.setName(typeName);
                dynamicSticker.setValue(stickerShapeModel.getValue());
                dynamicStickers.add(dynamicSticker);
            }
            if (!dynamicStickers.isEmpty()) {
                isEmpty = false;
                bundle.setDynamicStickers(dynamicStickers);
            }
        }

        // Album entries are appended after any watermark entries in the same list, so one
        // watermark and two album stickers read watermark, album, album; without watermarks a
        // fresh list is created.
        if (!albumStickers.isEmpty()) {
            isEmpty = false;
            ArrayList<DynamicSticker> originalStickers = bundle.getDynamicStickers();
            if (originalStickers == null) {
                originalStickers = new ArrayList<>();
            }
            originalStickers.addAll(albumStickers);
            bundle.setDynamicStickers(originalStickers);
        }
        ArrayList<FloatingStickModel> floatings = model.getFloating();
        if (!floatings.isEmpty()) {
            ArrayList<StickerItem> stickerItems = new ArrayList<>();
            for (FloatingStickModel floatingStickModel : floatings) {
                StickerItem stickerItem;
                // Mode 1 yields plain items; 2 or any other value yields timed items, whose start
                // and end times are copied below.
                if (mode == MODE_PLAIN) {
                    stickerItem = new StickerItem();
                } else {
                    stickerItem = new TimedStickerItem();
                }
                stickerItem.setShareOrder(floatingStickModel.getShareOrder());
                stickerItem.setAnchorCenter(floatingStickModel.getAnchorCenter());
                stickerItem.setContainerSize(floatingStickModel.getContainerSize());
                stickerItem.setLabel(floatingStickModel.getLabel());
                stickerItem.setLayer(floatingStickModel.getLayer());
                stickerItem.setUnitCenter(floatingStickModel.getUnitCenter());
                if (stickerItem instanceof TimedStickerItem) {
                    TimedStickerItem item = (TimedStickerItem) stickerItem;
                    item.setStartTime(floatingStickModel.getStartTime());
                    item.setEndTime(floatingStickModel.getEndTime());
                }
                StickerLayout layout = new StickerLayout();
                // The bounds come from the group's model data and are passed in left, top, right,
                // bottom order.
                StickModelData data = floatingStickModel.getStickModelGroup().getStickModelData();
                layout.setBounds(new StickerBounds(
                        data.getLeft(), data.getTop(), data.getRight(), data.getBottom()));
                stickerItem.setLayout(layout);
                stickerItems.add(stickerItem);
            }
            if (!stickerItems.isEmpty()) {
                isEmpty = false;
                bundle.setStickerItems(stickerItems);
            }
        }
        return isEmpty ? null : bundle;
    }
}
