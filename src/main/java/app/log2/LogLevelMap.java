package app.log2;

import kotlin.Metadata;

// Maps LogLevel ordinals to the branch indices used by the when-expressions of this package.
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LogLevelMap {
    // LogLevel.DEBUG gets no entry and stays 0, so a switch using this table sends it to the
    // default branch.
    public static final int[] $SwitchMap$app$base$album$log$LogLevel = new int[LogLevel.values().length];

    static {
        $SwitchMap$app$base$album$log$LogLevel[LogLevel.Verbose.ordinal()] = 1;
        $SwitchMap$app$base$album$log$LogLevel[LogLevel.INFO.ordinal()] = 2;
        $SwitchMap$app$base$album$log$LogLevel[LogLevel.Warn.ordinal()] = 3;
        $SwitchMap$app$base$album$log$LogLevel[LogLevel.ERROR.ordinal()] = 4;
    }
}
