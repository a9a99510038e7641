/*
 * Holds two identical tables mapping each ShapeType ordinal to a switch case number: CIRCLE to 1,
 * ROUNDED_RECT to 2 and DEFAULT to 3. Both are sized by ShapeType.values(), so any other constant
 * maps to 0.
 */
package app.util3;

import kotlin.Metadata;

/**
 * ShapeType 的 switch 分支映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class ShapeSwitchMap {
    public static final int[] $SwitchMap$app$util3$ShapeType = new int[ShapeType.values().length];
    public static final int[] $SwitchMap$app$util3$ShapeType$;

    static {
        ShapeType circle = ShapeType.CIRCLE;
        $SwitchMap$app$util3$ShapeType[circle.ordinal()] = 1;
        ShapeType roundedRect = ShapeType.ROUNDED_RECT;
        $SwitchMap$app$util3$ShapeType[roundedRect.ordinal()] = 2;
        ShapeType defaultShape = ShapeType.DEFAULT;
        $SwitchMap$app$util3$ShapeType[defaultShape.ordinal()] = 3;
        $SwitchMap$app$util3$ShapeType$ = new int[ShapeType.values().length];
        $SwitchMap$app$util3$ShapeType$[circle.ordinal()] = 1;
        $SwitchMap$app$util3$ShapeType$[roundedRect.ordinal()] = 2;
        $SwitchMap$app$util3$ShapeType$[defaultShape.ordinal()] = 3;
    }
}
