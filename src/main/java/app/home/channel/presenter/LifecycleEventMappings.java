/*
 * Maps each Lifecycle.Event ordinal to a branch number for a switch over lifecycle events:
 * ON_RESUME maps to 1, ON_PAUSE to 2, and every other event to 0, the int array's default.
 */
package app.home.channel.presenter;

import androidx.lifecycle.Lifecycle;
import kotlin.Metadata;

/**
 * 生命周期事件到when分支序号的映射
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class LifecycleEventMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
    }
}
