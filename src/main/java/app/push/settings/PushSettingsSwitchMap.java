/*
 * Holds two lookup tables, indexed by enum ordinal, that turn NotifyType and PushGuideAction
 * constants into small case numbers. The six NotifyType constants listed get 1 to 6, and the two
 * PushGuideAction constants get 1 and 2. Both arrays are filled once, in the static initializer.
 */
package app.push.settings;

import app.push.guide.PushGuideAction;
import app.push.type.NotifyType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class PushSettingsSwitchMap {
    public static final int[] $SwitchMap$app$push$type$NotifyType = new int[NotifyType.values().length];
    public static final int[] $SwitchMap$app$push$guide$PushGuideAction;

    static {
        $SwitchMap$app$push$type$NotifyType[NotifyType.NEW_FOLLOW.ordinal()] = 1;
        $SwitchMap$app$push$type$NotifyType[NotifyType.LIKES.ordinal()] = 2;
        $SwitchMap$app$push$type$NotifyType[NotifyType.COMMENT_AND_AT.ordinal()] = 3;
        $SwitchMap$app$push$type$NotifyType[NotifyType.RECOMMEND_FEED.ordinal()] = 4;
        $SwitchMap$app$push$type$NotifyType[NotifyType.CHAT_LIST.ordinal()] = 5;
        $SwitchMap$app$push$type$NotifyType[NotifyType.SPLASH.ordinal()] = 6;
        // Sized from PushGuideAction.values() so every ordinal has a slot; a constant not listed
        // here reads 0, the array default.
        $SwitchMap$app$push$guide$PushGuideAction = new int[PushGuideAction.values().length];
        $SwitchMap$app$push$guide$PushGuideAction[PushGuideAction.TURN_ON_PUSH.ordinal()] = 1;
        $SwitchMap$app$push$guide$PushGuideAction[PushGuideAction.CLOSE.ordinal()] = 2;
    }
}
