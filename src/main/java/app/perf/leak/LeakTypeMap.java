/*
 * Gives each IssueType constant a fixed case number by ordinal: TextureLeak maps to 1, NativeLeak
 * to 2 and SimplePerf to 3, while every other constant keeps the array default of 0.
 */
package app.perf.leak;

import app.core.perf.monitor.model.IssueType;
import kotlin.Metadata;

/**
 * {@link IssueType} 的 when 映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LeakTypeMap {
    // Sized by values().length, so indexing with any constant's ordinal stays in bounds.
    public static final int[] $SwitchMap$app$core$perf$monitor$model$IssueType = new int[IssueType.values().length];

    static {
        $SwitchMap$app$core$perf$monitor$model$IssueType[IssueType.TextureLeak.ordinal()] = 1;
        $SwitchMap$app$core$perf$monitor$model$IssueType[IssueType.NativeLeak.ordinal()] = 2;
        $SwitchMap$app$core$perf$monitor$model$IssueType[IssueType.SimplePerf.ordinal()] = 3;
    }
}
