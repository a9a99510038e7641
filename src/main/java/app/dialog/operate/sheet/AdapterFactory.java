package app.dialog.operate.sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import l.h.a.h_2;

/**
 * Supplies the module's getAdapter result typed as h_2 through the Factory interface.
 */
public final class AdapterFactory implements Factory<h_2> {
    private final BottomSheetOperateBuilder.OperateModule module;

    public AdapterFactory(BottomSheetOperateBuilder.OperateModule module) {
        this.module = module;
    }

    @Override
    public h_2 get() {
        return provideAdapter(module);
    }

    public static AdapterFactory create(BottomSheetOperateBuilder.OperateModule module) {
        return new AdapterFactory(module);
    }

    public static h_2 provideAdapter(BottomSheetOperateBuilder.OperateModule instance) {
        // A null adapter from the module throws here before any injection happens.
        return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
