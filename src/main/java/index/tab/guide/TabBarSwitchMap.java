/*
 * Keeps three ordinal-indexed lookup tables, one for Lifecycle.Event and two for FeedType. All
 * three are filled once, in the static initializer, when the class loads.
 */
package index.tab.guide;

import androidx.lifecycle.Lifecycle;
import app.feed.FeedType;
import kotlin.Metadata;

/**
 * 生命周期事件与 FeedType 的 ordinal 到 when 分支序号的映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class TabBarSwitchMap {
    // Only ON_RESUME (1) and ON_PAUSE (2) are numbered, and every other event keeps the default 0.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];
    public static final int[] $SwitchMap$app$feed$FeedType;
    public static final int[] $SwitchMap$app$feed$FeedType$;

    static {
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$app$feed$FeedType = new int[FeedType.values().length];
        FeedType newType = FeedType.NEW;
        $SwitchMap$app$feed$FeedType[newType.ordinal()] = 1;
        FeedType usefulType = FeedType.USEFUL;
        $SwitchMap$app$feed$FeedType[usefulType.ordinal()] = 2;
        FeedType recommendType = FeedType.RECOMMEND;
        $SwitchMap$app$feed$FeedType[recommendType.ordinal()] = 3;
        // The second FeedType table numbers the same three constants in reverse: RECOMMEND 1,
        // USEFUL 2, NEW 3. The first table has NEW 1, USEFUL 2, RECOMMEND 3. Any other constant
        // stays 0 in both.
        $SwitchMap$app$feed$FeedType$ = new int[FeedType.values().length];
        $SwitchMap$app$feed$FeedType$[recommendType.ordinal()] = 1;
        $SwitchMap$app$feed$FeedType$[usefulType.ordinal()] = 2;
        $SwitchMap$app$feed$FeedType$[newType.ordinal()] = 3;
    }
}
