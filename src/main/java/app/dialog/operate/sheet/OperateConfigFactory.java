/*
 * Exposes the presenter from OperateModule.createListener as a Factory. Each get() calls
 * createListener again, so a single shared result needs an outer wrapper such as the component's
 * DoubleCheck.
 */
package app.dialog.operate.sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperateConfigFactory implements Factory<OperatePresenter> {
    private final BottomSheetOperateBuilder.OperateModule module;

    public OperateConfigFactory(BottomSheetOperateBuilder.OperateModule module) {
        this.module = module;
    }

    @Override
    public OperatePresenter get() {
        return provideConfig(module);
    }

    public static OperateConfigFactory create(BottomSheetOperateBuilder.OperateModule module) {
        return new OperateConfigFactory(module);
    }

    public static OperatePresenter provideConfig(BottomSheetOperateBuilder.OperateModule instance) {
        // Null from createListener throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.createListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
