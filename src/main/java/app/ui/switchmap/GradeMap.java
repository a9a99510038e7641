/*
 * Maps Grade constants by ordinal to case numbers: BEST to 1, HIGH to 2, MIDDLE to 3 and LOW to 4,
 * with every other constant left at 0.
 */
package app.ui.switchmap;

import kotlin.Metadata;

/**
 * {@link Grade} 的 when 映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class GradeMap {
    // Sized by Grade.values().length, so any constant's ordinal is a valid index.
    public static final int[] $SwitchMap$app$core$utils$switchmap$Grade = new int[Grade.values().length];

    static {
        // Entries are filled once, when the class is initialized.
        $SwitchMap$app$core$utils$switchmap$Grade[Grade.BEST.ordinal()] = 1;
        $SwitchMap$app$core$utils$switchmap$Grade[Grade.HIGH.ordinal()] = 2;
        $SwitchMap$app$core$utils$switchmap$Grade[Grade.MIDDLE.ordinal()] = 3;
        $SwitchMap$app$core$utils$switchmap$Grade[Grade.LOW.ordinal()] = 4;
    }
}
