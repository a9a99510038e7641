/*
 * Holds two ordinal-indexed tables for NotifyType. The first numbers NEW_FOLLOW, LIKES,
 * COMMENT_AND_AT and CHAT_LIST 1 to 4, and the second numbers RECOMMEND_FEED and SPLASH 1 and 2. A
 * constant not listed in a table reads 0 there, the array default, and both tables fill once in
 * the static initializer.
 */
package app.push.type;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class NotifyTypeSwitchMap {
    public static final int[] $SwitchMap$app$push$type$NotifyType = new int[NotifyType.values().length];
    public static final int[] $SwitchMap$app$push$type$NotifyType$;

    static {
        $SwitchMap$app$push$type$NotifyType[NotifyType.NEW_FOLLOW.ordinal()] = 1;
        $SwitchMap$app$push$type$NotifyType[NotifyType.LIKES.ordinal()] = 2;
        $SwitchMap$app$push$type$NotifyType[NotifyType.COMMENT_AND_AT.ordinal()] = 3;
        $SwitchMap$app$push$type$NotifyType[NotifyType.CHAT_LIST.ordinal()] = 4;
        $SwitchMap$app$push$type$NotifyType$ = new int[NotifyType.values().length];
        $SwitchMap$app$push$type$NotifyType$[NotifyType.RECOMMEND_FEED.ordinal()] = 1;
        $SwitchMap$app$push$type$NotifyType$[NotifyType.SPLASH.ordinal()] = 2;
    }
}
