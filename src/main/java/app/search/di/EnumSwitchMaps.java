/*
 * Holds int tables indexed by a constant's ordinal(); the static initializer fills each entry with
 * a 1-based case number, and any constant not listed keeps Java's default 0, which matches no
 * numbered case. Sizing each array by values().length keeps every ordinal in range.
 */
package app.search.di;

import app.entities2.Events;
import app.search.page.SearchPageType;
import app.share.SharePlatform;
import kotlin.Metadata;

// Ordinal-to-case tables used by "when" expressions over these enums.
@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 0}
)
public final class EnumSwitchMaps {
  // Example: the slot at SearchPageType.RESULT.ordinal() holds 3, while TRENDING gives 1 and
  // AUTO_COMPLETE gives 2.
  public static final int[] $SwitchMap$app$search$page$SearchPageType = new int[SearchPageType.values().length];
  public static final int[] $SwitchMap$app$search$page$SearchPageType$;
  public static final int[] $SwitchMap$app$entities2$Events$SearchResultType;
  public static final int[] $SwitchMap$app$entities2$Events$SearchResultType$;
  public static final int[] $SwitchMap$app$entities2$Events$SearchResultType$$;
  public static final int[] $SwitchMap$app$share$SharePlatform;

  static {
    // The locals hold each constant once so the duplicate tables below can be filled from the same
    // ordinals; the SearchPageType$ table repeats the first one exactly.
    SearchPageType trending = SearchPageType.TRENDING;
    $SwitchMap$app$search$page$SearchPageType[trending.ordinal()] = 1;
    SearchPageType autoComplete = SearchPageType.AUTO_COMPLETE;
    $SwitchMap$app$search$page$SearchPageType[autoComplete.ordinal()] = 2;
    SearchPageType result = SearchPageType.RESULT;
    $SwitchMap$app$search$page$SearchPageType[result.ordinal()] = 3;
    $SwitchMap$app$search$page$SearchPageType$ = new int[SearchPageType.values().length];
    $SwitchMap$app$search$page$SearchPageType$[trending.ordinal()] = 1;
    $SwitchMap$app$search$page$SearchPageType$[autoComplete.ordinal()] = 2;
    $SwitchMap$app$search$page$SearchPageType$[result.ordinal()] = 3;
    $SwitchMap$app$entities2$Events$SearchResultType = new int[Events.SearchResultType.values().length];
    Events.SearchResultType common = Events.SearchResultType.COMMON;
    $SwitchMap$app$entities2$Events$SearchResultType[common.ordinal()] = 1;
    Events.SearchResultType note = Events.SearchResultType.NOTE;
    $SwitchMap$app$entities2$Events$SearchResultType[note.ordinal()] = 2;
    $SwitchMap$app$entities2$Events$SearchResultType$ = new int[Events.SearchResultType.values().length];
    $SwitchMap$app$entities2$Events$SearchResultType$[common.ordinal()] = 1;
    $SwitchMap$app$entities2$Events$SearchResultType$[note.ordinal()] = 2;
    // Only COMMON is mapped here, so NOTE's slot stays 0 and matches no numbered case.
    $SwitchMap$app$entities2$Events$SearchResultType$$ = new int[Events.SearchResultType.values().length];
    $SwitchMap$app$entities2$Events$SearchResultType$$[common.ordinal()] = 1;
    $SwitchMap$app$share$SharePlatform = new int[SharePlatform.values().length];
    // Only WEIXIN gets 1; every other SharePlatform constant reads 0.
    $SwitchMap$app$share$SharePlatform[SharePlatform.WEIXIN.ordinal()] = 1;
  }
}
