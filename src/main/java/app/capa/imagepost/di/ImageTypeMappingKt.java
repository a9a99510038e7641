/*
 * Holds a lookup table from ImageItemType ordinal to a small case number, used for switching on
 * that enum.
 */
package app.capa.imagepost.di;

import com.app.capa.top.feat.image.post.repo.ImageItemType;
import kotlin.Metadata;

@Metadata(
        mv = {1, 4, 0},
        bv = {1, 0, 3},
        k = 3,
        d1 = {},
        d2 = {}
)
public final class ImageTypeMappingKt {
  // The array is sized to the enum's constant count, so every ordinal is a valid index. Constants
  // not set below stay at the default 0.
  public static final int[] $SwitchMap$com$app$capa$top$feat$image$post$repo$ImageItemType = new int[ImageItemType.values().length];

  static {
    // Filled once, at class load: COVER maps to 1, IMAGE to 2 and ADD_IMAGE to 3, each indexed by
    // that constant's ordinal.
    $SwitchMap$com$app$capa$top$feat$image$post$repo$ImageItemType[ImageItemType.COVER.ordinal()] = 1;
    $SwitchMap$com$app$capa$top$feat$image$post$repo$ImageItemType[ImageItemType.IMAGE.ordinal()] = 2;
    $SwitchMap$com$app$capa$top$feat$image$post$repo$ImageItemType[ImageItemType.ADD_IMAGE.ordinal()] = 3;
  }
}
