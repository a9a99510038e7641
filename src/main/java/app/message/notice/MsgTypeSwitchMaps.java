/*
 * Holds six lookup tables that turn a MsgType constant into the case number a when branch switches
 * on. Each table is indexed by ordinal and sized from MsgType.values().length, so every constant
 * has a slot. Tables 0, 1 and 5 number the cases NEW_FOLLOW, COMMENT_AND_AT, LIKES, while tables
 * 2, 3 and 4 swap the last two, because each table follows the branch order of its own when.
 */
package app.message.notice;

import kotlin.Metadata;

/**
 * Ordinal-to-case tables used by {@code when} branches over {@link MsgType}.
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class MsgTypeSwitchMaps {
  // Any MsgType not set below keeps the array default of 0, meaning no listed case matches it.
  public static final int[] $EnumSwitchMapping$0 = new int[MsgType.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;
  public static final int[] $EnumSwitchMapping$4;
  public static final int[] $EnumSwitchMapping$5;

  static {
    // The three constants are read once into locals and reused to index all six tables.
    MsgType newFollow = MsgType.NEW_FOLLOW;
    $EnumSwitchMapping$0[newFollow.ordinal()] = 1;
    MsgType commentAndAt = MsgType.COMMENT_AND_AT;
    $EnumSwitchMapping$0[commentAndAt.ordinal()] = 2;
    MsgType likes = MsgType.LIKES;
    $EnumSwitchMapping$0[likes.ordinal()] = 3;
    $EnumSwitchMapping$1 = new int[MsgType.values().length];
    $EnumSwitchMapping$1[newFollow.ordinal()] = 1;
    $EnumSwitchMapping$1[commentAndAt.ordinal()] = 2;
    $EnumSwitchMapping$1[likes.ordinal()] = 3;
    $EnumSwitchMapping$2 = new int[MsgType.values().length];
    $EnumSwitchMapping$2[newFollow.ordinal()] = 1;
    // Here LIKES is case 2 and COMMENT_AND_AT is case 3; for example, COMMENT_AND_AT gives 2 in
    // table 0 but 3 in this table.
    $EnumSwitchMapping$2[likes.ordinal()] = 2;
    $EnumSwitchMapping$2[commentAndAt.ordinal()] = 3;
    $EnumSwitchMapping$3 = new int[MsgType.values().length];
    $EnumSwitchMapping$3[newFollow.ordinal()] = 1;
    $EnumSwitchMapping$3[likes.ordinal()] = 2;
    $EnumSwitchMapping$3[commentAndAt.ordinal()] = 3;
    $EnumSwitchMapping$4 = new int[MsgType.values().length];
    $EnumSwitchMapping$4[newFollow.ordinal()] = 1;
    $EnumSwitchMapping$4[likes.ordinal()] = 2;
    $EnumSwitchMapping$4[commentAndAt.ordinal()] = 3;
    $EnumSwitchMapping$5 = new int[MsgType.values().length];
    $EnumSwitchMapping$5[newFollow.ordinal()] = 1;
    $EnumSwitchMapping$5[commentAndAt.ordinal()] = 2;
    $EnumSwitchMapping$5[likes.ordinal()] = 3;
  }
}
