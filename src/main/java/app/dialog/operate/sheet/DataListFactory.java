/*
 * Exposes the OperateModule's item list through Dagger's Factory, calling getDataList on every
 * get(), so any sharing comes from the caller's wrapping.
 */
package app.dialog.operate.sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class DataListFactory implements Factory<List<OperateItem>> {
    private final BottomSheetOperateBuilder.OperateModule module;

    public DataListFactory(BottomSheetOperateBuilder.OperateModule module) {
        this.module = module;
    }

    @Override
    public List<OperateItem> get() {
        return provideDataList(module);
    }

    public static DataListFactory create(BottomSheetOperateBuilder.OperateModule module) {
        return new DataListFactory(module);
    }

    public static List<OperateItem> provideDataList(BottomSheetOperateBuilder.OperateModule instance) {
        // A null list from the module throws NullPointerException with this message, while an
        // empty list passes through unchanged.
        return Preconditions.checkNotNull(instance.getDataList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
