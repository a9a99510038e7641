/*
 * Maps each MediaType ordinal to case number 1, 2 or 3, for VIDEO_TYPE, IMAGE_TYPE and ALL_TYPE;
 * any other constant reads 0.
 */
package app.capa.switchmap;

import app.capa.media.MediaType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$capa$media$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$app$capa$media$MediaType[MediaType.VIDEO_TYPE.ordinal()] = 1;
        $SwitchMap$app$capa$media$MediaType[MediaType.IMAGE_TYPE.ordinal()] = 2;
        $SwitchMap$app$capa$media$MediaType[MediaType.ALL_TYPE.ordinal()] = 3;
    }
}
