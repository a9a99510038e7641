/*
 * Holds three lookup tables, each indexed by DialogType ordinal, that turn a constant into a
 * branch number. All three are filled once, when the class is first loaded.
 */
package app.privacy;

import kotlin.Metadata;

/**
 * DialogType 的 ordinal 到 when 分支序号的映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class DialogTypeSwitchMap {
    // Each table's size follows DialogType.values().length, so indexing by any ordinal stays in
    // range. Any constant not assigned below keeps Java's default 0.
    public static final int[] $SwitchMap$app$privacy$DialogType = new int[DialogType.values().length];
    public static final int[] $SwitchMap$app$privacy$DialogType$;
    public static final int[] $SwitchMap$app$privacy$DialogType$$;

    static {
        DialogType first = DialogType.DIALOG_FIRST;
        $SwitchMap$app$privacy$DialogType[first.ordinal()] = 1;
        DialogType second = DialogType.DIALOG_SECOND;
        $SwitchMap$app$privacy$DialogType[second.ordinal()] = 2;
        $SwitchMap$app$privacy$DialogType$ = new int[DialogType.values().length];
        $SwitchMap$app$privacy$DialogType$[first.ordinal()] = 1;
        $SwitchMap$app$privacy$DialogType$[second.ordinal()] = 2;
        // Only this third table numbers DIALOG_TIP, as 3, and in the first two it stays 0.
        // DIALOG_FIRST is 1 and DIALOG_SECOND is 2 in all three tables.
        $SwitchMap$app$privacy$DialogType$$ = new int[DialogType.values().length];
        $SwitchMap$app$privacy$DialogType$$[first.ordinal()] = 1;
        $SwitchMap$app$privacy$DialogType$$[second.ordinal()] = 2;
        $SwitchMap$app$privacy$DialogType$$[DialogType.DIALOG_TIP.ordinal()] = 3;
    }
}
