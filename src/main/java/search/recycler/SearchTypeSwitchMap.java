package search.recycler;

import com.telnono.search.entities.ResultPageType;
import kotlin.Metadata;

/**
 * Ordinal lookup table used by switches over the result page type.
 */
@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class SearchTypeSwitchMap {
  // Only SEARCH_NOTE maps to case 1. Every other page type reads 0 and takes the default branch.
  public static final int[] $SwitchMap$com$top$search$entities$ResultPageType = new int[ResultPageType.values().length];

  static {
    $SwitchMap$com$top$search$entities$ResultPageType[ResultPageType.SEARCH_NOTE.ordinal()] = 1;
  }
}
