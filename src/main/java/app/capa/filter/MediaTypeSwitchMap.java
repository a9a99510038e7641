/*
 * Maps each MediaEntry.MediaType ordinal to a case number: VIDEO_TYPE to 1, IMAGE_TYPE to 2, and
 * any other type to the default 0.
 */
package app.capa.filter;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$capa$filter$MediaEntry$MediaType = new int[MediaEntry.MediaType.values().length];

    static {
        $SwitchMap$app$capa$filter$MediaEntry$MediaType[MediaEntry.MediaType.VIDEO_TYPE.ordinal()] = 1;
        $SwitchMap$app$capa$filter$MediaEntry$MediaType[MediaEntry.MediaType.IMAGE_TYPE.ordinal()] = 2;
    }
}
